/*
 * Constraint controller: class id 27, a BooleanExpression body reported as attribute 3, and a
 * to-many constrainedElement link that accepts any Controller under the role string constraint.
 * Text input through set(int, String) is wrapped in a new BooleanExpression.
 */
package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.datatypes.BooleanExpression;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class ConstraintController extends Controller {
	
	public int getClassId() {
		return 27;
	}
	
	// *********************************************
	// Associations
	// *********************************************
	
	// Constrained elements may be required for their specification.
	public AssociationToMany constrainedElement;

	// *********************************************
	// Attributes
	// *********************************************
	
	// Specifies the statement of the constraint
	private BooleanExpression body;
	public void setBody(BooleanExpression cBoolExpr){
		body = cBoolExpr;
		setAttributeChanged(3);
	}	
	public BooleanExpression getBody(){
		return body;
	}

	public void visit(NodeVisitor visitor) {
	   visitor.visitConstraint(this);
	}
	
	public Object dispatch(Dispatcher visitor) {
	   return visitor.dispatchConstraint(this);
	}	

	// *********************************************
	// Methods
	// *********************************************

	public ConstraintController() {
		super();
		
		this.constrainedElement = new AssociationToMany(this, "umlaut.ui.controllers.Controller", "constraint");
		// The body is assigned directly rather than through setBody, so this line reports no
		// attribute change, and getBody returns a non-null value until null is set.
		body = new BooleanExpression();
	}	
	
	public void addConstrainedElement(Controller constrainedElement){
		this.constrainedElement.addRhsObject(constrainedElement);
		setChanged();
	}
	
	public Vector getConstrainedElements(){
		return (Vector) constrainedElement.getRhsObjects();
	}
	
	public boolean set(int attributId, String newValue) {

		boolean hasChanged = true;
		switch (attributId) {
		// Any id 3 input counts as changed, even when it matches the current body; other ids
		// return whatever the superclass reports.
		case 3:
			setBody(new BooleanExpression(newValue));
			break;
		default:
			hasChanged = super.set(attributId, newValue);
		}

		return hasChanged;

	}
}
