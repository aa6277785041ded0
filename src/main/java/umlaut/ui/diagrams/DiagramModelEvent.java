package umlaut.ui.diagrams;

import java.util.EventObject;

/**
 * An event object encapsulating information describing
 * a change to a diagram model.
 *
 * @see <code>DiagramModel</code>
 * @see <code>DiagramModelListener</code>
 */
public class DiagramModelEvent extends EventObject {

	protected Object[] elements;
	
	public DiagramModelEvent (Object source, Object[] elements) {
		super (source);
		// The array is stored as given, so every listener of one firing sees the same array.
		this.elements = elements;
	}
}
