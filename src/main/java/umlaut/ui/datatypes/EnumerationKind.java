package umlaut.ui.datatypes;

import java.util.Enumeration;
import java.util.NoSuchElementException;

/*
 * C L A S S : EnumerationKind  ( EnumerationKind )
 * 
 * 
 */
public abstract class EnumerationKind extends DataType 
implements Cloneable
{
  
  /**
   * Creates and initializes an EnumerationKind object with its first value.
	 */
  protected EnumerationKind() {
    super();
    // Runs before the subclass constructor calls setImage, so toString cannot be used until the
    // subclass constructor has finished.
    set (first ());
  }

  /**
   * Creates and initializes an EnumerationKind object with the given value.
	 * @param newValue the value to set
	 */
  protected EnumerationKind(int newValue) {
    super();
    set (newValue);
  }
 
	/**
   * Set the image of this enumeration
	 * @param str the strings representing the values
	 */
	protected void setImage(String[] str) { this.image = str;}
	
	/**
	 * Returns the image of this enumeration
	 * @return the strings representing the values
	 */
  public String[] getImage() {return image;} 
	
	/**
	 * Convert this enum to string
	 * @return the string reprasentation of me
	 */
	public String toString() {
		// Relies on image having an entry for every value from first() to last().
		return image[value];
	}
	
  /**
   * Clones a enumeration
   * @return the cloned object
   */
  public Object copy() {return clone();}
  
    /** 
     * Returns the current value 
     * 
     * @return Current value
     */ 
  public int get() {return value;}
  
	/**
   * Set the value of this enumeration
	 * @param newValue the new value
	 */
	public void set(int newValue) {
		// Rejects values outside first() to last(), so toString can always index the image.
		if ((newValue < first()) || (newValue > last())) {
			throw new IndexOutOfBoundsException("Index out of range: " +newValue);
		}	
		value = newValue;
	}
	

	/**
	 * Returns an enumeration of the values of this enumeration kind.
	 * Use the Enumeration methods on the returned object to
	 * fetch the values sequentially, starting with the first value.
	 *
   * @return java.util.Enaumeration ( java.lang.Integer,..)
	 * @see     java.util.Enumeration
	 */
	public final synchronized Enumeration elements() {
		return new Enumerator(this);
	}

  /**
   * Returns the size of this enumration
	 * @return the size of this enumeration
	 */
  public final int getSize() { return last()-first()+1;}

  /**
   * Returns the first value of this enumeration.
	 * @return Number of the first value
	 */
  abstract public int first ();
  /**
   * Returns the last value of this enumeration.
	 * @return Number of the last value
	 */
  abstract public int last ();
  
  /**
   * Inner class to provide elements() method
   */
  private final class Enumerator implements Enumeration {
    private EnumerationKind enumeration;
    private int value;
    
    /**
     * Contructor of Enumerator
     */
    public Enumerator(EnumerationKind obj) {
      this.enumeration = obj;
      this.value = obj.first();	
    }

    /**
     * returns true if we have more values
     * 
     * @return true if more
     */
    public boolean hasMoreElements() {
      // Walks from first() to last() inclusive, returning each value as an Integer, and is
      // independent of this object's current value.
      return (value <= enumeration.last());
    }

    /**
     * returns the next value of enumeration 
     * 
     * @return next value
     */
    public Object nextElement() {
      synchronized (enumeration) {
				if (value <= enumeration.last()) {
					return new Integer (value++);
				}	
      }
      throw new NoSuchElementException("EnumerationKind");
    }

  }
	
  /**
   * The image array is shared, not copied, by the shallow clone.
   */
  public synchronized Object clone()
	{
		try {
			EnumerationKind t = (EnumerationKind)super.clone();
			t.value = value;
			return t;
		} catch (CloneNotSupportedException e) {
			// this shouldn't happen, since we are Cloneable
			throw new InternalError();
		}
	}

  /**
   * integer to hold the value
   */ 
	private int value;
  
  /**
   * table of strings to image this enumeration
   */ 	
	private String[] image;
  

}
