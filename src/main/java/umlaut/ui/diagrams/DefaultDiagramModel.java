/*
 * Holds diagram elements in an insertion-ordered Vector and notifies every listener after each add
 * or remove. Each notification carries a one-element array.
 */
package umlaut.ui.diagrams;

import java.util.Iterator;
import java.util.Vector;

/**
 * Default <code>DiagramModel</code> implementation.
 *
 * @see <code>DiagramModel</code>
 */
public class DefaultDiagramModel extends AbstractDiagramModel {

	private Vector elements = new Vector();

	public void addElement(Object element) {
		elements.addElement(element);
		fireElementsInserted(this, new Object[] {element});
	}
	
	public void removeElement(Object element) {
		// Fires the removed event even when the element was not in the list.
		elements.removeElement(element);
		fireElementsRemoved(this, new Object[] {element});
	}
	
	public Iterator iterator() {
		return elements.iterator();
	}

}
