package umlaut.ui.diagrams;

import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DependencyController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.stateMachine.AssociationState;
import umlaut.ui.diagrams.stateMachine.BasicStateMachine;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

/**
 * State allowing the creation of dependencies
 */
public class DependencyState extends AssociationState implements ClassList {
	
	public DependencyState (BasicStateMachine stateMachine) {
		super (stateMachine);
	}

	/**
	 * Create a new relationship from one view element to another
	 */
	protected void newAssociation (ViewElementController fromElt,
				       ViewElementController toElt)
	{
		// Add a new dependency (model element kind 31): 
		DependencyController relation = (DependencyController)Repository.
			createModelElement (DEPENDENCY);
		
		// Associate it to the current package:
		NamespaceController pkg = stateMachine.getDiagram ().
			getController ().getPackage ();
		// The package owns the dependency, as it does every other new model element.
		Repository.addAssociation (pkg.ownedElement, pkg, relation);

		// The relation links the model elements behind the two views, not the views themselves.
		Controller from = fromElt.getModel ();
		Controller to = toElt.getModel ();
		
		// Associate it to the `from' and `to' elements:
		Repository.addAssociation (to.provision, to, relation);
		// The target lists it under provision and the source under requirement; swapping these
		// reverses the dependency.
		Repository.addAssociation (from.requirement, from, relation);
		
		// Created last, once both ends are linked; the view goes at the last popup position or at
		// (100, 100).
		DiagramUtilities.addElement (
			stateMachine.getDiagram ().getController (),
			relation);
	}

	/**
	 * Any pair of elements is accepted as dependency ends.
	 */
	protected boolean hasFromRightType (ViewElementController from) {
		// Sorry, for the moment we don't handle the types.
		return true;
	}

	protected boolean hasToRightType (ViewElementController to) {
		// Please read the comment for hasFromRightType ():
		return true;
	}
}
