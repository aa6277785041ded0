/*
 * Handles mouse input while the selected diagram element is being resized, as one state of the
 * diagram's state machine. The cursor type set by SelectedState while hovering decides which edges
 * a drag moves. Each drag compares the current mouse position with the previous event, both in
 * logical units, and grows or shrinks the allocated size. It moves the origin too when the top or
 * left edge is dragged. A release, or a click on an element, hands control back to the selected
 * state.
 */
package umlaut.ui.diagrams.stateMachine;

import java.awt.Cursor;
import java.awt.event.MouseEvent;
import java.awt.geom.Point2D;

import umlaut.ui.base.deviceObjects.DeviceCanvas;
import umlaut.ui.base.deviceObjects.DeviceObject;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.DiagramUtilities;

public class ResizingState extends BasicState {

    public ResizingState( BasicStateMachine stateMachine ) {
        super( stateMachine );
    }

    /**
     * Marks the last selected element as selected again and adds it to the selection vector if it
     * is not already there.
     */
    public void entry() {
        stateMachine.select( stateMachine.getLastSelectedObject() );
    }

    /**
     * A click on empty canvas clears the selection but stays in this state; only a hit on an
     * element moves on to the selected state.
     */
    public void mouseClicked( MouseEvent e ) {
        ViewElementController controller = stateMachine.getGraphicsObjectAt( e.getX(), e.getY() );

        if ( stateMachine.getLastSelectedObject() != null )
            stateMachine.unSelect( stateMachine.getLastSelectedObject() );
        if ( controller != null ) {
            stateMachine.select( controller );
            stateMachine.changeState( stateMachine.SELECTED_STATE );
        }
    }

    public void mouseDragged( MouseEvent e ) {
        DeviceCanvas canvas = stateMachine.getDiagram().getCanvas();
        Cursor cursor = canvas.getCursor();
        int type = cursor.getType();
        // StateMachine stores lastMouseEvent only after the state has handled the event, so here
        // it still holds the previous drag position.
        Point2D currentMouseInLogical = DiagramUtilities.convert( canvas, e.getX(), e.getY() ); // current mouse in
                                                                                               // logical
        Point2D lastMouseInLogical = DiagramUtilities.convert( canvas, stateMachine.getLastMouseEvent().getX(),
                stateMachine
                        .getLastMouseEvent().getY() );
        // Casting truncates toward zero, so fractional logical positions lose their remainder
        // before the deltas are taken.
        int currentLogicalX = (int)currentMouseInLogical.getX();
        int currentLogicalY = (int)currentMouseInLogical.getY();
        int lastLogicalX = (int)lastMouseInLogical.getX();
        int lastLogicalY = (int)lastMouseInLogical.getY();

        ViewElementController controller = stateMachine.getLastSelectedObject(); // what is it we are manipulating?
        DeviceObject deviceObject = controller.getViewElement();

        // get the object info in physical
        Point2D oldXY = canvas.convert( controller.getXCoordinate(), controller.getYCoordinate() );
        // Captured before any change so the repaint below can also cover the area the element
        // leaves.
        int oldXPhysical = (int)oldXY.getX();
        int oldYPhysical = (int)oldXY.getY();
        Point2D oldSize = canvas.convert( controller.getAllocatedWidth(), controller.getAllocatedHeight() );
        int oldWidthPhysical = (int)Math.ceil( oldSize.getX() );
        int oldHeightPhysical = (int)Math.ceil( oldSize.getY() );

        // Corner cursors match two of the four blocks, so NE runs this block and the right-edge
        // block. Example: height 50, previous y 100, current y 90 gives 60, and y becomes 90.
        if ( type == Cursor.N_RESIZE_CURSOR || type == Cursor.NE_RESIZE_CURSOR ||
                type == Cursor.NW_RESIZE_CURSOR ) { // handle top-edge (in various forms)
            int newHeight = controller.getAllocatedHeight() - currentLogicalY + lastLogicalY;
            int minHeight = deviceObject.getMinimumSize().height;
            // The check is strict, so a height equal to the minimum is rejected and the top edge
            // stays where it was.
            if ( newHeight > minHeight ) // don't shrink below minimum size
            {
                controller.setAllocatedHeight( newHeight ); // in changing size change x and y coordinate to
                                                                // resize object from top left corner
                controller.setYCoordinate( currentLogicalY );
            }
        }
        if ( type == Cursor.S_RESIZE_CURSOR || type == Cursor.SE_RESIZE_CURSOR ||
                type == Cursor.SW_RESIZE_CURSOR ) { // handle bottom-edge (in various forms)
            // Example: height 50, dragged from y 100 to 110, gives 60; the origin is unchanged.
            int newHeight = controller.getAllocatedHeight() + currentLogicalY - lastLogicalY;
            int minHeight = deviceObject.getMinimumSize().height;
            if ( newHeight > minHeight ) // don't shrink below minimum size
                controller.setAllocatedHeight( newHeight );
        }
        if ( type == Cursor.E_RESIZE_CURSOR || type == Cursor.NE_RESIZE_CURSOR ||
                type == Cursor.SE_RESIZE_CURSOR ) { // handle right-edge (in various forms)
            // Example: width 80, dragged from x 40 to 55, gives 95.
            int newWidth = controller.getAllocatedWidth() + currentLogicalX - lastLogicalX;
            int minWidth = deviceObject.getMinimumSize().width;
            if ( newWidth > minWidth ) // don't shrink below minimum size
                controller.setAllocatedWidth( newWidth );
        }
        if ( type == Cursor.W_RESIZE_CURSOR || type == Cursor.NW_RESIZE_CURSOR ||
                type == Cursor.SW_RESIZE_CURSOR ) { // handle left-edge (in various forms)
            // Example: width 80, previous x 40, current x 30 gives 90, and x becomes 30 so the
            // right edge stays fixed.
            int newWidth = controller.getAllocatedWidth() - currentLogicalX + lastLogicalX;
            int minWidth = deviceObject.getMinimumSize().width;
            if ( newWidth > minWidth ) {// don't shrink below minimum size
                controller.setAllocatedWidth( newWidth );
                controller.setXCoordinate( currentLogicalX );
            }
        }
        // The figure takes up the stored size on update, as NewDiagram.move does after a move.
        controller.update( null );

        // get the new object info
        Point2D newXY = canvas.convert( controller.getXCoordinate(), controller.getYCoordinate() );
        int newXPhysical = (int)newXY.getX();
        int newYPhysical = (int)newXY.getY();
        Point2D newSize = canvas.convert( controller.getAllocatedWidth(), controller.getAllocatedHeight() );
        int newWidthPhysical = (int)Math.ceil( newSize.getX() );
        int newHeightPhysical = (int)Math.ceil( newSize.getY() );

        // The rectangle starts at the smaller of the old and new corner coordinates and takes the
        // larger of the old and new widths and heights.
        canvas.repaint( Math.min( oldXPhysical, newXPhysical ),
                        Math.min( oldYPhysical, newYPhysical ),
                        Math.max( oldWidthPhysical, newWidthPhysical ),
                        Math.max( oldHeightPhysical, newHeightPhysical ) );
    }

    /**
     * Reselects the element if one is still recorded, returns to the selected state, and repaints
     * the whole canvas.
     */
    public void mouseReleased( MouseEvent e ) {
        ViewElementController controller = stateMachine.getLastSelectedObject();

        if ( controller != null )
            stateMachine.select( controller );
        stateMachine.changeState( stateMachine.SELECTED_STATE );
        stateMachine.getDiagram().getCanvas().repaint();
    }

}
