package umlaut.ui.datatypes;

/*
 * C L A S S : TimeExpression  ( TimeExpression )
 *
 *
 *				An expression whose value is a time, e.g. the duration of a time event.
 */
public class TimeExpression extends Expression
{

	/**
	 * Creates a TimeExpression object with an empty body.
	 */
	public TimeExpression()
	{
		super();
	}

	/**
	 * Creates a TimeExpression object with the given body.
	 * @param body the text of the expression
	 */
	public TimeExpression(String body)
	{
		// The language stays null; only a body can be supplied.
		super(body);
	}
}
