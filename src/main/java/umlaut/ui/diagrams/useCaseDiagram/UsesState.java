/*
 * Creates a uses relation between two use cases as a generalization stereotyped USES, by
 * overriding AssociationState's creation hook and endpoint checks. The generalization is owned by
 * the diagram's package, links the from element as child and the to element as parent, and is then
 * added to the diagram. Apart from the stereotype, its code matches the extends state.
 */
package umlaut.ui.diagrams.useCaseDiagram;

import umlaut.ui.controllers.GeneralizableController;
import umlaut.ui.controllers.GeneralizationController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.controllers.UseCaseController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.stateMachine.AssociationState;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;
import umlaut.ui.repository.UmlStereotypeList;

public class UsesState
	extends AssociationState
	implements ClassList
{

	/**
	* the only constructor for this class.
	* because of their behavior similarity, this class
	* only implements a few methods from AssociationState.
	*/
	public UsesState(UseCaseDiagramStateMachine stateMachine){
		super(stateMachine);
	}
	
	protected void newAssociation(ViewElementController from, ViewElementController to){
		// 41: generalization
		GeneralizationController assoc = (GeneralizationController)Repository.createModelElement(GENERALIZATION);
		NamespaceController np = stateMachine.getDiagram().getController().getPackage();
		Repository.addAssociation(np.ownedElement, np, assoc);
		// USES is what marks this generalization as a uses relation rather than an extends one.
		assoc.setStereotype(UmlStereotypeList.USES);
		// A model that is not a GeneralizableController makes these casts throw
		// ClassCastException.
		GeneralizableController fromElement = (GeneralizableController)from.getModel();
		GeneralizableController toElement = (GeneralizableController)to.getModel();
		// The from element becomes the child and the to element the parent; swapping these lines
		// would reverse the relation.
		Repository.addAssociation(assoc.child, assoc, fromElement);
		Repository.addAssociation(assoc.parent, assoc, toElement);
		DiagramUtilities.addElement(stateMachine.getDiagram().getController(), assoc);
	}
	
	/**
	 * Actors are rejected at both ends; only use cases may take part.
	 */
	protected boolean hasFromRightType(ViewElementController from){
		return (from.getModel() instanceof UseCaseController);
	}
	
	protected boolean hasToRightType(ViewElementController to){
		return (to.getModel() instanceof UseCaseController);
	}

}
