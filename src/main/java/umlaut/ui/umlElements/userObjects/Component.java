/*
 * Draws a component figure: a white VBox with a ComponentBorder holding a single name compartment.
 * The name is refreshed whenever the observed ViewElementController reports a change other than a
 * destroy event.
 */
package umlaut.ui.umlElements.userObjects;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Observable;

import umlaut.ui.base.userObjects.ComponentBorder;
import umlaut.ui.base.userObjects.VBox;
import umlaut.ui.controllers.ComponentController;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.ViewElementController;

public class Component extends VBox {
	public Component() {
		super(false,0);
		setBorder(new ComponentBorder());
		setBackground(Color.white);
		addElement(nameCompartment);
	}
	public void update(Observable o,Object arg) {
		// Destroy notifications return at once, so the figure is not refreshed from an element
		// that is going away.
		if (arg instanceof DestroyEvent) return;
		if (o instanceof ViewElementController) {
			ComponentController controller = (ComponentController)((ViewElementController)o).getModel();
			nameCompartment.update(o,arg);
		}
	}
	public Dimension getMinimumSize() {
		return new Dimension(60,50);
	}
	private NameCompartment nameCompartment = new NameCompartment();
}
