/*
 * Treats an interface as a classifier with its own class id, and sends visitor and dispatcher
 * calls to the interface-specific methods.
 */
package umlaut.ui.controllers;

import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class InterfaceController extends ClassifierController {

    public int getClassId() {
	return 45;
    }

    public void visit(NodeVisitor visitor) {
	visitor.visitInterface(this);
    }


    public Object dispatch(Dispatcher visitor) {
	return visitor.dispatchInterface(this);
    }

}
