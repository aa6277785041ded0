package umlaut.ui.diagrams.useCaseDiagram;

import umlaut.ui.diagrams.stateMachine.BasicStateMachine;

/**
* State machine for use-case diagrams, adding the communicates, extends and uses modes to the
* basic states.
*/
public class UseCaseDiagramStateMachine
	extends BasicStateMachine
{

	/**
	 * These are set only after BasicStateMachine's constructor returns, so they are null while it
	 * enters IDLE_STATE and records its first mouse event.
	 */
	public CommunicatesState COMMUNICATES_STATE = new CommunicatesState(this);
	public ExtendsState EXTENDS_STATE = new ExtendsState(this);
	public UsesState USES_STATE = new UsesState(this);

	public UseCaseDiagramStateMachine(UseCaseDiagram diagram){
		super(diagram);
	}

}
