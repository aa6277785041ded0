package umlaut.ui.diagrams.collaborationDiagram;

import umlaut.ui.diagrams.stateMachine.BasicStateMachine;

/**
 * State machine for collaboration diagrams, adding the association-role mode to the basic states.
 */
public class CollaborationDiagramStateMachine extends BasicStateMachine {

  /**
   * Initialized after the BasicStateMachine constructor, so that constructor cannot reach this
   * state.
   */
  public AssociationRoleState ASSOCIATION_ROLE_STATE = new AssociationRoleState( this );

  public CollaborationDiagramStateMachine( CollaborationDiagram diagram ) {
    super( diagram );
  }

}
