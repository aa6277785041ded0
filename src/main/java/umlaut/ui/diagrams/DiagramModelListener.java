package umlaut.ui.diagrams;

import java.util.EventListener;

/**
 * A listener that is notified when a change
 * to a Diagram model occurs.
 *
 * @see <code>DiagramModel</code>
 * @see <code>DiagramModelEvent</code>
 */
public interface DiagramModelListener extends EventListener {

	/**
	 * AbstractDiagramModel has firing methods only for these three node callbacks.
	 */
	void nodesChanged(DiagramModelEvent event);
	void nodesInserted(DiagramModelEvent event);
	void nodesRemoved(DiagramModelEvent event);
	
	void edgesChanged(DiagramModelEvent event);
	void edgesInserted(DiagramModelEvent event);
	void edgesRemoved(DiagramModelEvent event);

}
