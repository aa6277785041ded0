/*
 * Collaboration-diagram state that turns a drag between two classifier roles into an association
 * role. Unlike the class-diagram states, it gives ownership of the new element to the
 * collaboration the diagram shows, not to a package. It builds an association role and two end
 * roles through the Repository, attaches the ends, points each end at the model behind the dragged
 * view, and then adds the role to the diagram.
 */
package umlaut.ui.diagrams.collaborationDiagram;

import umlaut.ui.controllers.AssociationController;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.AssociationEndRoleController;
import umlaut.ui.controllers.AssociationRoleController;
import umlaut.ui.controllers.ClassifierRoleController;
import umlaut.ui.controllers.CollaborationController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.stateMachine.AssociationState;
import umlaut.ui.diagrams.stateMachine.BasicStateMachine;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public class AssociationRoleState 
extends AssociationState 
implements ClassList {

  public AssociationRoleState( BasicStateMachine stateMachine ) {
    super( stateMachine );
  }

  protected void newAssociation( ViewElementController fromElement, ViewElementController toElement ) {
    // The role objects are held in AssociationController and AssociationEndController variables,
    // so the same end setters and type slot used for plain associations apply to them.
    AssociationController association = ( AssociationRoleController )Repository.createModelElement( ASSOCIATION_ROLE );
    AssociationEndController fromEnd = ( AssociationEndRoleController )Repository.createModelElement( ASSOCIATION_END_ROLE );
    AssociationEndController toEnd   = ( AssociationEndRoleController )Repository.createModelElement( ASSOCIATION_END_ROLE );
    // The cast throws ClassCastException if the diagram's model is not a CollaborationController.
    NamespaceController owner = ( CollaborationController )stateMachine.getDiagram().getController().getModel();

    Repository.addAssociation( owner.ownedElement, owner, association );
    association.setFromAssociationEnd( fromEnd );
    association.setToAssociationEnd( toEnd );
    
    // Unlike NodeBuilder, this gives the ends no names. Each end's type is the dragged view's
    // model, which the checks below limit to classifier roles.
    Repository.addAssociation( fromEnd.type, fromEnd, fromElement.getModel() );
    Repository.addAssociation( toEnd.type, toEnd, toElement.getModel() );
    
    DiagramUtilities.addElement( stateMachine.getDiagram().getController(), association );
  }

  protected boolean hasFromRightType( ViewElementController fromElement ) {
    return ( fromElement.getModel() instanceof ClassifierRoleController );
  }

  protected boolean hasToRightType( ViewElementController toElement ) {
    return ( toElement.getModel() instanceof ClassifierRoleController );
  }
  
}
