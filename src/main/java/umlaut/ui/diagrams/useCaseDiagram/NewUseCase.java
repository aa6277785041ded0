package umlaut.ui.diagrams.useCaseDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.controllers.UseCaseController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

/**
* Creates a new use case in the diagram's package and adds it to the diagram.
*/
public class NewUseCase
	implements ActionListener, ClassList
{
	
	private DiagramController diagram;

	/**
	* the constructor for this class.
	* it requires a DiagramController because of ActionListener's limitations.
	*/
	public NewUseCase(DiagramController dt){
		diagram = dt;
	}
	
	public void actionPerformed(ActionEvent e){
		// 87: use case
		UseCaseController useCase = (UseCaseController)Repository.createModelElement(USE_CASE);
		NamespaceController np = diagram.getPackage();
		Repository.addAssociation(np.ownedElement, np, useCase);
		DiagramUtilities.addElement(diagram.getDiagram().getController(), useCase);
	}
	
}
