package umlaut.ui.diagrams.sequenceDiagram;

import umlaut.ui.diagrams.stateMachine.BasicStateMachine;

/**
 * State machine for sequence diagrams, adding the message mode to the basic states.
 */
public class SequenceDiagramStateMachine extends BasicStateMachine {

    /**
     * Initialized after the BasicStateMachine constructor, which therefore cannot enter it.
     */
    public MessageState MESSAGE_STATE = new MessageState(this);

    public SequenceDiagramStateMachine(SequenceDiagram diagram) {
        super(diagram);
    }
}
