package umlaut.ui.datatypes;

/*
 * C L A S S : ProcedureExpression  ( ProcedureExpression )
 *
 *
 *				An expression giving the body of a method.
 */
public class ProcedureExpression extends Expression
{

	/**
	 * Creates a ProcedureExpression object with an empty body.
	 */
	public ProcedureExpression()
	{
		super();
	}

	/**
	 * Creates a ProcedureExpression object with the given body.
	 * @param body the text of the expression
	 */
	public ProcedureExpression(String body)
	{
		// The language stays null; no constructor here accepts one.
		super(body);
	}
}
