package umlaut.ui.diagrams.useCaseDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.DiagramController;

/**
* this class will be the one placed on the toolbar of the useCase diagrams.
* it changes the state of the state machine within the diagram when pressed.
*/
public class NewUses
	implements ActionListener
{

	private DiagramController diagram;

	/**
	* This is a class that will implement the action listener to create the uses association.
	*/
	public NewUses (DiagramController dt){
		diagram = dt;
	}
	
	public void actionPerformed(ActionEvent e){
		// The cast assumes the diagram runs a UseCaseDiagramStateMachine and throws
		// ClassCastException otherwise.
		UseCaseDiagramStateMachine state = (UseCaseDiagramStateMachine)diagram.getDiagram().getStateMachine();
		// Only the mode changes; the uses link is made once two use cases are linked.
		state.changeState(state.USES_STATE);
	}
	
}
