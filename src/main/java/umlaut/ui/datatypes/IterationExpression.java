package umlaut.ui.datatypes;

/*
 * C L A S S : IterationExpression  ( IterationExpression )
 *
 *
 *				An expression giving the iterations of an action (its recurrence).
 */
public class IterationExpression extends Expression
{

	/**
	 * Creates an IterationExpression object with an empty body.
	 */
	public IterationExpression()
	{
		super();
	}

	/**
	 * Creates an IterationExpression object with the given body.
	 * @param body the text of the expression
	 */
	public IterationExpression(String body)
	{
		// The language stays null; this class has no constructor that sets it.
		super(body);
	}
}
