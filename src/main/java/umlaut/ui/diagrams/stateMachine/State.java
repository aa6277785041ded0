package umlaut.ui.diagrams.stateMachine;

import java.awt.event.MouseEvent;

/**
 * A state of a diagram's state machine. The machine calls entry when it changes to the state, then
 * hands it the mouse events of the diagram's canvas until the next change.
 */
public interface State {

    /**
     * Called by the state machine right after it has made this the current state.
     */
    public void entry();

    /** A single button press. */
    public void mouseClicked( MouseEvent e );

    /** A second press of a double click. */
    public void mouseDoubleClicked( MouseEvent e );

    /** A popup trigger, or a triple press. */
    public void mousePopupClicked( MouseEvent e );

    public void mouseReleased( MouseEvent e );

    public void mouseDragged( MouseEvent e );

    public void mouseMoved( MouseEvent e );
}
