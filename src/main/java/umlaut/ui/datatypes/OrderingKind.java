package umlaut.ui.datatypes;

/*
 * C L A S S : OrderingKind  ( OrderingKind )
 *
 *
 *      <BR>ordered     
 *      <BR>unordered   
 */
public class OrderingKind extends EnumerationKind
{
	/**
	 * Each value indexes image, with ordered at 0.
	 */
	public static final int ORDERED = 0;
	public static final int UNORDERED = 1;

	/**
	 * Creates and initializes a OrderingKind object.
	 */
	public OrderingKind()
	{
		super();
		setImage(image);
	}

	/**
	 * Creates and initializes a OrderingKind object
	 * with the given value.  
	 * @param newValue the value to set for the new object
	 */
	public OrderingKind(int newValue)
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
  public int last () {return 1;}
	
  /**
   * The position in this array must match the constant, because parsing looks up this exact text.
   */
  private static final String[] image = {"ordered", "unordered"};

}
