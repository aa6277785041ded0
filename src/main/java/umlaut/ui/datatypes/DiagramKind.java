package umlaut.ui.datatypes;

/*
 * C L A S S : DiagramKind  ( DiagramKind )
 *
 *
 *				An enumerated value specifying which type of diagram to create or open.
 *      <BR>class           
 *      <BR>collaboration   
 *      <BR>implementation  
 *      <BR>sequence        
 *      <BR>statechart      
 *      <BR>usecase         
 */
public class DiagramKind extends EnumerationKind
{

	/**
	 * Creates and initializes a DiagramKind object.
	 */
	public DiagramKind()
	{
		super();
		setImage(image);
	}

	/**
	 * Creates and initializes a DiagramKind object
	 * with the given value.  
	 * @param newValue the value to set for the new object
	 */
	public DiagramKind(int newValue)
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
  public int last () {return 5;}
	
  /**
   * The order is position-bound to the constants below, not to the alphabetical list in the class
   * header. "statechart" is index 2.
   */
  private static final String[] image = {"class", "implementation", "statechart", 
      "usecase", "collaboration", "sequence"};
	/**
	 * These values must stay equal to the indices in image, and last() must equal the highest one.
	 */
	public static final int   CLASS             = 0;
	public static final int   IMPLEMENTATION    = 1;
	public static final int   STATE_CHART       = 2;
	public static final int   USE_CASE          = 3;
	public static final int   COLLABORATION     = 4;
	public static final int   SEQUENCE          = 5;
}
