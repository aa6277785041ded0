/*
 * Stores a specification string, a polymorphic flag and a call concurrency kind. It also holds
 * to-many links to call events, call actions, implementing methods and collaborations. Each typed
 * setter stores its value and reports a numeric attribute code. The set method parses text for
 * those same codes and calls the setters, so both paths report changes the same way.
 */
package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.datatypes.CallConcurrencyKind;
import umlaut.ui.datatypes.DefaultParser;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

/**
 * An object or value used to refer to behavioural features.
 * An operation is a service that can be requested from an object 
 * to affect behaviour.
 */
public 
class OperationController extends BehavioralFeatureController {

    public int getClassId() { return 59; }

    /**
     * Creates concurrency and specification so their getters return objects before any setter
     * runs; isPolymorphic keeps its default of false.
     */
    public OperationController() {
	concurrency = new CallConcurrencyKind();
	specification = new String();
    }

    /**
     * Reads the same field as getConcurrency; the two accessors are interchangeable.
     */
    public CallConcurrencyKind getConcurrencyKind() {
	return concurrency;
    }

    public String getSpecification() {
	return specification;
    }

    public void setSpecification(String name) {
	specification = name;
	setAttributeChanged(34);
    }

    /**
     * The back role of the method association is specification, matching the field of that name in
     * MethodController.
     */
    public void addMethod(MethodController m) {
        method.addRhsObject(m);
	setChanged();
    }

    public Vector getMethods() { 
	return (Vector) method.getRhsObjects();
    }

    public void setPolymorphic(boolean b) { 
	isPolymorphic = b; 
	setAttributeChanged(23);
    }
    public boolean isPolymorphic() { return isPolymorphic; }
    
    public void setConcurrency(CallConcurrencyKind k) { 
	concurrency = k; 
	setAttributeChanged(6);
    }

    public CallConcurrencyKind getConcurrency() { return concurrency; }

    public void visit(NodeVisitor v) { v.visitOperation(this); }

    public Object dispatch(Dispatcher v) { return v.dispatchOperation(this); }

    /**
     * For example, set(23, "TRUE") stores true because Boolean.valueOf ignores case, while "yes"
     * stores false. Code 6 text goes through DefaultParser.parseCallConcurrencyKind. Handled codes
     * return true; other codes return the superclass's answer.
     */
    public boolean set(int attr, String value) {
	switch(attr) {

	case 34:
	    setSpecification(value);
	    return true;

	case 23:
	    setPolymorphic((Boolean.valueOf(value)).booleanValue());
	    return true;

	case 6:
	    setConcurrency(DefaultParser.parseCallConcurrencyKind(value));
	    return true;

	default:
	    return super.set(attr, value);
	}
    }

    public AssociationToMany occurrence =
        new AssociationToMany(this,
            "umlaut.ui.controllers.CallEventController",
            "operation");

    public AssociationToMany callAction =
        new AssociationToMany(this,
            "umlaut.ui.controllers.CallActionController",
            "request");

    public AssociationToMany method =
        new AssociationToMany(this,
            "umlaut.ui.controllers.MethodController",
            "specification");

    public AssociationToMany collaboration =
        new AssociationToMany(this,
            "umlaut.ui.controllers.CollaborationController",
            "representedOperation");

    private boolean isPolymorphic;
    private CallConcurrencyKind concurrency;
    private String specification;

}
