package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

/**
 * Namespace controller with class id 23.
 */
public class CollaborationController extends NamespaceController {
	
	public int getClassId() {
		return 23;
	}
	
	public void visit(NodeVisitor visitor) {
	   visitor.visitCollaboration(this);
	}
	
	public Object dispatch(Dispatcher visitor) {
	   return visitor.dispatchCollaboration(this);
	}

	// *********************************************
	// Associations
	// *********************************************

	// Elements required by use cases and realized by the collaboration.
	// Always empty here.
	public Vector getConstrainingElements(){
		// Returns a new empty Vector on every call. Adding to it stores nothing.
		return new Vector();
	}	
	
	// Interactions and collaborations used in and owned by the collaboration.
	public AssociationToMany interaction;
	public Vector getInteractions(){
		return (Vector) interaction.getRhsObjects();
	}

	// Identifies the operation that given rise to this interaction, that is, the operation that triggers the collaboration.
	public AssociationToOne representedOperation;
	
	// Identifies the classifier (type of instance) that given rise to this collaboration.
	public AssociationToOne representedClassifier;

	// *********************************************
	// Constructor
	// *********************************************
	
	public CollaborationController(){
		super();
		
		// interaction holds InteractionController objects linked back through "context".
		interaction = new AssociationToMany(
				this, 
				"umlaut.ui.controllers.InteractionController",
			"context");
		
		representedOperation = new AssociationToOne(
				this, 
				"umlaut.ui.controllers.OperationController",
			"collaboration");		

		// representedClassifier pairs with ClassifierController.collaboration, whose reverse role
		// is "representedClassifier". representedOperation uses the same reverse name,
		// "collaboration", on OperationController.
		representedClassifier = new AssociationToOne(
				this, 
				"umlaut.ui.controllers.ClassifierController",
			"collaboration");		
	}
}
