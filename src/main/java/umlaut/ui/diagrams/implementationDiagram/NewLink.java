/*
 * Action that only switches an implementation diagram's state machine to its LINK_STATE and
 * creates no model element itself.
 */
package umlaut.ui.diagrams.implementationDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.DiagramController;

public class NewLink implements ActionListener {

  private DiagramController diagram;
  
  public NewLink( DiagramController diagram ) {
    this.diagram = diagram;
  }

  public void actionPerformed( ActionEvent event ) {
    // The cast throws ClassCastException unless the state machine is an
    // ImplementationDiagramStateMachine.
    ImplementationDiagramStateMachine stateMachine = ( ImplementationDiagramStateMachine )diagram.getDiagram().getStateMachine();
    stateMachine.changeState( stateMachine.LINK_STATE );
  }
  
}
