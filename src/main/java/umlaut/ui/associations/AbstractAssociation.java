package umlaut.ui.associations;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import umlaut.ui.controllers.Controller;
import umlaut.ui.interpreter.UmlautOutputFilter;
import umlaut.ui.repository.MetaModelUtilities;

/**
 * Base for associations seen from one left hand side object; the opposite role is a public field
 * looked up by reflection, and changes are both echoed as umlaut text and signalled to list
 * listeners.
 */
public abstract class AbstractAssociation implements Association {
  
  private String peerClassName;
  /** the left hand side object of this association
  **/
    protected Object lhsObject;
  
  /**
   * the corresponding association of the opposite class
   **/
    protected transient java.lang.reflect.Field peerAssociation;
    
    protected AbstractAssociation(Object lhsObject, String peerClassName, String peerAssociationName) {
    	
    	// The field lookup runs before peerClassName is set, so nothing in the other constructor
    	// may read peerClassName.
    	this(lhsObject, getField(peerClassName, peerAssociationName));
    	
    	this.peerClassName = peerClassName;
    }
  
  /**
   * Objects built through this constructor leave peerClassName null, so getRhsClassId throws a
   * NullPointerException for them.
   */
  protected AbstractAssociation(Object lhsObject, java.lang.reflect.Field peerAssociation) {
    this.lhsObject = lhsObject;
    this.peerAssociation = peerAssociation;
  }
  
    public Object getLhsObject() {
  	return lhsObject;
  }
  
  public int getLhsClassId() {
	    return ((Controller)lhsObject).getClassId();
  	}
  
  public int getRhsClassId() {
  	// Cuts a fixed 22 character prefix and 10 character suffix from the peer class name; a name
  	// shorter than 32 characters throws StringIndexOutOfBoundsException.
  	String className = peerClassName.substring(22,peerClassName.length() - 10);
  	// A name of exactly 32 characters leaves nothing between prefix and suffix and is mapped to
  	// ModelElement.
  	if (className.length() == 0) {
  		className = "ModelElement";
  	}
  	return MetaModelUtilities.getClassId(className);
  }
  
    /** convert java notation (camelcase) into umlaut notation
    **/
    private String argName(String name) {
        // Each uppercase letter becomes an underscore plus its lowercase form, e.g. "ownedElement"
        // gives "owned_element"; a leading capital yields a leading underscore.
        StringBuffer result = new StringBuffer();
        for (int i=0; i < name.length(); i++) {
            char ch = name.charAt(i);
            if (Character.isUpperCase(ch)) {
      	        result.append("_" + Character.toLowerCase(ch));
      		} else {
      	        result.append(ch);
            } // else
      } // for
      return result.toString();
    }
  
    public void umlautOutputAdd(Object rhsObject) {
        // Output is written only when both ends carry an external id; objects without one are
        // skipped silently.
        if(rhsObject != null &&
           ((Controller)rhsObject).getExternalId() != null &&
           ((Controller)lhsObject).getExternalId() != null) {
    	    // Line format is "ADD role rhsId lhsId", with the right hand side id first.
    	    UmlautOutputFilter.println("ADD " + argName(peerAssociation.getName()) + " " + 
                ((Controller)rhsObject).getExternalId() + " " + ((Controller)lhsObject).getExternalId());
        }
    }
  
    public void umlautOutputRemove(Object rhsObject) {
        if(rhsObject != null &&
  	   ((Controller)rhsObject).getExternalId() != null &&
  	   ((Controller)lhsObject).getExternalId() != null) {
    	    // Same layout as the ADD line, with the keyword REMOVE.
    	    UmlautOutputFilter.println("REMOVE " + argName(peerAssociation.getName()) + " " +
                ((Controller)rhsObject).getExternalId() + " " + ((Controller)lhsObject).getExternalId());
        }
    }

