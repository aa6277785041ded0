package umlaut.ui.datatypes;

/*
 * C L A S S : ObjectSetExpression  ( ObjectSetExpression )
 *
 *
 *				An expression whose value is a set of objects, e.g. the target of an action.
 */
public class ObjectSetExpression extends Expression
{

	/**
	 * Creates an ObjectSetExpression object with an empty body.
	 */
	public ObjectSetExpression()
	{
		super();
	}

	/**
	 * Creates an ObjectSetExpression object with the given body.
	 * @param body the text of the expression
	 */
	public ObjectSetExpression(String body)
	{
		// Without a language, unlike ActionExpression; only the body can be given.
		super(body);
	}
}
