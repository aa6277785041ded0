/*
 * Menu handler that creates an action state model element, links it in the repository as a
 * substate of the state machine's top composite state, and only then places it on the diagram.
 */
package umlaut.ui.diagrams.stateChartDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.ActionStateController;
import umlaut.ui.controllers.CompositeStateController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.StateMachineController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public class NewActionState implements ActionListener, ClassList {
	private DiagramController diagram = null;

	public NewActionState(DiagramController diagram) {
		this.diagram=diagram;
	}

	public void actionPerformed(ActionEvent e) {
		// ACTION_STATE is reached unqualified through ClassList; the cast relies on the repository
		// returning an ActionStateController for it.
		ActionStateController actionState=(ActionStateController)Repository.createModelElement(ACTION_STATE);
		CompositeStateController top=((StateMachineController)diagram.getModel()).getTop();
		
		Repository.addAssociation(top.substate,top,actionState);

		DiagramUtilities.addElement(diagram.getDiagram().getController(),actionState);
		
	}
}
