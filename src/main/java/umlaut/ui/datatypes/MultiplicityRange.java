package umlaut.ui.datatypes;

/*
 * C L A S S : MultiplicityRange  ( MultiplicityRange )
 *
 *
 *				A range of cardinalities lower..upper; an upper bound of
 *				Integer.MAX_VALUE stands for "*" (unlimited).
 */
public class MultiplicityRange
{

	/**
	 * Creates and initializes a MultiplicityRange object.
	 * @param lower the lower bound
	 * @param upper the upper bound, Integer.MAX_VALUE for unlimited
	 */
	public MultiplicityRange(int lower, int upper)
	{
		// The bounds are stored as given, with no check between lower and upper.
		this.lower = lower;
		this.upper = upper;
	}

	/**
	 * Converts this range to the form DefaultParser reads, e.g. "0..1" or "1..*".
	 * @return the string representation of the range
	 */
	public String toString()
	{
		// Only exactly Integer.MAX_VALUE becomes "*"; any other upper bound, negative ones
		// included, is written as a number.
		return lower + ".." + (upper == Integer.MAX_VALUE ? "*" : String.valueOf(upper));
	}

	private int lower;
	private int upper;
}
