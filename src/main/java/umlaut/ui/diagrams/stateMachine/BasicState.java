package umlaut.ui.diagrams.stateMachine;

import java.awt.event.MouseEvent;

import umlaut.ui.editors.EditorVisitor;

/**
 * Base of the diagram states: it keeps the state machine the state belongs to and ignores every
 * event, so subclasses override only the events they handle.
 */
public abstract class BasicState implements State {

    /** Shared by all states to open the editor of a model element. */
    protected static EditorVisitor editorVisitor = new EditorVisitor();

    /** The state machine that contains this state. */
    protected BasicStateMachine stateMachine;

    public BasicState( BasicStateMachine stateMachine ) {
        this.stateMachine = stateMachine;
    }

    /**
     * Called when the machine enters this state; by default nothing is reset.
     */
    public void entry() {}

    /**
     * Each default handler ignores its event, so a state reacts only to what it overrides. For
     * example, a drag in AssociationState does nothing.
     */
    public void mouseClicked( MouseEvent e ) {}

    public void mouseDoubleClicked( MouseEvent e ) {}

    public void mousePopupClicked( MouseEvent e ) {}

    public void mouseReleased( MouseEvent e ) {}

    public void mouseDragged( MouseEvent e ) {}

    public void mouseMoved( MouseEvent e ) {}
}
