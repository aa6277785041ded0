/*
 * Draws a node as a VBox with a NodeBorder and no background, holding only a name compartment. The
 * name is refreshed on every update from a ViewElementController except a destroy event.
 */
package umlaut.ui.umlElements.userObjects;

import java.awt.Dimension;
import java.util.Observable;

import umlaut.ui.base.userObjects.NodeBorder;
import umlaut.ui.base.userObjects.VBox;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.NodeController;
import umlaut.ui.controllers.ViewElementController;

public class Node extends VBox {
	public Node() {
		super(false,0);
		setBorder(new NodeBorder());
		setBackground(null);
		addElement(nameCompartment);
	}
	public void update(Observable o,Object arg) {
		if (arg instanceof DestroyEvent) return;
		if (o instanceof ViewElementController) {
			NodeController controller = (NodeController)((ViewElementController)o).getModel();
			nameCompartment.update(o,arg);
		}
	}
	/**
	 * A fixed layout floor of 40 wide by 40 high, whatever the name holds.
	 */
	public Dimension getMinimumSize() {
		return new Dimension(40,40);
	}
	private NameCompartment nameCompartment = new NameCompartment();
}
