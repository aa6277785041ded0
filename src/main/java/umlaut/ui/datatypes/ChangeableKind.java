package umlaut.ui.datatypes;

/*
 * C L A S S : ChangeableKind  ( ChangeableKind )
 *
 *
 *      <BR>addOnly     
 *      <BR>changeable  
 *      <BR>frozen      
 */
public class ChangeableKind extends EnumerationKind
{
	/**
	 * Each value indexes image, so ADD_ONLY at 2 maps to "addOnly".
	 */
	public static final int CHANGEABLE = 0;
	public static final int FROZEN = 1;
	public static final int ADD_ONLY = 2;

	/**
	 * Creates and initializes a ChangeableKind object.
	 */
	public ChangeableKind()
	{
		super();
		setImage(image);
	}

	/**
	 * Creates and initializes a ChangeableKind object
	 * with the given value.  
	 * @param newValue the value to set for the new object
	 */
	public ChangeableKind(int newValue)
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
   * The order follows the constants, not the alphabetical list in the class header.
   */
  private static final String[] image = {"changeable", "frozen", "addOnly"};

}
