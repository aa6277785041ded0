package umlaut.ui.diagrams;

import java.util.Iterator;
import java.util.Vector;

/**
 * Base <code>DiagramModel</code> implementation handling the listeners.
 *
 * @see <code>DiagramModel</code>
 */
public abstract class AbstractDiagramModel implements DiagramModel {

	/**
	 * Subclasses own the element storage; this class holds only the listener list.
	 */
	protected AbstractDiagramModel() {
	}
	
	////////////////////////////////////////////////////////////////
	/////////////// "DiagramModelListener" support /////////////////
	////////////////////////////////////////////////////////////////

	/** List of listeners */
	private Vector listeners = new Vector();

	/**
	 * Adds the specified <code>DiagramModelListener</code> to the list of listeners.
	 *
	 * @param listener	<code>DiagramModelListener</code> to add
	 */
	public void addDiagramModelListener (DiagramModelListener listener) {
		// Duplicates are kept, so a listener added twice is notified twice per event, and one
		// remove call drops only its first occurrence.
		listeners.addElement (listener);
	}

	/**
	 * Removes the specified <code>DiagramModelListener</code> from the list of listeners.
	 *
	 * @param listener	<code>DiagramModelListener</code> to remove
	 */
	public void removeDiagramModelListener (DiagramModelListener listener) {
		listeners.removeElement (listener);
	}


	/** Maintenance method for firing nodes changed event */
	protected void fireElementsChanged (Object source, Object[] elements) {
		// Listeners are called in the order they were added, each with its own event that shares
		// the same elements array. A callback must not add or remove listeners, or the Vector
		// iterator throws ConcurrentModificationException.
		Iterator iter = listeners.iterator ();
		while (iter.hasNext ()) {
			DiagramModelEvent event = new DiagramModelEvent (
				source, elements
			);
			((DiagramModelListener)iter.next ()).nodesChanged (event);
		}
	}

	/** Maintenance method for firing nodes inserted event */
	protected void fireElementsInserted (Object source, Object[] elements) {
		Iterator iter = listeners.iterator ();
		while (iter.hasNext ()) {
			DiagramModelEvent event = new DiagramModelEvent (
				source, elements
			);
			((DiagramModelListener)iter.next ()).nodesInserted (event);
		}
	}

	/** Maintenance method for firing nodes removed event */
	protected void fireElementsRemoved (Object source, Object[] elements) {
		Iterator iter = listeners.iterator ();
		while (iter.hasNext ()) {
			DiagramModelEvent event = new DiagramModelEvent (
				source, elements
			);
			((DiagramModelListener)iter.next ()).nodesRemoved (event);
		}
	}


	/**
	 * Implementations are expected to fire the matching inserted or removed event after changing
	 * their storage.
	 */
	public abstract Iterator iterator();
	public abstract void removeElement(Object element);
	public abstract void addElement(Object element);

}
