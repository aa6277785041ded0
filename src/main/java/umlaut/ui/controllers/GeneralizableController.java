/*
 * Abstract base for elements that can take part in generalization. It holds the abstract, leaf and
 * root flags, reported as attributes 14, 19 and 20. Its two to-many lists both hold
 * GeneralizationController objects. The generalization list pairs with each relation's "child"
 * field and the specialization list with its "parent" field, so the first holds relations where
 * this element is the child and the second holds those where it is the parent.
 */
package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;

public abstract class GeneralizableController extends Controller {

    protected GeneralizableController() {
    }

    public int getClassId() {
	return 40;
    }

    public boolean isAbstract() {
	return this.isAbstract;
    }

    public void setAbstract(boolean abstrct) {
	this.isAbstract = abstrct;
	this.setAttributeChanged(14);
    }

    public boolean isLeaf() {
	return this.isLeaf;
    }

    public void setLeaf(boolean leaf) {
	this.isLeaf = leaf;
	this.setAttributeChanged(19);
    }

    public boolean isRoot() {
	return this.isRoot;
    }

    public void setRoot(boolean root) {
	this.isRoot = root;
	this.setAttributeChanged(20);
    }


    public void addGeneralization(GeneralizationController g) {
	this.generalization.addRhsObject(g);
	this.setChanged();
    }

    public void removeGeneralization(GeneralizationController g) {
	this.generalization.removeRhsObject(g);
	this.setChanged();
    }

    public void addSpecialization(GeneralizationController g) {
	this.specialization.addRhsObject(g);
	this.setChanged();
    }

    public void removeSpecialization(GeneralizationController g) {
	this.specialization.removeRhsObject(g);
	this.setChanged();
    }

    public Vector getGeneralizations() {
	return (Vector) this.generalization.getRhsObjects();
    }

    public Vector getSpecializations() {
	return (Vector) this.specialization.getRhsObjects();
    }


    /**
     * An element cannot be deleted while it takes part in any generalization on either side, on
     * top of whatever the superclass checks.
     */
    public boolean isDeletable() {
	return super.isDeletable() && this.getGeneralizations().isEmpty()
	    && this.getSpecializations().isEmpty();
    }


    /**
     * Boolean.valueOf treats only "true", in any letter case, as true. Any other text, including
     * null, sets the flag to false, so "yes" clears it. Any other code goes to the superclass.
     */
    public boolean set(int attr, String str) {
	boolean b = true;
	
	switch (attr) {
	case 14:
	    this.setAbstract(Boolean.valueOf(str).booleanValue());
	    break;
	case 19:
	    this.setLeaf(Boolean.valueOf(str).booleanValue());
	    break;
	case 20:
	    this.setRoot(Boolean.valueOf(str).booleanValue());
	    break;
	default:
	    b = super.set(attr, str);
	}
	return b;
    }



    public AssociationToMany generalization 
	= new AssociationToMany(this, "umlaut.ui.controllers.GeneralizationController", "child"); 

    public AssociationToMany specialization 
	= new AssociationToMany(this, "umlaut.ui.controllers.GeneralizationController", "parent"); 

    /**
     * Package-private flags, false until set.
     */
    boolean isAbstract;
    boolean isLeaf;
    boolean isRoot;

}
