package umlaut.ui.diagrams.stateMachine;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import javax.swing.JPopupMenu;

import umlaut.ui.base.deviceObjects.DeviceCanvas;
import umlaut.ui.base.deviceObjects.DeviceObject;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.NewDiagram;

/**
 * State machine state: Selected, i.e., one of the graphics objects in the diagram is currently selected.
 */
public class SelectedState extends BasicState {

    /**
     * Constructs the selected state.
     * 
     * @param stateMachine the parent state machine that contains that object.
     */
    public SelectedState( BasicStateMachine stateMachine ) {
        super( stateMachine );
    }

    /**
     * Sets the mouse cursor upon entry of this state.
     */
    public void entry() {
        setCursor( stateMachine.getLastMouseEvent() );
    }

    /**
     * Dynamically sets proper cursor when inside the current object.
     * 
     * @param e the mouseMoved event that triggered this.
     */
    private void setCursor( MouseEvent e ) {
        // The flag is cleared on every call. It is set again only when the mouse is within delta
        // of an edge of the selected object, and mouseClicked reads it to decide whether to start
        // resizing.
        resizing = false;

        ViewElementController controller = stateMachine.getLastSelectedObject();
        DeviceCanvas canvas = stateMachine.getDiagram().getCanvas();

        if ( controller == null )
            canvas.setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );
        else {
            DeviceObject deviceObject = controller.getViewElement();
            // The mouse position is converted to logical units so it can be compared with the
            // object bounds. Rounding it, rather than truncating, keeps the edge test symmetric.
            Point2D currentMouseInLogical = DiagramUtilities.convert( canvas, e.getX(), e.getY() );
            int currentLogicalX = (int)Math.round( currentMouseInLogical.getX() );
            int currentLogicalY = (int)Math.round( currentMouseInLogical.getY() );

            int x = deviceObject.getX(); // these are all in logical units
            int y = deviceObject.getY();
            int h = deviceObject.getHeight();
            int w = deviceObject.getWidth();

            // the object under the mouse must be the selected one, otherwise no resize or move cursor
            ViewElementController objectUnderMouse = stateMachine.getGraphicsObjectAt( e.getX(), e.getY() );
            // When the object under the mouse is not the selected one, for example an overlapping
            // object on top of it, the code shows a hand cursor and does not offer a resize.
            if ( objectUnderMouse != controller ) {
                canvas.setCursor( Cursor.getPredefinedCursor( Cursor.HAND_CURSOR ) );
                return;
            }

            // Delta is the tolerance band on each side of an edge, in logical units. The edge
            // tests use <=, so a distance exactly equal to delta still counts as on the edge.
            int delta = DiagramUtilities.getDelta( canvas );

            // The left and right edges are tested before the top and bottom edges, so corners get
            // diagonal cursors. ResizingState reads these cursor types to choose which edges to
            // move.
            if ( Math.abs( currentLogicalX - x ) <= delta ) { // left side
                if ( Math.abs( currentLogicalY - y ) <= delta ) { // top side
                    canvas.setCursor( Cursor.getPredefinedCursor( Cursor.NW_RESIZE_CURSOR ) );
                }
                else {
                    if ( Math.abs( currentLogicalY - ( y + h ) ) <= delta ) { // bottom side
                        canvas.setCursor( Cursor.getPredefinedCursor( Cursor.SW_RESIZE_CURSOR ) );
                    }
                    else {
                        canvas.setCursor( Cursor.getPredefinedCursor( Cursor.W_RESIZE_CURSOR ) );
                    }
                }
                resizing = true;
                return;
            }
            if ( Math.abs( currentLogicalX - ( x + w ) ) <= delta ) { // right side
                if ( Math.abs( currentLogicalY - y ) <= delta ) { // top side
                    canvas.setCursor( Cursor.getPredefinedCursor( Cursor.NE_RESIZE_CURSOR ) );
                }
                else {
                    if ( Math.abs( currentLogicalY - ( y + h ) ) <= delta ) { // bottom side
                        canvas.setCursor( Cursor.getPredefinedCursor( Cursor.SE_RESIZE_CURSOR ) );
                    }
                    else {
                        canvas.setCursor( Cursor.getPredefinedCursor( Cursor.E_RESIZE_CURSOR ) );
                    }
                }
                resizing = true;
                return;
            }
            if ( Math.abs( currentLogicalY - y ) <= delta ) { // top side
                canvas.setCursor( Cursor.getPredefinedCursor( Cursor.N_RESIZE_CURSOR ) );
                resizing = true;
                return;
            }
            if ( Math.abs( currentLogicalY - ( y + h ) ) <= delta ) { // bottom side
                canvas.setCursor( Cursor.getPredefinedCursor( Cursor.S_RESIZE_CURSOR ) );
                resizing = true;
                return;
            }

            // A mouse inside the object but away from its edges shows the move cursor. Dragging
            // then goes through mouseDragged in this state.
            canvas.setCursor( Cursor.getPredefinedCursor( Cursor.MOVE_CURSOR ) );
        }
    }

    protected boolean resizing = false;

    public void mouseMoved( MouseEvent e ) {
        setCursor( e );
    }

    public void mouseClicked( MouseEvent e ) {
        ViewElementController controller = reSelect( e );

        if ( controller != null ) {
            // The resizing flag reflects the last mouseMoved or entry. A click on an edge of an
            // object that is still selected switches to RESIZING_STATE, which selects it again on
            // entry.
            if ( resizing ) {
                stateMachine.changeState( stateMachine.RESIZING_STATE );
            }
        }
        else {
            // A click on empty space leaves the selection cleared by reSelect and moves to
            // IDLE_STATE.
            stateMachine.changeState( stateMachine.IDLE_STATE );

        }
    }

    public void mouseDoubleClicked( MouseEvent e ) {
        ViewElementController controller = reSelect( e );

        if ( controller != null ) {
            // The model is edited through editorVisitor, which comes from BasicState. reSelect has
            // just set the last selected object, so it is not null here.
            stateMachine.getLastSelectedObject().getModel().visit( editorVisitor );
        }
    }

    public void mousePopupClicked( MouseEvent e ) {

        ViewElementController controller = stateMachine.getGraphicsObjectAt( e.getX(), e.getY() );

        if ( controller != null ) {
            if ( controller != stateMachine.getLastSelectedObject() ) {
                // Any other selection is dropped before the popup opens, so that the popup menu
                // applies to the object under the mouse.
                stateMachine.unSelect( stateMachine.getLastSelectedObject() );
                stateMachine.select( controller );
            }

            JPopupMenu popupMenu = controller.getViewElement().getPopupMenu();

            // A heavyweight popup can be drawn over heavyweight components on the canvas.
            popupMenu.setLightWeightPopupEnabled( false );
            popupMenu.show( stateMachine.getDiagram().getCanvas(), e.getX(), e.getY() );
        }

        else {
            stateMachine.unSelect( stateMachine.getLastSelectedObject() );
            stateMachine.changeState( stateMachine.POPUP_STATE );
        }
    }

    /**
     * Moves the selected object by the distance the mouse was dragged.
     * 
     * @param e the mouseDragged event that triggered this.
     */
    public void mouseDragged( MouseEvent e ) {
        if ( stateMachine.hasSelection() ) {
            // The offsets are in device pixels between consecutive drag events, since
            // lastMouseEvent still holds the previous one. The diagram converts them if it needs
            // to.
            int dx = e.getX() - stateMachine.getLastMouseEvent().getX();
            int dy = e.getY() - stateMachine.getLastMouseEvent().getY();

            NewDiagram diagram = stateMachine.getDiagram();

            diagram.move( stateMachine.getLastSelectedObject(), dx, dy );
        }
    }

    public void mouseReleased( MouseEvent e ) {}

    /**
     * Unhighlights the current selection, and selects any item that we are currently over.
     * 
     * @param e the mouseClicked or similar event that triggered this.
     * @return the new selected item or null.
     */
    private ViewElementController reSelect( MouseEvent e ) {

        // Only the last selected object is unselected here. Any other entries in the selection
        // vector remain.
        if ( stateMachine.getLastSelectedObject() != null )
            stateMachine.unSelect( stateMachine.getLastSelectedObject() );

        ViewElementController controller = stateMachine.getGraphicsObjectAt( e.getX(), e.getY() );

        if ( controller != null ) {
            stateMachine.select( controller );
        }

        return controller;
    }
}
