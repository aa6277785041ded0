package umlaut.ui.datatypes;

/*
 * C L A S S : DataType  ( DataType )
 *
 *
 *				Base of the values of the metamodel's data types. A data type value
 *				is written and read back as its string form, so two values are equal
 *				when their string forms are; a value also equals the string it is
 *				written as.
 */
public abstract class DataType
{

	/**
	 * Creates a DataType object.
	 */
	protected DataType()
	{
	}

	/**
	 * Compares the string forms, e.g. a DiagramKind of value CLASS equals "class".
	 * @param o the object to compare with
	 * @return true if o has the same string form
	 */
	public boolean equals(Object o)
	{
		// A null argument never matches; any object whose toString matches does, a plain String
		// included. For example, a Multiplicity with the range 0..1 equals "0..1".
		return o != null && toString().equals(o.toString());
	}

	/**
	 * Returns the hash code of the string form, consistent with equals.
	 * @return the hash code
	 */
	public int hashCode()
	{
		return toString().hashCode();
	}
}
