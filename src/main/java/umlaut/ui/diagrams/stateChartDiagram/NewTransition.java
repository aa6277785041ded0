/*
 * Makes no model element itself: it only switches the diagram's StateChartDiagramStateMachine into
 * its TRANSITION_STATE mode, so later input handled in that mode makes the transition.
 */
package umlaut.ui.diagrams.stateChartDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.DiagramController;

public class NewTransition implements ActionListener {
	private DiagramController diagram=null;
	

	public NewTransition(DiagramController diagram) {
		this.diagram=diagram;
	}

	public void actionPerformed(ActionEvent e) {
		StateChartDiagramStateMachine stateMachine=(StateChartDiagramStateMachine)diagram.getDiagram().getStateMachine();
		stateMachine.changeState(stateMachine.TRANSITION_STATE);
	}
}
