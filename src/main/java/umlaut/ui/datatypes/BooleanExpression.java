package umlaut.ui.datatypes;

/*
 * C L A S S : BooleanExpression  ( BooleanExpression )
 *
 *
 *				An expression whose value is a boolean, e.g. a guard or a constraint.
 */
public class BooleanExpression extends Expression
{

	/**
	 * Creates a BooleanExpression object with an empty body.
	 */
	public BooleanExpression()
	{
		super();
	}

	/**
	 * Creates a BooleanExpression object with the given body.
	 * @param body the text of the expression
	 */
	public BooleanExpression(String body)
	{
		super(body);
	}

	/**
	 * Creates a BooleanExpression object with the given language and body.
	 * @param language the language of the body
	 * @param body the text of the expression
	 */
	public BooleanExpression(String language, String body)
	{
		// Only the body is written as the string form, so a language given here is lost once the
		// value is read back.
		super(language, body);
	}
}
