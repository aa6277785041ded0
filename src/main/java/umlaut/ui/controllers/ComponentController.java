/*
 * Component controller: a classifier reporting class id 25 whose visitor calls route to the
 * component methods.
 */
package umlaut.ui.controllers;

import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class ComponentController extends ClassifierController {

	public int getClassId() {
		return 25;
	}
	
	public void visit(NodeVisitor visitor) {
	   visitor.visitComponent(this);
	}
	
	public Object dispatch(Dispatcher visitor) {
	   return visitor.dispatchComponent(this);
	}

}
