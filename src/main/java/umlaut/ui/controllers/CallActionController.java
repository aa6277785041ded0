package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.datatypes.DefaultParser;
import umlaut.ui.datatypes.SynchronousKind;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class CallActionController extends ActionController {

	public int getClassId() {
		return 15;
	}
	
	public void visit(NodeVisitor visitor) {
	   visitor.visitCallAction(this);
	}
	
	public Object dispatch(Dispatcher visitor) {
	   return visitor.dispatchCallAction(this);
	}	
	
	// *********************************************
	// Attributs
	// *********************************************
	
	// Synchronous kind of the call.
	private SynchronousKind mode;
	/**
	 * Reports attribute 28, the same id that set() accepts to parse a mode from text.
	 */
	public void setMode(SynchronousKind mode) {
		this.mode = mode;
		setAttributeChanged(28);
	}
	public SynchronousKind getMode(){
		return this.mode;
	}

	/**
	 * Tries to set the value passed to the attribute passed.
	 * 
	 * @param attributId
	 *            the attribute number
	 * @param newValue
	 *            the new value of the attribute
	 * @return a boolean indicating if the value has changed or not
	 **/
	public boolean set(int attributId, String newValue) {

		// Only id 28 is handled here; any other id goes to ActionController. Handled ids return
		// true even when the parsed mode equals the current one.
		boolean hasChanged = true;
		switch (attributId) {
		case 28:
			setMode(DefaultParser.parseSynchronousKind(newValue));
			break;
		default:
			hasChanged = super.set(attributId, newValue);
		}

		return hasChanged;

	}	

	// *********************************************
	// Associations
	// *********************************************
	
	// Assoc to the called operation controller
	public AssociationToOne request;

	// Assoc to the operation controller (same association as request)
	public AssociationToOne operation;
	public OperationController getOperation() {
		return (OperationController) operation.getRhsObject();
	}
	public void setOperation(OperationController op) {
		operation.setRhsObject(op);
		setChanged();
	}
	
	// *********************************************
	// Constructor
	// *********************************************
	
	public CallActionController() {

		super();

		// Instanciating association respecting the controller hierarchy
		request = new AssociationToOne(this, "umlaut.ui.controllers.OperationController", "callAction");
		// operation is the same object as request, so setOperation and getOperation act on the
		// request association. Reassigning either field alone would separate them.
		operation = request;

	}
}
