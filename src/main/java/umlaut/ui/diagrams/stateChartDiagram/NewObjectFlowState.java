/*
 * Menu handler that creates an object flow state model element, links it in the repository as a
 * substate of the state machine's top composite state, and then adds it to the diagram.
 */
package umlaut.ui.diagrams.stateChartDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.CompositeStateController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.ObjectFlowStateController;
import umlaut.ui.controllers.StateMachineController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public class NewObjectFlowState implements ActionListener, ClassList {
	private DiagramController diagram = null;

	public NewObjectFlowState(DiagramController diagram) {
		this.diagram=diagram;
	}

	public void actionPerformed(ActionEvent e) {
		ObjectFlowStateController objectFlowState=(ObjectFlowStateController)Repository.createModelElement(OBJECT_FLOW_STATE);
		CompositeStateController top=((StateMachineController)diagram.getModel()).getTop();
		
		// The substate link is recorded before the view is added, so the diagram element is
		// created for a state that already sits under the top state.
		Repository.addAssociation(top.substate,top,objectFlowState);

		DiagramUtilities.addElement(diagram.getDiagram().getController(),objectFlowState);
		
	}

}
