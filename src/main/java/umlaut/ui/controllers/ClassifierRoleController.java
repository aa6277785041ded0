/*
 * Classifier role controller: a classifier with class id 22 that adds a to-many base link to
 * ClassifierController targets plus sent and received links to MessageController targets, with
 * getBases and addBase wrapping the base link.
 */
package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class ClassifierRoleController extends ClassifierController {

	public int getClassId() {
		return 22;
	}
	
	public void visit(NodeVisitor visitor) {
	   visitor.visitClassifierRole(this);
	}
	
	public Object dispatch(Dispatcher visitor) {
	   return visitor.dispatchClassifierRole(this);
	}

	// **************************************************
	// Associations
	// **************************************************	

	// Allows to navigate from a roles to its base classes.
	public AssociationToMany base;
	public Vector getBases() {
		return (Vector) base.getRhsObjects();
	}
	/**
	 * Appends cc through the base association, then marks the controller changed.
	 */
	public void addBase(ClassifierController cc) {
		base.addRhsObject(cc);
		setChanged();
	}

	// The messages sent by this role.
	public AssociationToMany sent;
	
	// The messages received by this role.
	public AssociationToMany received;

	// **************************************************
	// Interface Instance
	// **************************************************

	public ClassifierRoleController() {
		super();
		
		// base names classifierRole, mirroring ClassifierController's classifierRole association,
		// which names base.
		base = new AssociationToMany(this, "umlaut.ui.controllers.ClassifierController", "classifierRole");

		// sent and received share the MessageController target and differ only in role string,
		// sender versus receiver.
		sent = new AssociationToMany(this, "umlaut.ui.controllers.MessageController", "sender");

		received = new AssociationToMany(this, "umlaut.ui.controllers.MessageController", "receiver");

	}
}
