package umlaut.ui.diagrams.useCaseDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.DiagramController;

/**
* this class will be the one placed on the toolbar of the useCase diagrams.
* it changes the state of the state machine within the diagram when pressed.
*/
public class NewExtends
	implements ActionListener
{

	private DiagramController diagram;

	/**
	* This is a class that will implement the action listener to create the extends association.
	*/
	public NewExtends (DiagramController dt){
		diagram = dt;
	}
	
	public void actionPerformed(ActionEvent e){
		// The cast assumes the diagram runs a UseCaseDiagramStateMachine and throws
		// ClassCastException otherwise.
		UseCaseDiagramStateMachine state = (UseCaseDiagramStateMachine)diagram.getDiagram().getStateMachine();
		// Only the mode changes; the extends link is made once two use cases are linked.
		state.changeState(state.EXTENDS_STATE);
	}
	
}
