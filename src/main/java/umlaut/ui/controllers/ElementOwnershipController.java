/*
 * Records that a model element is owned by a namespace with a given visibility, which starts as
 * VisibilityKind(0) and is exposed as attribute 39. destroy sends a DestroyEvent to the observers
 * before detaching them. When the controller has an external id, destroy also prints a DELETE line
 * for it.
 */
package umlaut.ui.controllers;

import umlaut.ui.datatypes.DefaultParser;
import umlaut.ui.datatypes.VisibilityKind;
import umlaut.ui.interpreter.UmlautOutputFilter;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class ElementOwnershipController extends Controller {

    private Controller modelElement;
    private NamespaceController namespace;
    private VisibilityKind visibility = new VisibilityKind(0);

    public int getClassId() {
	return 33;
    }

    public void visit(NodeVisitor visitor) {
	visitor.visitElementOwnership(this);
    }
 
    public Object dispatch(Dispatcher visitor) {
	// Returns null without calling the dispatcher, while visit does reach the visitor.
	return null;
    }


    public VisibilityKind getVisibility() {
	return this.visibility;
    }

    /**
     * setChanged must come before notifyObservers, or Observable sends nothing. deleteObservers
     * runs only after the DestroyEvent has gone out, so every attached observer still receives it.
     */
    public void destroy() {
	DestroyEvent destroyEvent = new DestroyEvent(this);
	this.delete();
	this.setChanged();
	this.notifyObservers(destroyEvent);
	this.deleteObservers();
	if (this.getExternalId() != null)
	    UmlautOutputFilter.println("DELETE " + this.getExternalId());
    }

    public void setVisibility(VisibilityKind visibility) {
	this.visibility = visibility;
	this.setAttributeChanged(39);
    }

    public boolean set(int attr, String str) {
	boolean b = true;
	switch (attr) {
	case 39:
	    this.setVisibility(DefaultParser.parseVisibilityKind(str));
	    break;

	default:
	    b = super.set(attr, str);
	}
	return b;
    }

    public Controller getModelElement() {
	return this.modelElement;
    }

    public NamespaceController getNamespace() {
	return this.namespace;
    }

    public void setModelElement( Controller me ) {
    	this.modelElement = me;
    }

    /**
     * Marks the controller changed without notifying anyone, while setModelElement marks nothing.
     */
    public void setNamespace( NamespaceController n  ) {
    	this.namespace = n;
    	this.setChanged();
    }

}
