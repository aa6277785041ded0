/*
 * Draws a data type as a cyan box, framed by a rectangular border, with a name compartment
 * separated from a list of its operations. Each update from a ViewElementController, other than a
 * destroy event, turns off the name's italics and refreshes the name. It then rebuilds the
 * operation list from the DataTypeController, one rendered line per operation.
 */
package umlaut.ui.umlElements.userObjects;

import java.awt.Color;
import java.util.Enumeration;
import java.util.Observable;

import umlaut.ui.base.userObjects.StringList;
import umlaut.ui.base.userObjects.VBox;
import umlaut.ui.controllers.DataTypeController;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.OperationController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.datatypes.ScopeKind;
import umlaut.ui.editors.NodeRenderer;

public class DataType extends VBox {
	public DataType() {
		super(true,0);
		setPadding(5,5);
		setBackground(Color.cyan);
		addElement(nameCompartment);
		addElement(operationsCompartment);
		setRectangularBorder();
		setSeparator();
	}
	public void update(Observable o,Object arg) {
		if (arg instanceof DestroyEvent) return;
		if (o instanceof ViewElementController) {
			DataTypeController controller = (DataTypeController)((ViewElementController)o).getModel();
			nameCompartment.setNameInItalic(false);
			nameCompartment.update(o,arg);
			// The list is cleared before refilling, so repeated updates replace the entries
			// instead of appending duplicates.
			operationsCompartment.removeAllElements();
			for (Enumeration e = controller.getOperations().elements(); e.hasMoreElements();) {
				OperationController op = (OperationController)e.nextElement();
				// The flag is true only for operations whose owner scope is CLASSIFIER.
				operationsCompartment.addElement(NodeRenderer.toString(op),
						op.getOwnerScope().get()==ScopeKind.CLASSIFIER);
			}
		}
	}
	private NameCompartment nameCompartment = new NameCompartment();
	private StringList operationsCompartment = new StringList(true,0);
}
