package umlaut.ui.diagrams;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.DiagramController;
import umlaut.ui.diagrams.stateMachine.BasicStateMachine;

/**
 * Sets the current diagram mode in order to
 * allow the creation of a new dependency.
 */
public class NewDependency implements ActionListener {

	private DiagramController diagram;
	
	public NewDependency (DiagramController diagram) {
		this.diagram = diagram;
	}
	
	public void actionPerformed (ActionEvent event) {
		BasicStateMachine state = (BasicStateMachine)diagram.getDiagram ().
			getStateMachine ();
		// This only switches the mode. The dependency is created later by the state machine, once
		// the user has picked its two ends.
		state.changeState (state.DEPENDENCY_STATE);
	}
}
