/*
 * Models a link between instances, with its ends kept in order in the connection association:
 * index 0 is the from end and index 1 is the to end. As a relationship it reports the instances at
 * those two ends. A DestroyEvent passed to update destroys the link. The setters keep this order
 * by removing ends and adding them back.
 */
package umlaut.ui.controllers;

import java.util.Observable;
import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class LinkController extends Controller implements RelationshipController{

    /**
     * Needs at least one end, and getToObject needs two, because elementAt is called without a
     * size check.
     */
    public Controller getFromObject() {
	return ((LinkEndController) this.getLinkEnds().elementAt(0)).getInstance();
    }

    public Controller getToObject() {
	return ((LinkEndController) this.getLinkEnds().elementAt(1)).getInstance();
    }

    public void update(Observable obs, Object arg) {
	if (arg instanceof DestroyEvent) {
	    this.destroy();
	}
    }


    public int getClassId() {
	return 46;
    }

    public void visit(NodeVisitor visitor) {
	visitor.visitLink(this);
    }

    public Object dispatch(Dispatcher visitor) {
	return visitor.dispatchLink(this);
    }


    public Vector getLinkEnds() {
	return (Vector) this.connection.getRhsObjects();
    }

    /**
     * To put the new end first, both ends are removed and the old to end is added back after it.
     * If addRhsObject appends, ends [A, B] with new end C become [C, B].
     */
    public void setFromLinkEnd(LinkEndController le) {
	LinkEndController to = this.getToLinkEnd();
	this.connection.removeRhsObject(this.getFromLinkEnd());
	this.connection.removeRhsObject(to);
	this.connection.addRhsObject(le);
	this.connection.addRhsObject(to);
    }

    /**
     * Only the second end is replaced. If addRhsObject appends, ends [A, B] with new end D become
     * [A, D].
     */
    public void setToLinkEnd(LinkEndController le) {
	this.connection.removeRhsObject(this.getToLinkEnd());
	this.connection.addRhsObject(le);
    }

    /**
     * Returns null for an empty list instead of throwing.
     */
    public LinkEndController getFromLinkEnd() {
	Vector le = this.getLinkEnds();
	if (le.size() == 0) return null;
	else return (LinkEndController) le.elementAt(0);
    }

    /**
     * Returns null unless at least two ends exist.
     */
    public LinkEndController getToLinkEnd() {
	Vector le = this.getLinkEnds();
	if (le.size() < 2) return null;
	else return (LinkEndController) le.elementAt(1);
    }

    public AssociationController getAssociation() {
	return (AssociationController) this.association.getRhsObject();
    }


    public void setAssociation(AssociationController a) {
	this.association.setRhsObject(a);
	this.setChanged();
    }




    public AssociationToMany connection 
        = new AssociationToMany(this, "umlaut.ui.controllers.LinkEndController", "link"); 

    public AssociationToOne association
	= new AssociationToOne(this, "umlaut.ui.controllers.AssociationController", "link");


}
