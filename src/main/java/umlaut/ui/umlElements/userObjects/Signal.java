/*
 * Draws a signal as a cyan box with a name compartment over a list of its attributes, framed and
 * separated the same way as the data type figure. Each update from a ViewElementController, other
 * than a destroy event, refreshes the upright name. It then rebuilds the attribute list from the
 * SignalController.
 */
package umlaut.ui.umlElements.userObjects;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Observable;

import umlaut.ui.base.userObjects.StringList;
import umlaut.ui.base.userObjects.VBox;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.SignalController;
import umlaut.ui.controllers.StructuralFeatureController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.datatypes.ScopeKind;
import umlaut.ui.editors.NodeRenderer;

public class Signal extends VBox {
	public Signal() {
		super(true,0);
		setPadding(5,5);
		setBackground(Color.cyan);
		addElement(nameCompartment);
		addElement(attributeCompartment);
		setRectangularBorder();
		setSeparator();
	}
	public void update(Observable o,Object arg) {
		if (arg instanceof DestroyEvent) return;
		if (o instanceof ViewElementController) {
			SignalController controller = (SignalController)((ViewElementController)o).getModel();
			nameCompartment.setNameInItalic(false);
			nameCompartment.update(o,arg);
			// Cleared first, so each update replaces the old attribute lines instead of adding to
			// them.
			attributeCompartment.removeAllElements();
			for (Enumeration e = controller.getAttributes().elements(); e.hasMoreElements();) {
				StructuralFeatureController feature = (StructuralFeatureController)e.nextElement();
				// The flag is true only for features whose owner scope is CLASSIFIER.
				attributeCompartment.addElement(NodeRenderer.toString(feature),
						feature.getOwnerScope().get()==ScopeKind.CLASSIFIER);
			}
		}
	}
	private NameCompartment nameCompartment = new NameCompartment();
	private StringList attributeCompartment = new StringList(true,0);
}
