/*
 * Draws an object instance as a white rectangular box with its name separated from a list of its
 * slot values. An update from a ViewElementController rebuilds the slot list from the
 * ObjectController. It then sets the border width to 3 when any of the object's classifiers is an
 * active class, and to 1 otherwise.
 */
package umlaut.ui.umlElements.userObjects;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Observable;

import umlaut.ui.base.userObjects.StringList;
import umlaut.ui.base.userObjects.VBox;
import umlaut.ui.controllers.AttributeLinkController;
import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.ObjectController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.datatypes.ScopeKind;
import umlaut.ui.editors.NodeRenderer;

public class UserObject extends VBox {
	public UserObject() {
		super(false,0);
		setRectangularBorder();
		setBackground(Color.white);
		addElement(nameCompartment);
		addElement(attributes);
		setSeparator();
	}
	public void update(Observable o,Object arg) {
		if (o instanceof ViewElementController) {
			ObjectController controller = (ObjectController)((ViewElementController)o).getModel();
			nameCompartment.update(o,arg);
			attributes.removeAllElements();
			for (Enumeration e = controller.slot.elements(); e.hasMoreElements();) {
				AttributeLinkController attr = (AttributeLinkController)e.nextElement();
				// Scope is read from the slot's attribute, not from the link itself, so a slot is
				// flagged when its attribute is classifier-scoped.
				boolean classifierScope = attr.getAttribute().getOwnerScope().get() == ScopeKind.CLASSIFIER;
				attributes.addElement(NodeRenderer.toString(attr),classifierScope);
			}
			boolean isActive = false;
			// The loop stops at the first ClassController that reports active; classifiers that
			// are not ClassControllers never make it active.
			for (Enumeration e = controller.classifier.elements();e.hasMoreElements()&&!isActive;) {
				Object cls = e.nextElement();
				if (cls instanceof ClassController)
					isActive = ((ClassController)cls).isActive();
			}
			if (isActive) setBorderWidth(3);
			else setBorderWidth(1);
		}
	}
	private NameCompartment nameCompartment = new NameCompartment();
	private StringList attributes = new StringList(true,0);
}
