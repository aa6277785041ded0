/*
 * Menu handler that creates a pseudo state, sets its kind to final, and links it as a substate of
 * the top composite state before adding it to the diagram. Unlike the action state handler, it
 * passes its own DiagramController straight to DiagramUtilities.addElement.
 */
package umlaut.ui.diagrams.stateChartDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.CompositeStateController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.PseudoStateController;
import umlaut.ui.controllers.StateMachineController;
import umlaut.ui.datatypes.PseudoStateKind;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public class NewFinalState implements ActionListener, ClassList {
	private DiagramController diagram = null;

	public NewFinalState(DiagramController diagram) {
		this.diagram=diagram;
	}

	public void actionPerformed(ActionEvent e) {
		PseudoStateController finalState=(PseudoStateController)Repository.createModelElement(PSEUDO_STATE);
		// kind 6: final state
		finalState.setKind(new PseudoStateKind(PseudoStateKind.FINAL));
		// The diagram's model must be a StateMachineController, or this cast throws
		// ClassCastException.
		CompositeStateController top=((StateMachineController)diagram.getModel()).getTop();
		
		Repository.addAssociation(top.substate,top,finalState);

		DiagramUtilities.addElement(diagram,finalState);
	}
}
