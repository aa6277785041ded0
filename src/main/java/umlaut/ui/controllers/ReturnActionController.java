/*
 * An action controller with class id 68, whose visit and dispatch forward to the return-action
 * hooks.
 */
package umlaut.ui.controllers;

import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public 
class ReturnActionController extends ActionController {

    public int getClassId() { return 68; }

    public void visit(NodeVisitor v) { 
	v.visitReturnAction(this); 
    }

    public Object dispatch(Dispatcher v) { 
	return v.dispatchReturnAction(this); 
    }

}
