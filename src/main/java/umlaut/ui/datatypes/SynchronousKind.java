package umlaut.ui.datatypes;

/*
 * C L A S S : SynchronousKind  ( SynchronousKind )
 *
 *
 *      <BR>asynchronous 
 *      <BR>synchronous 
 */
public class SynchronousKind extends EnumerationKind
{

	/**
	 * Creates and initializes a SynchronousKind object.
	 */
	public SynchronousKind()
	{
		super();
		setImage(image);
	}

	/**
	 * Creates and initializes a SynchronousKind object
	 * with the given value.  
	 * @param newValue the value to set for the new object
	 */
	public SynchronousKind(int newValue)
	{
		super(newValue);
		setImage(image);
	}


	/**
	 * Each value indexes image, so SYNCHRONOUS at 0 is the default from the no-argument
	 * constructor.
	 */
	public static final int SYNCHRONOUS = 0;
	public static final int ASYNCHRONOUS = 1;
	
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
   * The order follows the constants, not the alphabetical list in the class header.
   */
  private static final String[] image = {"synchronous", "asynchronous"};

}
