/*
 * Wraps another association, answering the left-hand object and both class ids from it and
 * registering itself as that association's list listener, so the source's change events reach the
 * subclass's contentsChanged, intervalAdded and intervalRemoved handlers. Subclasses supply the
 * linked objects through iterator and getRhsObjects, and may pass changes on to their own
 * listeners through the fire methods. The element and size lookups given here work for any
 * subclass, but they walk or cast the subclass's data.
 */
package umlaut.ui.associations;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

public abstract class DerivedAssociation implements Association, ListDataListener {
	
	private Association source;
	
	public DerivedAssociation(Association source) {
		this.source = source;
		// Registration happens here, so a derived association starts receiving the source's events
		// as soon as it is built.
		source.addListDataListener(this);
	}
	
	public Association getSource() {
		return source;
	}
	
	public Object getLhsObject() {
		return source.getLhsObject();
	}
	
  public int getLhsClassId() {
	    return source.getLhsClassId();
  	}
  
  public int getRhsClassId() {
	    return source.getRhsClassId();
  	}
  
	// default implementations: overriding these methods enhances efficiency.

	public Object getElementAt(int i) {
		// Calls next i+1 times, so the cost grows with the index; for i = 2 the third element is
		// returned, and an index at or past the end makes next throw NoSuchElementException.
		Iterator iter = iterator();
		for (int j=0; j < i; j++) {
			iter.next();
		} // for
		return iter.next();
	}

	// default implementations: overriding these methods enhances efficiency.
	public int getSize() {
		// Requires getRhsObjects to return a Vector; any other type fails the cast with
		// ClassCastException.
		return ((Vector)(getRhsObjects())).size();
	}


	/* implementation of ListModel interface */
    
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
		  // Each event names this derived association as its source, not the source association it
		  // listens to.
		  ListDataEvent e =
				new ListDataEvent(this, ListDataEvent.CONTENTS_CHANGED, index0, index1);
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
    
    public abstract void removeRhsObjects();
	public abstract void removeRhsObject(Object rhsObject);
	public abstract void addRhsObject(Object rhsObject);
	public abstract boolean isEmpty();
	public abstract Iterator iterator();
	public abstract Object getRhsObjects();
	public abstract void contentsChanged(ListDataEvent e);
	public abstract void intervalRemoved(ListDataEvent e);
	public abstract void intervalAdded(ListDataEvent e);
}
