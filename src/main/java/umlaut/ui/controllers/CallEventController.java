/*
 * Call event controller: an event with class id 16 that links to one operation through a to-one
 * association under the role string occurrence. getOperation and setOperation wrap that
 * association, and both visitor entry points route to the call-event methods.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class CallEventController extends EventController {

	public int getClassId() {
		return 16;
	}
	
	// *********************************************
	// Associations
	// *********************************************

	// The operation that may be invoked by the triggering operation event.
	public AssociationToOne operation;
	public OperationController getOperation() {
		return (OperationController) operation.getRhsObject();
	}
	/**
	 * Replaces the linked operation, then flags the controller as changed; getOperation casts the
	 * target back, so only OperationController targets are expected here.
	 */
	public void setOperation(OperationController op) {
		operation.setRhsObject(op);
		setChanged();
	}
	
	public void visit(NodeVisitor visitor) {
	   visitor.visitCallEvent(this);
	}
	
	public Object dispatch(Dispatcher visitor) {
	   return visitor.dispatchCallEvent(this);
	}	

	// *********************************************
	// Constructor
	// *********************************************

	public CallEventController() {

		super();

		// Instanciating association respecting the controller hierarchy
		operation = new AssociationToOne(
				this,
				"umlaut.ui.controllers.OperationController",
				"occurrence");

	}
}
