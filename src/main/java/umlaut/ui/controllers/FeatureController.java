/*
 * Abstract base for features owned by a classifier. It holds visibility as attribute 39, starting
 * at VisibilityKind(2), and owner scope as attribute 31, starting at ScopeKind(1), and set parses
 * both from text. The owner is a to-one association paired with the classifier's "feature" field.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.datatypes.DefaultParser;
import umlaut.ui.datatypes.ScopeKind;
import umlaut.ui.datatypes.VisibilityKind;

public abstract class FeatureController extends Controller {

    protected FeatureController() {
    }

    public int getClassId() {
	return 39;
    }


    public void setVisibility(VisibilityKind visibility) {
 	this.visibility = visibility;
 	this.setAttributeChanged(39);
    }
    

    public VisibilityKind getVisibility() {
 	return this.visibility;
    }

    public void setOwnerScope(ScopeKind scope) {
	this.ownerScope = scope;
 	this.setAttributeChanged(31);
    }

    public ScopeKind getOwnerScope() {
	return this.ownerScope;
    }

    public ClassifierController getOwner() {
	return (ClassifierController) this.owner.getRhsObject();
    }

    /**
     * Resolves the package through the owner, so an owner must be set first.
     */
    public PackageController getPackage() {
	return this.getOwner().getPackage();
    }

    /**
     * Unlike the visibility and scope setters, changing the owner neither marks the controller
     * changed nor reports an attribute.
     */
    public void setOwner( ClassifierController c ) {
	this.owner.setRhsObject(c);
    }

    public boolean set(int attr, String str) {
	boolean b = true;
	switch (attr) {
	case 39:
	    this.setVisibility(DefaultParser.parseVisibilityKind(str));
	    break;
	case 31:
	    this.setOwnerScope(DefaultParser.parseScopeKind(str));
	    break;
	default:
	    b = super.set(attr, str);
	}
	return b;
    }


    public AssociationToOne owner = 
	new AssociationToOne(this, "umlaut.ui.controllers.ClassifierController", "feature");

    private VisibilityKind visibility = new VisibilityKind(2);
    private ScopeKind ownerScope = new ScopeKind(1);

}
