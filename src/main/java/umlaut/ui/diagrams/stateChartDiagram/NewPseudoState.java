/*
 * Menu handler shared by several popup entries. Each instance holds one pseudo state kind code.
 * When triggered, it creates a pseudo state of that kind, makes it a substate of the top composite
 * state and adds it to the diagram.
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

public class NewPseudoState implements ActionListener, ClassList {
	private DiagramController diagram = null;
	/**
	 * Kind code from PseudoStateKind, such as INITIAL or BRANCH as passed by the popup menu. It is
	 * handed to PseudoStateKind unchanged, with no range check here.
	 */
	private int kind;

	public NewPseudoState(DiagramController diagram,int kind) {
		this.diagram=diagram;
		this.kind=kind;
	}

	public void actionPerformed(ActionEvent e) {
		PseudoStateController pseudoState=(PseudoStateController)Repository.createModelElement(PSEUDO_STATE);
		pseudoState.setKind(new PseudoStateKind(kind));

		CompositeStateController top=((StateMachineController)diagram.getModel()).getTop();
		Repository.addAssociation(top.substate,top,pseudoState);
		DiagramUtilities.addElement(diagram,pseudoState);
	}

}
