package umlaut.ui.datatypes;

/*
 * C L A S S : ParameterDirectionKind  ( ParameterDirectionKind )
 *
 *
 *      <BR>in          
 *      <BR>inout       
 *      <BR>out         
 *      <BR>return      
 */
public class ParameterDirectionKind extends EnumerationKind
{

	/**
	 * Creates and initializes a ParameterDirectionKind object.
	 */
	public ParameterDirectionKind()
	{
		// There is no constructor that takes a value, so the object always starts at IN (0).
		super();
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
  public int last () {return 3;}
	
  /**
   * Each value indexes this array, so RETURN at 3 maps to "return". The array is protected, so
   * subclasses can see it.
   */
  protected static final String[] image = {"in", "inout", "out", "return"};

	public static final int IN = 0;
	public static final int IN_OUT = 1;
	public static final int OUT = 2;
	public static final int RETURN = 3;

}
