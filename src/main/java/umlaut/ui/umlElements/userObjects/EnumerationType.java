/*
 * Draws an enumeration as a cyan box with a rectangular border, holding a name compartment, a
 * separator and the list of literal names. Each update from a ViewElementController resets italic,
 * refreshes the name and rebuilds the literal list from the EnumerationController, and a
 * DestroyEvent is ignored.
 */
package umlaut.ui.umlElements.userObjects;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Observable;

import umlaut.ui.base.userObjects.StringList;
import umlaut.ui.base.userObjects.VBox;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.EnumerationController;
import umlaut.ui.controllers.EnumerationLiteralController;
import umlaut.ui.controllers.ViewElementController;

/**
 * Cyan box with a name compartment above the list of literals, with a separator and a
 * rectangular border.
 */
public class EnumerationType extends VBox {
	public EnumerationType() {
		super(true,0);
		setPadding(5,5);
		setBackground(Color.cyan);
		addElement(nameCompartment);
		addElement(literalsCompartment);
		setRectangularBorder();
		setSeparator();
	}
	public void update(Observable o,Object arg) {
		if (arg instanceof DestroyEvent) return;
		if (o instanceof ViewElementController) {
			EnumerationController controller = (EnumerationController)((ViewElementController)o).getModel();
			// This must come before the compartment's update, which can only switch italic on, so
			// an earlier abstract state does not linger.
			nameCompartment.setNameInItalic(false);
			nameCompartment.update(o,arg);
			// Rebuilt on each update, so removed literals drop out.
			literalsCompartment.removeAllElements();
			for (Enumeration e = controller.getLiterals().elements(); e.hasMoreElements();) {
				EnumerationLiteralController literal = (EnumerationLiteralController)e.nextElement();
				// Literals are listed in the order the controller's collection enumerates them.
				literalsCompartment.addElement(literal.getName(),false);
			}
		}
	}
	private NameCompartment nameCompartment = new NameCompartment();
	private StringList literalsCompartment = new StringList(true,0);
}
