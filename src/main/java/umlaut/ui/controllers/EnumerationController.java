/*
 * Models an enumeration data type whose literals are kept in a to-many association paired with
 * each literal's "enumeration" field. Adding a literal marks the controller changed, and visitor
 * and dispatcher calls go to the enumeration-specific methods.
 */
package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class EnumerationController extends DataTypeController {

    public int getClassId() {
	return 35;
    }


    public Vector getLiterals() {
	return (Vector) this.literal.getRhsObjects();
    }

    public synchronized void addLiteral(EnumerationLiteralController ec) {
	this.literal.addRhsObject(ec);
	this.setChanged();
    }


    public void visit(NodeVisitor visitor) {
	visitor.visitEnumeration(this);
    }


    public Object dispatch(Dispatcher visitor) {
	return visitor.dispatchEnumeration(this);
    }


    /**
     * Although declared after the methods, this initializer runs during construction, before any
     * method can use the field.
     */
    public AssociationToMany literal 
	= new AssociationToMany(this, "umlaut.ui.controllers.EnumerationLiteralController", "enumeration");

}
