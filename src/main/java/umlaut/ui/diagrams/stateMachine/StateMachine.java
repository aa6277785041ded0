package umlaut.ui.diagrams.stateMachine;

import java.awt.event.MouseEvent;
import java.io.Serializable;
import java.util.Vector;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.umlElements.deviceObjects.UmlElement;

/**
 * Class representing the functionality needed for keeping track of a State Machine, and applying that state depending on
 * the current state.
 * 
 */
public abstract class StateMachine implements Serializable {

    private Vector selection;
    private ViewElementController lastSelectedObject;
    private MouseEvent lastMouseEvent;
    private MouseEvent lastPopupEvent;
    private NewDiagram diagram;
    private State state;

    /**
     * Constructor invoked by extended StateMachine classes.
     * 
     * @param parentDiagram reference to the parent diagram
     */
    protected StateMachine( NewDiagram parentDiagram ) {
        this.diagram = parentDiagram;
        selection = new Vector();
    }

    /**
     * Sends event to current state.
     * 
     * @param e the mouseClicked event that triggered this.
     */
    public void mouseClicked( MouseEvent e ) {
        // Each handler calls the state before storing the event. This lets states compute the
        // movement since the previous event, so reversing these two lines would make every drag
        // delta zero.
        state.mouseClicked( e );
        lastMouseEvent = e;
    }

    /**
     * Sends event to current state.
     * 
     * @param e the mouseDoubleClicked event that triggered this.
     */
    public void mouseDoubleClicked( MouseEvent e ) {
        state.mouseDoubleClicked( e );
        lastMouseEvent = e;
    }

    /**
     * Sends event to current state.
     * 
     * @param e the mousePopupClicked event that triggered this.
     */
    public void mousePopupClicked( MouseEvent e ) {
        state.mousePopupClicked( e );
        // The popup event is kept separately so that it survives later moves and drags.
        lastPopupEvent = e;
        lastMouseEvent = e;
    }

    /**
     * Sends event to current state.
     * 
     * @param e the mouseReleased event that triggered this.
     */
    public void mouseReleased( MouseEvent e ) {
        state.mouseReleased( e );
        lastMouseEvent = e;
    }

    /**
     * Sends event to current state.
     * 
     * @param e the mouseDragged event that triggered this.
     */
    public void mouseDragged( MouseEvent e ) {
        state.mouseDragged( e );
        lastMouseEvent = e;
    }

    /**
     * Sends event to current state.
     * 
     * @param e the mouseMoved event that triggered this.
     */
    public void mouseMoved( MouseEvent e ) {
        state.mouseMoved( e );
        lastMouseEvent = e;
    }

    /**
     * Transitions to new state.
     * 
     * @param state the state to transition to.
     */
    public void changeState( State state ) {
        // The new state is stored before entry() runs, so that entry can itself call changeState
        // and its transition wins.
        this.state = state;
        state.entry();
    }

    /**
     * Returns the current state of the state machine.
     * 
     * @return the current state.
     */
    public State getState() {
        return state;
    }

    /**
     * Gets parent diagram of State Machine.
     * 
     * @return StateMachine's parent diagram.
     */
    public NewDiagram getDiagram() {
        return diagram;
    }

    /**
     * Gets object with the specified physical coordinates.
     * 
     * @param x the x coordinate of the device coordinate
     * @param y the y coordinate of the device coordinate
     * @return the controller of the object if one was found at the coordinate.
     */
    public ViewElementController getGraphicsObjectAt( int x, int y ) {
        // The cast assumes that every device object the diagram returns is a UmlElement.
        UmlElement deviceObject = (UmlElement)diagram.getDeviceObjectAt( x, y );

        if ( deviceObject != null )
            return deviceObject.getController();
        else
            return null;
    }

    /**
     * Sets the last Selected Object.
     * 
     * @param controller the controller of the selected object.
     */
    public void select( ViewElementController controller ) {

        // A controller without a model is never added to the selection. It only clears the last
        // selected object, and its view is not highlighted.
        if ( controller.getModel() != null ) {
            controller.getViewElement().select();

            // The contains check keeps each controller in the vector at most once, even when it is
            // selected repeatedly.
            if ( !selection.contains( controller ) )
                selection.addElement( controller );

            lastSelectedObject = controller;
        }
        else
            lastSelectedObject = null;
    }

    /**
     * Makes the specified object (if in current selection) not current selection.
     * 
     * @param controller the object to exclude from current selection.
     */
    public void unSelect( ViewElementController controller ) {

        // Controllers that are not selected, including null, are ignored. The check happens before
        // the view is touched.
        if ( !selection.isEmpty() && selection.contains( controller ) ) {
            controller.getViewElement().unSelect();

            // The last selected reference is cleared only if it points to this controller, so
            // unselecting some other member keeps it.
            if ( lastSelectedObject == controller )
                clearLastSelectedObject();

            selection.removeElement( controller );
        }
    }

    /**
     * Returns the controllers of all currently selected elements.
     * 
     * @return all selected controllers.
     */
    public Vector getSelection() {
        // This returns the live vector, not a copy, so changes made by callers affect the
        // selection.
        return selection;
    }

    /**
     * Checks if this selection is empty.
     * 
     * @return true if the selection vector contains no objects.
     */
    public boolean hasSelection() {
        return !selection.isEmpty();
    }

    /**
     * Gets last selected object.
     * 
     * @return last selected controller.
     */
    public ViewElementController getLastSelectedObject() {
        return lastSelectedObject;
    }

    /**
     * Clears the last selected object.
     */
    public void clearLastSelectedObject() {
        lastSelectedObject = null;
    }

    /**
     * Returns the last MouseEvent to be passed into this state machine.
     * 
     * @return last generated MouseEvent.
     */
    public MouseEvent getLastMouseEvent() {
        return lastMouseEvent;
    }

    /**
     * Returns the last popup MouseEvent to be passed into this state machine.
     * 
     * @return last popup MouseEvent.
     */
    public MouseEvent getLastPopupEvent() {
        return lastPopupEvent;
    }
}
