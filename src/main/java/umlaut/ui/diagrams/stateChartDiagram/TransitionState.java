/*
 * Transition-drawing mode of the state chart diagram. Two checks decide which elements may start
 * or end a transition. newAssociation turns a chosen source and target into a transition that is
 * linked to the state machine and to both vertices, then shown on the diagram.
 */
package umlaut.ui.diagrams.stateChartDiagram;

import umlaut.ui.controllers.PseudoStateController;
import umlaut.ui.controllers.StateController;
import umlaut.ui.controllers.StateMachineController;
import umlaut.ui.controllers.StateVertexController;
import umlaut.ui.controllers.TransitionController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.datatypes.PseudoStateKind;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.stateMachine.AssociationState;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public class TransitionState extends AssociationState implements ClassList {

	public TransitionState(StateChartDiagramStateMachine stm) {
		super(stm);
	}


	/**
	 * The transition is linked to the state machine, then given its source and target, and only
	 * then added to the diagram. Both ends' models must be StateVertexController, or the casts
	 * throw ClassCastException.
	 */
	protected void newAssociation(ViewElementController from,ViewElementController to) {
		TransitionController transition=(TransitionController)Repository.createModelElement(TRANSITION);
		StateMachineController stateMachineController=(StateMachineController)stateMachine.getDiagram().getController().getModel();

		Repository.addAssociation(stateMachineController.transition,stateMachineController,transition);
		
		StateVertexController source=(StateVertexController)from.getModel();
		StateVertexController target=(StateVertexController)to.getModel();

		Repository.addAssociation(transition.source,transition,source);
		Repository.addAssociation(transition.target,transition,target);

		DiagramUtilities.addElement(stateMachine.getDiagram().getController(),transition);
		
	}


	/**
	 * Only the listed pseudo kinds pass early. Any other kind, such as FINAL, falls to the
	 * StateController test below.
	 */
	protected boolean hasFromRightType(ViewElementController from) {
		if(from.getModel() instanceof PseudoStateController) {
			int kind=((PseudoStateController)from.getModel()).getKind().get();
			
			// initial, fork, join, shallow history and branch may start a transition
    		if(kind==PseudoStateKind.INITIAL || kind==PseudoStateKind.FORK || kind==PseudoStateKind.JOIN ||
    			kind==PseudoStateKind.SHALLOW_HISTORY || kind==PseudoStateKind.BRANCH) return true;
		}
		
        return from.getModel() instanceof StateController;
	}

	/**
	 * Mirrors hasFromRightType with FINAL accepted and INITIAL left to the StateController test.
	 */
	protected boolean hasToRightType(ViewElementController to) {
		if(to.getModel() instanceof PseudoStateController) {
			int kind=((PseudoStateController)to.getModel()).getKind().get();
			
			// final, fork, join, shallow history and branch may end a transition
    		if(kind==PseudoStateKind.FINAL || kind==PseudoStateKind.FORK || kind==PseudoStateKind.JOIN ||
    			kind==PseudoStateKind.SHALLOW_HISTORY || kind==PseudoStateKind.BRANCH) return true;
		}
		
        return to.getModel() instanceof StateController;
	}
}
