/*
 * Classifier-in-state controller: a classifier with class id 21 that links to one classifier
 * through type and to many states through inState, on top of everything inherited from
 * ClassifierController.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class ClassifierInStateController extends ClassifierController {

	public void visit(NodeVisitor visitor) {
	   visitor.visitClassifierInState(this);
	}
	
	public Object dispatch(Dispatcher visitor) {
	   return visitor.dispatchClassifierInState(this);
	}

	// **************************************************
	// Interface Controller
	// **************************************************

	public int getClassId() {
		return 21;
	}
	
	// *********************************************
	// Associations
	// *********************************************
	
	public AssociationToOne type;
	public AssociationToMany inState;

	// **************************************************
	// Processing commands
	// **************************************************	
	
	public void setType(ClassifierController sType){
		// Replaces the single target and marks the controller changed; getType casts it back, so
		// only ClassifierController targets are expected.
		type.setRhsObject(sType);
		setChanged();
	}
	
	public ClassifierController getType(){
		return (ClassifierController) type.getRhsObject();
	}  
	
	// **************************************************
	// Interface Instance
	// **************************************************	
	
	public ClassifierInStateController(){
		super();
		
		// The role strings mirror ClassifierController: its classifierInState association names
		// type, and this type association names classifierInState.
		type = new AssociationToOne(
				this, 
				"umlaut.ui.controllers.ClassifierController",
			"classifierInState");

		inState = new AssociationToMany(
			this, 
			"umlaut.ui.controllers.StateController",
			"classifierInState");
	}
	
}
