/*
 * Action that only switches a collaboration diagram's state machine to its ASSOCIATION_ROLE_STATE
 * and creates no model element itself.
 */
package umlaut.ui.diagrams.collaborationDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.DiagramController;

public class NewAssociationRole implements ActionListener {

  private DiagramController diagram;
  
  public NewAssociationRole( DiagramController diagram ) {
    this.diagram = diagram;
  }

  public void actionPerformed( ActionEvent event ) {
    // The cast throws ClassCastException unless the state machine is a
    // CollaborationDiagramStateMachine.
    CollaborationDiagramStateMachine stateMachine = ( CollaborationDiagramStateMachine )diagram.getDiagram().getStateMachine();
    stateMachine.changeState( stateMachine.ASSOCIATION_ROLE_STATE );
  }
  
}
