/*
 * Responds to the Message menu command by switching the diagram's state machine into its message
 * state; no message is created here.
 */
package umlaut.ui.diagrams.sequenceDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.DiagramController;

/** SequenceDiagram-specific ActionListener used to register
  * the creation of a message. */
public class NewMessage implements ActionListener {

        public NewMessage(DiagramController diagram) {
	this.diagram = diagram;
}

        /**
         * The cast expects a diagram built as a SequenceDiagram, whose constructor installs a
         * SequenceDiagramStateMachine.
         */
        public void actionPerformed(ActionEvent e) {
	SequenceDiagramStateMachine statemachine =
		(SequenceDiagramStateMachine) diagram.getDiagram().getStateMachine();
	statemachine.changeState(statemachine.MESSAGE_STATE);
}

   private DiagramController diagram;

}
