/*
 * Action that only switches a class diagram's state machine to its INHERITANCE_STATE and creates
 * no model element itself.
 */
package umlaut.ui.diagrams.classDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.DiagramController;

public class NewInheritance implements ActionListener {

  private DiagramController diagram;
  
  public NewInheritance( DiagramController diagram ) {
    this.diagram = diagram;
  }

  public void actionPerformed( ActionEvent event ) {
    // As in NewAssociation, the cast throws ClassCastException unless the state machine is a
    // ClassDiagramStateMachine.
    ClassDiagramStateMachine stateMachine = ( ClassDiagramStateMachine )diagram.getDiagram().getStateMachine();
    stateMachine.changeState( stateMachine.INHERITANCE_STATE );
  }
  
}
