package umlaut.ui.datatypes;

/*
 * C L A S S : PseudoStateKind  ( PseudoStateKind )
 *
 *
 *      <BR>branch      
 *      <BR>deepHistory 
 *      <BR>final       
 *      <BR>fork        
 *      <BR>initial     
 *      <BR>join        
 *      <BR>shallowHistory
 */
public class PseudoStateKind extends EnumerationKind
{
	/**
	 * Each constant indexes image, and last() returns 6, which equals FINAL.
	 */
	public static final int INITIAL = 0;
	public static final int DEEP_HISTORY = 1;
	public static final int SHALLOW_HISTORY = 2;
	public static final int JOIN = 3;
	public static final int FORK = 4;
	public static final int BRANCH = 5;
	public static final int FINAL = 6;


	/**
	 * Creates and initializes a PseudoStateKind object.
	 */
	public PseudoStateKind()
	{
		super();
		setImage(image);
	}

	/**
	 * Creates and initializes a PseudoStateKind object
	 * with the given value.  
	 * @param newValue the value to set for the new object
	 */
	public PseudoStateKind(int newValue)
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
  public int last () {return 6;}
	
  /**
   * The order follows the constants, not the alphabetical list in the class header. Parsing
   * matches exactly these strings, including the camel case.
   */
  protected static final String[] image = {"initial", "deepHistory", "shallowHistory",
    "join", "fork", "branch", "final"};


}
