package umlaut.ui.datatypes;

/*
 * C L A S S : ActionExpression  ( ActionExpression )
 *
 *
 *				An expression whose evaluation performs an action, e.g. the script of an action.
 */
public class ActionExpression extends Expression
{

	/**
	 * Creates an ActionExpression object with an empty body.
	 */
	public ActionExpression()
	{
		super();
	}

	/**
	 * Creates an ActionExpression object with the given body.
	 * @param body the text of the expression
	 */
	public ActionExpression(String body)
	{
		super(body);
	}

	/**
	 * Creates an ActionExpression object with the given language and body.
	 * @param language the language of the body
	 * @param body the text of the expression
	 */
	public ActionExpression(String language, String body)
	{
		// The language is kept apart from the body; the string form is the body alone, so the
		// language is not written out.
		super(language, body);
	}
}
