package umlaut.ui.diagrams;

import java.util.Iterator;

/**
 * Defines the structure of an Object representing
 * the information related to a UML diagram.
 *
 * @see <code>Diagram</code>
 */
public interface DiagramModel {

	/** Adds a <code>DiagramModelListener</code> to the diagram model */
	void addDiagramModelListener (DiagramModelListener listener);

	/** Removes a <code>DiagramModelListener</code> from the diagram model */
	void removeDiagramModelListener (DiagramModelListener listener);
	
	/**
	 * Implementations notify the registered listeners on each add and remove.
	 */
	void addElement(Object element);
	void removeElement(Object element);
	Iterator iterator();
}
