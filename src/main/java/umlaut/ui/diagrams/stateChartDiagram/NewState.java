/*
 * Menu handler that creates a simple state model element, makes it a substate of the state
 * machine's top composite state, and then adds it to the diagram.
 */
package umlaut.ui.diagrams.stateChartDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.CompositeStateController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.SimpleStateController;
import umlaut.ui.controllers.StateMachineController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public class NewState implements ActionListener, ClassList {
	private DiagramController diagram = null;

	public NewState(DiagramController diagram) {
		this.diagram=diagram;
	}

	public void actionPerformed(ActionEvent e) {
		SimpleStateController  mySimpleState=(SimpleStateController)Repository.createModelElement(SIMPLE_STATE);
		CompositeStateController top=((StateMachineController)diagram.getModel()).getTop();
		// The new state is always placed directly under the top state, never inside a nested
		// composite state.
		Repository.addAssociation(top.substate,top,mySimpleState);
		DiagramUtilities.addElement(diagram.getDiagram().getController(),mySimpleState);
	}
}
