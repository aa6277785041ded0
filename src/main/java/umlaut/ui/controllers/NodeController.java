package umlaut.ui.controllers;

import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

/**
 * NodeController represents computational hardware in the system, 
 * by either physical components or real processing units.
 */
public 
class NodeController extends ClassifierController {

    public int getClassId() { return 56; }

    /**
     * Routes to visitNode, so visitors handle nodes apart from other classifiers.
     */
    public void visit(NodeVisitor v) { 
	v.visitNode(this); }

    public Object dispatch(Dispatcher v) { 
	return v.dispatchNode(this); }    
}
