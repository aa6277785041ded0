/*
 * Models one end of a link, tying it through three to-one associations to the instance it
 * attaches, the link it belongs to and the association end it corresponds to. Each setter stores
 * the new target and marks the controller changed. The roles "linkEnd", "connection" and "linkEnd"
 * pair these associations with the matching lists on the instance, the link and the association
 * end.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class LinkEndController extends Controller {

    public int getClassId() {
	return 47;
    }

    public void visit(NodeVisitor visitor) {
	visitor.visitLinkEnd(this);
    }

    public Object dispatch(Dispatcher visitor) {
	return visitor.dispatchLinkEnd(this);
    }


    public InstanceController getInstance() {
	return (InstanceController) this.instance.getRhsObject();
    }

    
    public void setInstance(InstanceController i) {
	this.instance.setRhsObject(i);
	this.setChanged();
    }


    public AssociationEndController getAssociationEnd() {
	return (AssociationEndController) this.associationEnd.getRhsObject();
    }


    public void setAssociationEnd(AssociationEndController e) {
	this.associationEnd.setRhsObject(e);
	this.setChanged();
    }


    public LinkController getLink() {
	return (LinkController) this.link.getRhsObject();
    }


    public void setLink(LinkController l) {
	this.link.setRhsObject(l);
	this.setChanged();
    } 




    public AssociationToOne instance
	= new AssociationToOne(this, "umlaut.ui.controllers.InstanceController", "linkEnd");

    /**
     * The link's "connection" list is ordered, and an end's position there decides whether it is
     * the link's from end or its to end.
     */
    public AssociationToOne link
	= new AssociationToOne(this, "umlaut.ui.controllers.LinkController", "connection");

    public AssociationToOne associationEnd
	= new AssociationToOne(this, "umlaut.ui.controllers.AssociationEndController", "linkEnd");

}
