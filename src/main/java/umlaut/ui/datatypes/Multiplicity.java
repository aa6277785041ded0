package umlaut.ui.datatypes;

import java.util.Vector;

/*
 * C L A S S : Multiplicity  ( Multiplicity )
 *
 *
 *				The allowed cardinalities of a set, as a list of ranges,
 *				written e.g. "0..1,3..*" (see DefaultParser.parseMultiplicity).
 */
public class Multiplicity extends DataType
{

	/**
	 * The multiplicity 1..1, shared: it must not be changed.
	 */
	public static final Multiplicity from1To1 = new Multiplicity(new MultiplicityRange(1, 1));

	/**
	 * Creates a Multiplicity object without ranges.
	 */
	public Multiplicity()
	{
		super();
	}

	/**
	 * Creates and initializes a Multiplicity object with one range.
	 * @param range the range
	 */
	public Multiplicity(MultiplicityRange range)
	{
		super();
		// from1To1 is built through this constructor. Equality goes by the string form, so any
		// Multiplicity written "1..1" equals it.
		addRange(range);
	}

	/**
	 * Appends a range after the ones already there.
	 * @param range the range to add
	 */
	public void addRange(MultiplicityRange range)
	{
		// Ranges are neither merged nor sorted; toString lists them in the order added, duplicates
		// included.
		ranges.addElement(range);
	}

	/**
	 * Converts this multiplicity to the form DefaultParser reads: the ranges
	 * in order, separated by ",".
	 * @return the string representation of the multiplicity
	 */
	public String toString()
	{
		// For example, the ranges 0..1 and 3..* give "0..1,3..*".
		StringBuffer buffer = new StringBuffer();
		for (int i = 0; i < ranges.size(); i++) {
			if (i > 0) buffer.append(",");
			buffer.append(ranges.elementAt(i));
		}
		return buffer.toString();
	}

	/**
	 * the ranges, in order
	 */
	private Vector ranges = new Vector();
}
