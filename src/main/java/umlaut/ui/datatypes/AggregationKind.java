package umlaut.ui.datatypes;

/*
 * C L A S S : AggregationKind  ( AggregationKind )
 *
 *
 *      <BR>aggregate   
 *      <BR>composite   
 *      <BR>none        
 */
public class AggregationKind extends EnumerationKind
{
	/**
	 * Each value indexes the image array, so it must match the string's position there.
	 */
	public static final int NONE = 0;
	public static final int AGGREGATE = 1;
	public static final int COMPOSITE = 2;

	/**
	 * Creates and initializes a AggregationKind object.
	 */
	public AggregationKind()
	{
		super();
		setImage(image);
	}

	/**
	 * Creates and initializes a AggregationKind object
	 * with the given value.  
	 * @param newValue the value to set for the new object
	 */
	public AggregationKind(int newValue)
	{
		super(newValue);
		setImage(image);
	}
	
  /**
   * Returns the first value of this enumeration.
	 * @return Number of the first value
	 */
  public int first () {return 0;}
	
	/**
	 * Returns the last value of this enumeration.
	 * @return Number of the last value
	 */
  public int last () {return 2;}
	
  /**
   * The position of each name equals its constant's value, and parsing compares the input against
   * these exact strings.
   */
  private static final String[] image = {"none", "aggregate", "composite"};

}
