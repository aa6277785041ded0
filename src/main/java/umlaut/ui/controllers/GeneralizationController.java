/*
 * Models a generalization between a child element and a parent element, each held in a to-one
 * association paired with that element's generalization or specialization list. As a relationship
 * it runs from child to parent. When update receives a DestroyEvent it destroys itself, so the
 * destruction of an observed controller also takes this relation with it. The discriminator is
 * attribute 9 and starts as the text "discriminator".
 */
package umlaut.ui.controllers;

import java.util.Observable;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class GeneralizationController extends Controller implements RelationshipController {

    public Controller getFromObject() {
	return this.getChild();
    }

    public Controller getToObject() {
	return this.getParent();
    }

    /**
     * Any notification other than a DestroyEvent is ignored.
     */
    public void update(Observable obs, Object arg) {
	if (arg instanceof DestroyEvent) {
	    this.destroy();
	}
    }


    public int getClassId() {
	return 41;
    }

    public String getDiscriminator() {
	return this.discriminator;
    }

    public void setDiscriminator(String str) {
	this.discriminator = str;
	this.setAttributeChanged(9);
    }


    public void setParent( GeneralizableController g  ) {
    	this.parent.setRhsObject(g);
    	this.setChanged();
    }


    public GeneralizableController getParent()  {
    	return (GeneralizableController) this.parent.getRhsObject();
    }


    public void setChild( GeneralizableController g ) {
    	this.child.setRhsObject(g);
    	this.setChanged();
    }


    public GeneralizableController getChild()  {
    	return (GeneralizableController) this.child.getRhsObject();
    }


    public void visit(NodeVisitor visitor) {
	visitor.visitGeneralization(this);
    }


    public Object dispatch(Dispatcher visitor) {
	return visitor.dispatchGeneralization(this);
    }

    public boolean set(int attr, String str) {
	boolean b = true;
	switch (attr) {
	case 9:
	    this.setDiscriminator(str);
	    break;
	default:
	    b = super.set(attr, str);
	}
	return b;
    }


    /**
     * Only the "child" role is handled here; the parent and every other role go to the superclass.
     * The object is cast, so anything that is not a GeneralizableController throws
     * ClassCastException.
     */
    public boolean add(String role, Controller o) {
	boolean b = true;

	if (role.equals("child")) {
	    this.setChild(((GeneralizableController) o));
	}
	else
	    b = super.add(role, o);

	return b;
    }




    public AssociationToOne child
	= new AssociationToOne(this, "umlaut.ui.controllers.GeneralizableController", "generalization"); 

    public AssociationToOne parent
	= new AssociationToOne(this, "umlaut.ui.controllers.GeneralizableController", "specialization");

    private String discriminator = new String("discriminator");

}
