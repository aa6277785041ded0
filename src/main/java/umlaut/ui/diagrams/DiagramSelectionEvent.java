package umlaut.ui.diagrams;

import java.util.EventObject;

/**
 * An event object encapsulating information describing
 * a change to a diagram selection.
 *
 * @see <code>DiagramSelectionModel</code>
 * @see <code>DiagramSelectionListener</code>
 */
public class DiagramSelectionEvent extends EventObject {

	private Object[] nodes;
	private boolean[] areNew;
	
	/**
	 * nodes and areNew are parallel arrays: areNew[i] tells whether nodes[i] was added, so both
	 * need the same length.
	 */
	public DiagramSelectionEvent (Object source, Object[] nodes, boolean[] areNew) {
		super (source);
		this.nodes = nodes;
		this.areNew = areNew;
	}

	/** Identifies if a node was added (new selection) or removed (removal of selection) */
	public boolean isAddedNode (Object node) {
		// Matching is by identity. A node absent from the event reports false, the same as a
		// removed one.
		for (int i = 0; i < nodes.length; i++)
			if (nodes[i] == node)
				return areNew[i];
		return false;
	}
}
