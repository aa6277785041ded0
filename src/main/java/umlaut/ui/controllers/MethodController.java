/*
 * Stores a procedure body and a to-one link to the operation this method implements. The set
 * method takes attribute code 3 as body text and passes other codes to the superclass.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.datatypes.ProcedureExpression;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

/**
 * A concrete implementation of a behavioural feature that 
 * describes how a specific classifier performs a particular behaviour.
 */
public 
class MethodController extends BehavioralFeatureController {

    public int getClassId() { return 52; }

    public void visit(NodeVisitor v) { 
	v.visitMethod(this); 
    }

    public Object dispatch(Dispatcher v) { 
	return v.dispatchMethod(this); 
    }

    /**
     * Links the operation with addRhsObject rather than setRhsObject, then calls setChanged.
     */
    public void setSpecification(OperationController operation) {
	specification.addRhsObject(operation);
	setChanged();
    }

    public OperationController getSpecification() {
	return (OperationController) specification.getRhsObject();
    }

    public ProcedureExpression getBody() {
	return body;
    }

    public void setBody(ProcedureExpression de) {
	body = de;
	setAttributeChanged(3);	    
    }

    /**
     * Code 3 rebuilds the body with the ProcedureExpression constructor and goes through setBody,
     * so the change is reported with the same code. Unknown codes defer to the superclass, whose
     * result is returned.
     */
    public boolean set(int attr, String value) {
	switch(attr) {

	case 3:
	    setBody(new ProcedureExpression(value));
	    return true;

	default:
	    return super.set(attr, value);
	}
    }

    public AssociationToOne specification =
        new AssociationToOne(this,
            "umlaut.ui.controllers.OperationController",
            "method");

    /**
     * Starts as an empty ProcedureExpression, so getBody has a value before setBody is first
     * called.
     */
    private ProcedureExpression body = new ProcedureExpression();

}
