package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;
import java.util.Observable;

import umlaut.ui.base.userObjects.ArrowSymbol;
import umlaut.ui.base.userObjects.HeirSymbol;
import umlaut.ui.base.userObjects.HollowSymbol;
import umlaut.ui.base.userObjects.StringObject;
import umlaut.ui.controllers.AssociationController;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.AssociationEndRoleController;
import umlaut.ui.controllers.AssociationRoleController;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.datatypes.OrderingKind;
import umlaut.ui.diagrams.NewDiagram;

/**
 * The association role UI element, derived from UmlRelationship. It observes
 * its controller and shows the role names and end symbols of the base
 * association ends.
 * 
 * @see umlaut.ui.base.userObjects.StringObject
 */

public class UmlAssociationRole extends UmlRelationship {

	/**
	 * The class constructor.
	 * 
	 * @param controller
	 *            The supplied controller object.
	 */
	public UmlAssociationRole(NewDiagram diagram,
			ViewElementController controller) {
		// The role name labels are created after the superclass constructor, so update must not
		// run before they exist.
		super(diagram, controller);

		// the initial creation of the relationship involves the
		// creation of the objects that will reside on the relationship's
		// line, for example a fromRolename and toRolename
		fromRolename = new StringObject("");
		fromRolename.setForeground(Color.blue);
		composite.addElement(fromRolename);

		toRolename = new StringObject("");
		toRolename.setForeground(Color.blue);
		composite.addElement(toRolename);

		// and then we do the rest
		update(controller, null);
	}

	/**
	 * Implementation of the update operation to support the Observer pattern.
	 * It describes how the observing UI element reacts to any changes in its
	 * model object.
	 * 
	 * @param o
	 *            The notifying object.
	 * @param arg
	 *            The supplied argument.
	 */
	public void update(Observable o, Object arg) {
		// Destroy events go straight to the superclass, without touching the labels or symbols.
		if (arg instanceof DestroyEvent) {
			super.update(o, arg);
			return;
		}
		// we react to any change in the element's model object
		if (o instanceof ViewElementController) {
			// Erases the old drawing before labels and symbols change, so stale figures don't stay
			// on screen.
			undraw();

			// The role ends are taken as AssociationEndRoleController, and labels and symbols come
			// from the base ends they point to.
			AssociationController a = (AssociationRoleController) ((ViewElementController) o)
					.getModel();

			AssociationEndController from = ((AssociationEndRoleController) a
					.getFromAssociationEnd()).getBase();
			AssociationEndController to = ((AssociationEndRoleController) a
					.getToAssociationEnd()).getBase();
			// A base end is missing when the role has no base association, and that case clears
			// everything below.
			if (from != null && to != null) {
				// we simply set the name of the from and to roles
				fromRolename.setLabel(from.getName()
						+ ((from.getOrdering().get() == OrderingKind.ORDERED) ? " {ordered}"
								: ""));
				toRolename.setLabel(to.getName()
						+ ((to.getOrdering().get() == OrderingKind.ORDERED) ? " {ordered}"
								: ""));

				// now for the sake of completeness we add any special
				// associationEnd symbols
				// we check the from role symbol first
				if (fromSymbol != null) {
					// The old symbol is removed before a new one is chosen, so each end carries at
					// most one symbol.
					composite.removeElement(fromSymbol);
					fromSymbol = null;
				}
				// Kind 0 draws an arrow only when the end is navigable. Kinds 1 and 2 draw a white
				// or black hollow symbol, and kind 3 draws an heir symbol.
				switch (from.getAggregation().get()) {
				case 0:
					if (from.isNavigable()) {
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

				// then the toSymbol symbol
				if (toSymbol != null) {
					composite.removeElement(toSymbol);
					toSymbol = null;
				}
				// Unlike the from end, the to end has no case 3, so kind 3 leaves it without a
				// symbol.
				switch (to.getAggregation().get()) {
				case 0:
					if (to.isNavigable()) {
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
				// if we have a naked associationRole let's remove
				// all of the associationEnd symbols (if any)
				fromRolename.setLabel("");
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
		// Runs after the labels are refreshed, so the superclass sees the current text.
		super.update(o, arg);
	}

	/**
	 * Calculates the correct size.
	 */
	public void reSize() {
		// let the ancestor set the size, this is good enough
		super.reSize();
		// then take care of the position of the roleNames
		int dx = toPoint.x - fromPoint.x;
		// The signs of dx and dy decide on which side of each endpoint its label sits.
		int dy = toPoint.y - fromPoint.y;

		// set the correct size
		fromRolename.setAllocatedSize(fromRolename.getPreferredSize().width,
				fromRolename.getPreferredSize().height);
		// then the toRole
		toRolename.setAllocatedSize(toRolename.getPreferredSize().width,
				toRolename.getPreferredSize().height);

		// where do we place the fromRole?
		int rx = 2;
		// Each label sits 2 pixels off its endpoint, on the side away from the line. For example,
		// with dx greater than 0 the from label starts at from.x+2 and the to label ends 2 pixels
		// before to.x.
		if (dx < 0)
			rx = -fromRolename.getWidth() - 2;
		int ry = 2;
		if (dy < 0)
			ry = -fromRolename.getHeight() - 2;
		// and the toRole?
		int tx = -toRolename.getWidth() - 2;
		if (dx < 0)
			tx = 2;
		int ty = -toRolename.getHeight() - 2;
		if (dy < 0)
			ty = 2;
		// set the correct location
		fromRolename.setCoordinates(fromPoint.x + rx, fromPoint.y + ry);
		// then the toRole
		toRolename.setCoordinates(toPoint.x + tx, toPoint.y + ty);
	}

	// /////
	// VARIABLE DECLARATION
	// /////
	private StringObject fromRolename;

	/**
	 * Labels for the role names of the two base ends.
	 */
	private StringObject toRolename;
}
