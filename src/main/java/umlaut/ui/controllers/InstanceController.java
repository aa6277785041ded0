/*
 * Abstract base for instances, leaving visit and dispatch to each subclass. It keeps four to-many
 * associations: the classifiers it instantiates, the link ends attached to it, and two lists of
 * attribute links. Only the classifier and link-end lists have add and remove methods here, and
 * each of those marks the controller changed.
 */
package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public abstract class InstanceController extends Controller {

    protected InstanceController() {
    }

    public int getClassId() {
	return 43;
    }


    public abstract void visit(NodeVisitor visitor);

    public abstract Object dispatch(Dispatcher visitor);


    public Vector getClassifiers() {
	return (Vector) this.classifier.getRhsObjects();
    }    

    public void addClassifier(ClassifierController c) {
	this.classifier.addRhsObject(c);
	this.setChanged();
    }

    public void removeClassifier(ClassifierController c) {
	this.classifier.removeRhsObject(c);
	this.setChanged();
    }

    public Vector getLinkEnds() {
	return (Vector) this.linkEnd.getRhsObjects();
    }    

    public void addLinkEnd(LinkEndController l) {
	this.linkEnd.addRhsObject(l);
	this.setChanged();
    }

    public void removeLinkEnd(LinkEndController l) {
	this.linkEnd.removeRhsObject(l);
	this.setChanged();
    }

    public AssociationToMany classifier 
        = new AssociationToMany(this, "umlaut.ui.controllers.ClassifierController", "instance"); 

    public AssociationToMany linkEnd 
        = new AssociationToMany(this, "umlaut.ui.controllers.LinkEndController", "instance"); 

    /**
     * slot and attributeLink both hold AttributeLinkController objects, but they pair with
     * different fields on them, "instance" and "value".
     */
    public AssociationToMany slot 
        = new AssociationToMany(this, "umlaut.ui.controllers.AttributeLinkController", "instance"); 

    public AssociationToMany attributeLink
        = new AssociationToMany(this, "umlaut.ui.controllers.AttributeLinkController", "value"); 

}
