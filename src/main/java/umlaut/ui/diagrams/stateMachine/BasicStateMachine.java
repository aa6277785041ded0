package umlaut.ui.diagrams.stateMachine;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;

import umlaut.ui.diagrams.DependencyState;
import umlaut.ui.diagrams.NewDiagram;

/**
 * State machine holding the states every diagram has. Diagram specific machines add their own
 * modes as further public fields.
 */
public class BasicStateMachine extends StateMachine {

    /**
     * These initializers run only after the StateMachine constructor has returned, so that
     * constructor cannot use them. Fields of subclasses such as COMMUNICATES_STATE are still null
     * while the body below runs.
     */
    public SelectedState SELECTED_STATE = new SelectedState( this );
    public ResizingState RESIZING_STATE = new ResizingState( this );
    public State IDLE_STATE = new IdleState( this );
    public State POPUP_STATE = new PopupState( this );
    public DependencyState DEPENDENCY_STATE = new DependencyState( this );
    // The model has no link between a note and the element it annotates, so this mode only waits
    // for the next press and then behaves like IDLE_STATE.
    public State NOTE_ATTACHMENT_STATE = new IdleState( this );

    /**
     * Starts idle. SelectedState reads the last mouse event on entry, which can come before any
     * real event (an element added by program), so a mouse move at the origin is recorded first.
     */
    public BasicStateMachine( NewDiagram diagram ) {
        super( diagram );
        // This must come after the field initializers, which it can rely on because they run
        // before the constructor body.
        changeState( IDLE_STATE );
        // The canvas is the event source, so the recorded position is in canvas coordinates. The
        // event has no buttons, a click count of 0 and no popup trigger.
        mouseMoved( new MouseEvent( diagram.getCanvas(), MouseEvent.MOUSE_MOVED, System.currentTimeMillis(), 0, 0, 0,
                0, false ) );
    }

    /**
     * Nothing is selected. A press on an object hands it to SELECTED_STATE, which selects it; a
     * popup on empty canvas opens the diagram's menu through POPUP_STATE.
     */
    private static class IdleState extends BasicState {

        IdleState( BasicStateMachine stateMachine ) {
            super( stateMachine );
        }

        /**
         * Changes to SELECTED_STATE if e lies on an object.
         */
        private boolean toSelected( MouseEvent e ) {
            // An empty spot on the canvas yields null, and the press stays with the caller.
            if ( stateMachine.getGraphicsObjectAt( e.getX(), e.getY() ) == null )
                return false;
            // Changing state first lets SELECTED_STATE run its entry before the callers below
            // forward the press to it.
            stateMachine.changeState( stateMachine.SELECTED_STATE );
            return true;
        }

        public void mouseClicked( MouseEvent e ) {
            // The else branch also brings PopupState and NOTE_ATTACHMENT_STATE, which are
            // IdleState instances, back to the real IDLE_STATE.
            if ( toSelected( e ) )
                stateMachine.SELECTED_STATE.mouseClicked( e );
            else
                stateMachine.changeState( stateMachine.IDLE_STATE );
        }

        /**
         * A double click on empty canvas is ignored.
         */
        public void mouseDoubleClicked( MouseEvent e ) {
            if ( toSelected( e ) )
                stateMachine.SELECTED_STATE.mouseDoubleClicked( e );
        }

        public void mousePopupClicked( MouseEvent e ) {
            // A popup on an object goes to the object's menu through SELECTED_STATE, not to the
            // diagram menu.
            if ( toSelected( e ) )
                stateMachine.SELECTED_STATE.mousePopupClicked( e );
            else
                stateMachine.changeState( stateMachine.POPUP_STATE );
        }
    }

    /**
     * Shows the diagram's popup menu on entry. A chosen item adds an element or changes the mode;
     * once the menu is dismissed the state acts like IDLE_STATE.
     */
    private static class PopupState extends IdleState {

        PopupState( BasicStateMachine stateMachine ) {
            super( stateMachine );
        }

        public void entry() {
            JPopupMenu popupMenu = stateMachine.getDiagram().getPopupMenu();

            // As in SelectedState, the menu is heavyweight and placed at the last recorded event,
            // since the current popup event is stored only after this state has handled it.
            popupMenu.setLightWeightPopupEnabled( false );
            popupMenu.show( stateMachine.getDiagram().getCanvas(),
                            stateMachine.getLastMouseEvent().getX(),
                            stateMachine.getLastMouseEvent().getY() );
        }
    }
}
