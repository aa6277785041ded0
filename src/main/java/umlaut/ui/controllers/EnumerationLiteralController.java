/*
 * Models one literal of an enumeration, linked to it through a to-one association paired with the
 * enumeration's "literal" field. Setting the enumeration marks the literal changed, and visitor
 * and dispatcher calls go to the literal-specific methods.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class EnumerationLiteralController extends Controller {

    public int getClassId() {
	return 36;
    }

    public EnumerationController getEnumeration() {
	return (EnumerationController) this.enumeration.getRhsObject();
    }

    public void setEnumeration( EnumerationController e ) {
	this.enumeration.setRhsObject(e);
	this.setChanged();
    }


    public void visit(NodeVisitor visitor) {
	visitor.visitEnumerationLiteral(this);
    }


    public Object dispatch(Dispatcher visitor) {
	return visitor.dispatchEnumerationLiteral(this);
    }


    public AssociationToOne enumeration 
	= new AssociationToOne(this, "umlaut.ui.controllers.EnumerationController", "literal");

}
