/*
 * Action that puts a diagram's state machine into its note-attachment state.
 */
package umlaut.ui.diagrams;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.DiagramController;
import umlaut.ui.diagrams.stateMachine.BasicStateMachine;

public class NoteAttachment implements ActionListener {

  private DiagramController diagram;
  
  public NoteAttachment( DiagramController diagram ) {
    this.diagram = diagram;
  }

  /**
   * Nothing is created here; this only changes state, and the cast requires the diagram's state
   * machine to be a BasicStateMachine.
   */
  public void actionPerformed( ActionEvent event ) {
    BasicStateMachine stateMachine = ( BasicStateMachine )diagram.getDiagram().getStateMachine();
    stateMachine.changeState( stateMachine.NOTE_ATTACHMENT_STATE );
  }
  
}
