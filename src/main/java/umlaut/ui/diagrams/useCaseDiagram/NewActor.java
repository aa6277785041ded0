package umlaut.ui.diagrams.useCaseDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.ActorController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;
import umlaut.ui.repository.UmlStereotypeList;

/**
* Creates a new actor in the diagram's package and adds it to the diagram.
*/
public class NewActor
	implements ActionListener, ClassList
{
	
	/**
	 * The controller whose package receives the actor and whose diagram shows it.
	 */
	private DiagramController diagram;

	/**
	* the constructor for this class.
	* it requires a DiagramController because of ActionListener's limitations.
	*/
	public NewActor(DiagramController dt){
		diagram = dt;
	}
	
	public void actionPerformed(ActionEvent e){
		// 90: actor
		ActorController actor = (ActorController)Repository.createModelElement(ACTOR);
		NamespaceController np = diagram.getPackage();
		Repository.addAssociation(np.ownedElement, np, actor);
		actor.setStereotype(UmlStereotypeList.ACTOR);
		DiagramUtilities.addElement(diagram.getDiagram().getController(), actor);
	}
	
}
