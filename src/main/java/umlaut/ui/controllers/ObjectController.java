/*
 * An instance controller with class id 57, whose visit and dispatch forward to the object-specific
 * hooks.
 */
package umlaut.ui.controllers;

import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public 
class ObjectController extends InstanceController {

    public int getClassId() { return 57; }

    public void visit(NodeVisitor v) { v.visitObject(this); }

    public Object dispatch(Dispatcher v) { return v.dispatchObject(this); }    

}
