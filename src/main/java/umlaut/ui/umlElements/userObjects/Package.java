/*
 * Draws a package as a white 40 by 16 tab stacked above a rectangular-bordered body that holds the
 * name and a vertical spacer. Only the name compartment changes on updates, and destroy events are
 * ignored.
 */
package umlaut.ui.umlElements.userObjects;

import java.awt.Color;
import java.awt.Dimension;
import java.util.Observable;

import umlaut.ui.base.userObjects.Rectangle;
import umlaut.ui.base.userObjects.VBox;
import umlaut.ui.base.userObjects.VSpace;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.PackageController;
import umlaut.ui.controllers.ViewElementController;

public class Package extends VBox {
	public Package() {
		super(false,0);
		// The tab is marked non-shrinkable and is added first, so it sits above the body in the
		// outer box.
		tabCompartment.setShrinkable(false);
		tabCompartment.setBackground(Color.white);
		addElement(tabCompartment);
		VBox vbox = new VBox(true,0);
		vbox.setRectangularBorder();
		vbox.setBackground(null);
		vbox.addElement(nameCompartment);
		// The VSpace pads the body below the name.
		vbox.addElement(new VSpace());
		addElement(vbox);
	}
	public void update(Observable o,Object arg) {
		if (arg instanceof DestroyEvent) return;
		if (o instanceof ViewElementController) {
			PackageController controller = (PackageController)((ViewElementController)o).getModel();
			nameCompartment.update(o,arg);
		}
	}
	public Dimension getMinimumSize() {
		return new Dimension(60,40);
	}
	private Rectangle tabCompartment = new Rectangle(40,16);
	private NameCompartment nameCompartment = new NameCompartment();
}
