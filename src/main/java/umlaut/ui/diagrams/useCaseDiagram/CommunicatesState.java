/*
 * Builds a plain association between two actors or use cases on a use case diagram. It does this
 * by overriding AssociationState's creation hook and its two endpoint type checks. The association
 * and its two ends are created through Repository, and the association is owned by the diagram's
 * package. Each end is linked to one of the chosen models, and the finished association is then
 * added to the diagram.
 */
package umlaut.ui.diagrams.useCaseDiagram;

import umlaut.ui.controllers.ActorController;
import umlaut.ui.controllers.AssociationController;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.controllers.UseCaseController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.stateMachine.AssociationState;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public class CommunicatesState
	extends AssociationState
	implements ClassList
{

	/**
	* The constructor calls the AssociationState constructor.
	*/
	public CommunicatesState(UseCaseDiagramStateMachine stateMachine){
		super(stateMachine);
	}
	
	/**
	* The three methods below are what sets this behavior apart from the other association states.
	*/
	protected void newAssociation(ViewElementController from, ViewElementController to){
		// 6: association, 8: association end
		AssociationController association = (AssociationController)Repository.createModelElement(ASSOCIATION);
		AssociationEndController fromAssocEnd = (AssociationEndController)Repository.createModelElement(ASSOCIATION_END);
		AssociationEndController toAssocEnd = (AssociationEndController)Repository.createModelElement(ASSOCIATION_END);
		// The owning namespace is the diagram's package, so the association sits beside the
		// diagram's other elements rather than inside either endpoint.
		NamespaceController np = stateMachine.getDiagram().getController().getPackage();
		Repository.addAssociation(np.ownedElement, np, association);
		association.setFromAssociationEnd(fromAssocEnd);
		association.setToAssociationEnd(toAssocEnd);
		// Each end is tied to its endpoint's model; the from end always refers to the first
		// element and the to end to the second.
		Repository.addAssociation(fromAssocEnd.type, fromAssocEnd, from.getModel());
		Repository.addAssociation(toAssocEnd.type, toAssocEnd, to.getModel());
		// Ends are named after their model's name in lower case. For example, a use case named
		// PlaceOrder gives an end named placeorder.
		fromAssocEnd.setName(from.getModel().getName().toLowerCase());
		toAssocEnd.setName(to.getModel().getName().toLowerCase());
		// The association is handed to the diagram controller only after its package, ends and
		// endpoint links are all set.
		DiagramUtilities.addElement(stateMachine.getDiagram().getController(), association);
	}
	
	/**
	 * Either end may be an actor or a use case, so actor–actor and use case–use case pairs also
	 * pass this check.
	 */
	protected boolean hasFromRightType(ViewElementController from){
		return (from.getModel() instanceof ActorController || from.getModel() instanceof UseCaseController);
	}

	protected boolean hasToRightType(ViewElementController to){
		return (to.getModel() instanceof ActorController || to.getModel() instanceof UseCaseController);
	}
	
}
