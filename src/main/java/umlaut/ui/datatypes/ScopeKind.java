package umlaut.ui.datatypes;

/*
 * C L A S S : ScopeKind  ( ScopeKind )
 *
 *
 *      <BR>classifier  
 *      <BR>instance    
 */
public class ScopeKind extends EnumerationKind
{
	/**
	 * Each value indexes image, with classifier at 0 and instance at 1.
	 */
	public static final int CLASSIFIER = 0;
	public static final int INSTANCE = 1;

	/**
	 * Creates and initializes a ScopeKind object.
	 */
	public ScopeKind()
	{
		super();
		setImage(image);
	}

	/**
	 * Creates and initializes a ScopeKind object
	 * with the given value.  
	 * @param newValue the value to set for the new object
	 */
	public ScopeKind(int newValue)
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
   * The position of each name must equal its constant, because toString and parsing both depend on
   * it.
   */
  protected static final String[] image = {"classifier", "instance"};

}
