package umlaut.ui.datatypes;

/*
 * C L A S S : VisibilityKind  ( VisibilityKind )
 *
 *
 *      <BR>private     
 *      <BR>protected   
 *      <BR>public      
 */
public class VisibilityKind extends EnumerationKind
{

	/**
	 * Creates and initializes a VisibilityKind object.
	 */
	public VisibilityKind()
	{
		super();
		setImage(image);
	}

	/**
	 * Creates and initializes a VisibilityKind object
	 * with the given value.  
	 * @param newValue the value to set for the new object
	 */
	public VisibilityKind(int newValue)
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
   * The order is public, protected, private, matching the constants, which is the reverse of the
   * list in the class header.
   */
  private static final String[] image = {"public", "protected", "private"};

	/**
	 * Each value indexes image, and PUBLIC is the default from the no-argument constructor.
	 */
	public static final int PUBLIC = 0;
	public static final int PROTECTED = 1;
	public static final int PRIVATE = 2;
}
