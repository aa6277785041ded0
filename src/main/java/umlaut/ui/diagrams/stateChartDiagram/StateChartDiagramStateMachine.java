package umlaut.ui.diagrams.stateChartDiagram;

import umlaut.ui.diagrams.stateMachine.BasicStateMachine;

/**
 * State machine for state-chart diagrams, adding the transition mode to the basic states.
 */
public class StateChartDiagramStateMachine extends BasicStateMachine {

	/**
	 * Initialized after the BasicStateMachine constructor, which therefore cannot enter it.
	 */
	public TransitionState TRANSITION_STATE=new TransitionState(this);

	public StateChartDiagramStateMachine(StateChartDiagram diagram) {
		super(diagram);
	}
}
