/*
 * Draws a UML link as a line between two elements, with a role name and an end symbol at each end.
 * An instance initializer adds both rolename labels to the inherited composite. update reads the
 * link's two association ends, sets the labels, replaces the end symbols and then passes the event
 * on. reSize places each label beside its endpoint after the superclass has laid out the line.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;
import java.util.Observable;

import umlaut.ui.base.userObjects.ArrowSymbol;
import umlaut.ui.base.userObjects.HeirSymbol;
import umlaut.ui.base.userObjects.HollowSymbol;
import umlaut.ui.base.userObjects.StringObject;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.LinkController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.datatypes.OrderingKind;
import umlaut.ui.diagrams.NewDiagram;

/**
 * UmlLink is the shape that represents a link in a diagram.
 * @see UmlRelationship
 */
public class UmlLink extends UmlRelationship{

// Rolenames for the ends of the UmlLink.

    /**
     * The rolename at the fromElement end of the UmlLink.
     * @see StringObject
     */
        private StringObject fromRolename = new StringObject("");

	/**
	 * The rolename at the toElement end of the UmlLink.
	 * @see StringObject
	 */
        private StringObject toRolename;

	{
	    // Instance initializers run after the superclass constructor and before this constructor's
	    // body, so both labels are in the composite before update below gives them text.
	    fromRolename.setForeground(Color.blue);
	    composite.addElement(fromRolename);

	    toRolename = new StringObject("");
	    toRolename.setForeground(Color.blue);
	    composite.addElement(toRolename);

	}


   /**
    * Create a UmlLink.
    */
    public UmlLink(NewDiagram d, ViewElementController view){
        super(d, view);
	LinkController lc = (LinkController) view.getModel();
       // Fills in the rolenames and end symbols at creation, before any change event arrives.
       update(view, null);
   }


   /**
    * notifies this UmlLink that a state change has occurred; refreshes the
    * rolenames and end symbols from the link's association ends.
    * @param obs Observable that changed
    * @param cmd Optional parameter describing in more detail the change that occurred.
    */

    public void update(Observable obs, Object cmd){
        // A destroy event goes straight to the superclass and skips the association-end reads
        // below.
        if ( cmd instanceof DestroyEvent ) {
            super.update( obs, cmd );
            return;
        }
        if( obs instanceof ViewElementController ){
            undraw();
            LinkController link = (LinkController)((ViewElementController)obs).getModel();
            AssociationEndController linkEndFrom = link.getFromLinkEnd().getAssociationEnd();
            AssociationEndController linkEndTo = link.getToLinkEnd().getAssociationEnd();
            if (linkEndFrom != null && linkEndTo != null) {
                // Each label is the end's name, plus " {ordered}" when its ordering is ORDERED; an
                // ordered end named items reads "items {ordered}".
                fromRolename.setLabel(linkEndFrom.getName() +
                                      ((linkEndFrom.getOrdering().get()==OrderingKind.ORDERED)?" {ordered}":"")
                );
                toRolename.setLabel(linkEndTo.getName() +
                                      ((linkEndTo.getOrdering().get()==OrderingKind.ORDERED)?" {ordered}":"")
                );
                // The old symbol leaves the composite before a new one is chosen, so repeated
                // updates never leave two symbols on one end.
                if (fromSymbol != null) {
                    composite.removeElement(fromSymbol);
                    fromSymbol = null;
                }
                // Aggregation value 0 gives an arrow, but only for a navigable end. Value 1 gives
                // a white hollow symbol, 2 the same shape filled black, and 3 a white HeirSymbol.
                // Any other value leaves the end without a symbol.
                switch ( linkEndFrom.getAggregation().get() ) {
                case 0:
                    if (linkEndFrom.isNavigable()) {
                        fromSymbol = new ArrowSymbol();
                        composite.addElement(fromSymbol);
                    }
                    break;
                case 1:
                    fromSymbol = new HollowSymbol();
                    fromSymbol.setBackground(Color.white);
                    composite.addElement(fromSymbol);
                    break;
                case 2:
                    fromSymbol = new HollowSymbol();
                    fromSymbol.setBackground(Color.black);
                    composite.addElement(fromSymbol);
                    break;
                case 3:
                    fromSymbol = new HeirSymbol();
                    fromSymbol.setBackground(Color.white);
                    composite.addElement(fromSymbol);
                    break;
                }
                if (toSymbol != null) {
                    composite.removeElement(toSymbol);
                    toSymbol = null;
                }
                // Values 0 to 2 map to the same symbols as at the from end; any other value leaves
                // the to end without a symbol.
                switch ( linkEndTo.getAggregation().get() ) {
                    case 0:
                        if (linkEndTo.isNavigable()) {
                            toSymbol = new ArrowSymbol();
                            composite.addElement(toSymbol);
                        }
                        break;
                case 1:
                    toSymbol = new HollowSymbol();
                    toSymbol.setBackground(Color.white);
                    composite.addElement(toSymbol);
                    break;
                case 2:
                    toSymbol = new HollowSymbol();
                    toSymbol.setBackground(Color.black);
                    composite.addElement(toSymbol);
                    break;
                }
            } else {
                // No association ends: clear rolenames and end symbols.
                fromRolename.setLabel("");
                // If either end is missing, both labels and both symbols are cleared, so one end
                // is never shown alone.
                toRolename.setLabel("");
                if (fromSymbol != null) {
                    composite.removeElement(fromSymbol);
                    fromSymbol = null;
                }
                if (toSymbol != null) {
                    composite.removeElement(toSymbol);
                    toSymbol = null;
                }
            }
        }
        // Reached for every event other than a destroy event, including events from observables
        // that are not a ViewElementController, which skip the refresh above.
        super.update(obs, cmd);

    }


    public void reSize(){
        // Runs first; the placement below reads fromPoint and toPoint afterwards.
        super.reSize();
        int xDiff = toPoint.x - fromPoint.x;
        int yDiff = toPoint.y - fromPoint.y;

	// Labels are set to their preferred size first, because the offsets below use their widths and
	// heights.
	fromRolename.setAllocatedSize(fromRolename.getPreferredSize().width,
		fromRolename.getPreferredSize().height);
	toRolename.setAllocatedSize(toRolename.getPreferredSize().width,
		toRolename.getPreferredSize().height);

	int fromXOffset = 2;
	int fromYOffset = 2;
	int toXOffset = 2;
	int toYOffset = 2;

        // Each label sits 2 pixels from its endpoint, on the side that faces the other end. With
        // fromPoint (10,10), toPoint (110,60) and a 40 by 12 to label, the from label goes to
        // (12,12) and the to label to (68,46).
        if(xDiff < 0) fromXOffset = -fromRolename.getWidth() - 2;
        if(yDiff < 0) fromYOffset = -fromRolename.getHeight() - 2;

        // A negative xDiff or yDiff flips the sides on that axis, so each label stays between the
        // two points.
        if(xDiff < 0) toXOffset = 2;
        else toXOffset = -toRolename.getWidth() -2;
        if(yDiff < 0) toYOffset = 2;
        else toYOffset = -toRolename.getHeight() -2;

        fromRolename.setCoordinates(fromPoint.x + fromXOffset, fromPoint.y + fromYOffset);
        toRolename.setCoordinates(toPoint.x + toXOffset, toPoint.y + toYOffset);
    }

}
