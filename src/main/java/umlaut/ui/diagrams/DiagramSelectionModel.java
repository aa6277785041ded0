package umlaut.ui.diagrams;

/**
 * Defines the structure of an Object representing
 * the information related to a diagram model selection.
 *
 * @see <code>Diagram</code>
 * @see <code>DiagramSelectionEvent</code>
 */
public interface DiagramSelectionModel {

	/** Single selection mode */
	public static final int SINGLE_SELECTION	= 1;
	/** Multiple selection mode */
	public static final int MULTIPLE_SELECTION	= 2;


	/** Adds a <code>DiagramSelectionListener</code> to the selection model */
	void addDiagramSelectionListener (DiagramSelectionListener listener);
	/** Removes a <code>DiagramSelectionListener</code> from the selection model */
	void removeDiagramSelectionListener (DiagramSelectionListener listener);


	/** Clears the selection */
	void clearSelection ();
	
	/** Add the specified object to the current selection */
	void addSelection (Object node);
	/** Remove the specified object from the current selection */
	void removeSelection (Object node);
	/** Returns the size of the current selection */
	int getSelectionCount ();
	/** Returns the current selection */
	Object[] getSelections ();
}