  	/**
   * used, when Peerobject is created during execution of a method
   **/
  public void addRhsObject(Object rhsObject) {
    // the umlaut output is written before the insertion is signalled
    umlautOutputAdd(rhsObject);
    // Subclasses update their storage and listeners here; the base does nothing, so without an
    // override only the text output happens.
    fireObjectInserted(rhsObject);
  }
  
  /**
   * used, when Peerobject is removed during execution of a method
   **/
  public void removeRhsObject(Object rhsObject) {
    // the umlaut output is written before the removal is signalled
    umlautOutputRemove(rhsObject);
    fireObjectRemoved(rhsObject);
  }
  
  /**
   * usually used on deletion of the LhsObject
   **/
  public abstract void removeRhsObjects();
  
  public abstract boolean isEmpty();
  
  
  /**
   *  methods to be overrided by derived classes (if necessary)
   **/
  protected void fireObjectInserted(Object rhsObject) {}
  protected void fireObjectRemoved(Object rhsObject) {}
  
    
  /**
     * auxiliary method to obtain java.lang.reflect.Field object for this 
     * association entry (role)
     **/
  private static Field getField(String className, String peerAssociationName) {
  	// A missing class is only printed, leaving createClass null; the following getField then
  	// throws a NullPointerException out of the constructor.
  	Class createClass = null;
  	try {
  		createClass = Class.forName(className);
		}	catch (ClassNotFoundException e){
		  System.out.println(e);
		  e.printStackTrace();
		} // try...catch
		Field field = null;
	    try {
	    	// Class.getField finds public fields only, including inherited ones.
	    	field = createClass.getField(peerAssociationName);
			} catch (NoSuchFieldException e){
		  // A missing field is printed and null is returned, so later use of peerAssociation
		  // fails.
		  System.out.println(e + " " + peerAssociationName);
		  e.printStackTrace();
		} // try...catch
		return field;
  }
  
  
    /* implementation of ListModel interface */
    
    public abstract Iterator iterator();
    
    public void addListDataListener(ListDataListener l) {
    	listeners.addElement(l);
    }
  
    public void removeListDataListener(ListDataListener l) {
    	listeners.removeElement(l);
    }
    
    	/**
     * implement ListModel Listeners
     **/
    private Vector listeners = new Vector();
   
      /**
     * triggers update&repaint in Listeners when AttributeValue has changed
     *  #trigger ListModel interface#
     **/
    protected void fireContentsChanged(Object source, int index0, int index1) {
		  // The event source is always this association; the source parameter is not used.
		  ListDataEvent e =
				new ListDataEvent(this, ListDataEvent.CONTENTS_CHANGED, index0, index1);
		  // Listeners run in registration order on the calling thread.
		  for (int i = 0; i < listeners.size(); i++) { 
        ((ListDataListener)listeners.elementAt(i)).contentsChanged(e);
      }
    }
  
    /**
     * triggers insertElement of new Table-Line in Listeners 
     *  #trigger ListModel interface#
     **/
    protected void fireIntervalAdded(Object source, int index0, int index1) {
		  ListDataEvent e = 
				new ListDataEvent(this, ListDataEvent.INTERVAL_ADDED, index0, index1);
		  for (int i = 0; i < listeners.size(); i++) { 
        ((ListDataListener)listeners.elementAt(i)).intervalAdded(e);
      }
    }
    
    /**
     * triggers removeElement of Table-Line in Listeners
     *  #trigger ListModel interface#
     **/
    protected void fireIntervalRemoved(Object source, int index0, int index1) {
		  ListDataEvent e = 
				new ListDataEvent(this, ListDataEvent.INTERVAL_REMOVED, index0, index1);
		  for (int i = 0; i < listeners.size(); i++) { 
        ((ListDataListener)listeners.elementAt(i)).intervalRemoved(e);
      }
    }
    
    
    public abstract Object getRhsObjects();
    
    public abstract Object getElementAt(int row);	
    public abstract int getSize();
    
}
