package umlaut.ui.datatypes;

/*
 * C L A S S : CallConcurrencyKind  ( CallConcurrencyKind )
 *
 *
 *      <BR>concurrent  
 *      <BR>guarded     
 *      <BR>sequential  
 */
public class CallConcurrencyKind extends EnumerationKind
{
	/**
	 * Each value is an index into image, with concurrent at 0 and sequential at 2.
	 */
	public static final int CONCURRENT = 0;
	public static final int GUARDED = 1;
	public static final int SEQUENTIAL = 2;

	/**
	 * Creates and initializes a CallConcurrencyKind object.
	 */
	public CallConcurrencyKind()
	{
		super();
		setImage(image);
	}

	/**
	 * Creates and initializes a CallConcurrencyKind object
	 * with the given value.  
	 * @param newValue the value to set for the new object
	 */
	public CallConcurrencyKind(int newValue)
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
   * The order must follow the constants, because toString returns image[value].
   */
  private static final String[] image = {"concurrent", "guarded", "sequential"};
    
}
