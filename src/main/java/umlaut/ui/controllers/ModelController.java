/*
 * A package variant with its own class id, 53, whose visit and dispatch go to model-specific
 * hooks.
 */
package umlaut.ui.controllers;

import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public 
class ModelController extends PackageController {

    public int getClassId() { return 53; }

    public void visit(NodeVisitor nv) {
	nv.visitModel(this);
    }

    public Object dispatch(Dispatcher v) { 
	return v.dispatchModel(this);
    }

}
