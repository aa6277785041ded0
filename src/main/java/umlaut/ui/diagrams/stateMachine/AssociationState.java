package umlaut.ui.diagrams.stateMachine;

import java.awt.event.MouseEvent;

import umlaut.ui.controllers.ViewElementController;

/**
 * Mode that links two elements of the diagram. The source is the element pressed on, the target
 * the element the mouse is released on (or pressed on next, for a click on each end, which also
 * allows linking an element to itself). A press or release anywhere else, or a popup, ends the
 * mode. Subclasses check the two ends and build the relation.
 */
public abstract class AssociationState extends BasicState {

    /** The chosen source, or null while none is chosen. */
    private ViewElementController source;

    public AssociationState( BasicStateMachine stateMachine ) {
        super( stateMachine );
    }

    public void entry() {
        // Each entry into the mode starts without a source, so a pick left from an earlier use is
        // dropped.
        source = null;
    }

    public void mouseClicked( MouseEvent e ) {
        // Null when the press is on empty canvas.
        ViewElementController controller = stateMachine.getGraphicsObjectAt( e.getX(), e.getY() );

        // A first press on a valid start picks the source, selected to show the pick. A second
        // press on a valid end finishes. Anything else cancels and leaves the mode.
        if ( source == null && controller != null && hasFromRightType( controller ) ) {
            source = controller;
            stateMachine.select( controller );
        }
        else if ( source != null && controller != null && hasToRightType( controller ) )
            finish( controller );
        else
            cancel();
    }

    /**
     * The second press of a double click on the source links it to itself.
     */
    public void mouseDoubleClicked( MouseEvent e ) {
        mouseClicked( e );
    }

    public void mouseReleased( MouseEvent e ) {
        // Without a source there is no drag to end.
        if ( source == null )
            return;
        ViewElementController controller = stateMachine.getGraphicsObjectAt( e.getX(), e.getY() );

        // A release on the source itself waits for a press on the target.
        if ( controller == source )
            return;
        // A release on another valid end finishes a drag; a release on nothing or on an invalid
        // end cancels.
        if ( controller != null && hasToRightType( controller ) )
            finish( controller );
        else
            cancel();
    }

    public void mousePopupClicked( MouseEvent e ) {
        cancel();
    }

    /**
     * Builds the relation. On success, newAssociation selects it and changes to SELECTED_STATE.
     */
    private void finish( ViewElementController target ) {
        // Kept locally because source is cleared before the relation is built.
        ViewElementController from = source;

        stateMachine.unSelect( from );
        // Cleared before newAssociation runs, so if that call leaves the state unchanged the mode
        // waits for a new source instead of reusing this one.
        source = null;
        newAssociation( from, target );
    }

    private void cancel() {
        // The source's selection is removed before returning to idle.
        stateMachine.unSelect( source );
        source = null;
        stateMachine.changeState( stateMachine.IDLE_STATE );
    }

    /**
     * Creates the model relation from one element to the other and shows it on the diagram.
     */
    protected abstract void newAssociation( ViewElementController from, ViewElementController to );

    /** Tells whether the relation may start at this element. */
    protected abstract boolean hasFromRightType( ViewElementController from );

    /** Tells whether the relation may end at this element. */
    protected abstract boolean hasToRightType( ViewElementController to );
}
