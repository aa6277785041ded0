package umlaut.ui.diagrams.useCaseDiagram;

import javax.swing.JPopupMenu;

import umlaut.ui.controllers.DiagramController;
import umlaut.ui.diagrams.DiagramPrint;
import umlaut.ui.diagrams.NewDependency;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.diagrams.NewNote;

/**
* Diagram window of actors and use cases, owned by the diagram's package. The tools read the
* package only when they are used, since the browser sets it after the window is built.
*/
public class UseCaseDiagram
	extends NewDiagram
{

	public UseCaseDiagram(DiagramController controller){
		super(controller);
		// BasicStateMachine's constructor calls getCanvas(), so the canvas must already exist when
		// this line runs.
		setStateMachine(new UseCaseDiagramStateMachine(this));
	}

	/**
	* Builds a new menu on each call.
	*/
	public JPopupMenu getPopupMenu(){
		// Because the menu is fresh on each call, listeners never pile up on a menu that was shown
		// before.
		JPopupMenu popupMenu = new JPopupMenu();

		popupMenu.add("Actor").addActionListener(new NewActor(controller));
		popupMenu.add("Use Case").addActionListener(new NewUseCase(controller));
		popupMenu.add("Note").addActionListener(new NewNote(controller));
		popupMenu.addSeparator();
		popupMenu.add("Communicates").addActionListener(new NewCommunicates(controller));
		popupMenu.add("Extends").addActionListener(new NewExtends(controller));
		popupMenu.add("Uses").addActionListener(new NewUses(controller));
		popupMenu.add("Dependency").addActionListener(new NewDependency(controller));
		popupMenu.addSeparator();
		// Print receives the diagram itself, while the element tools receive the controller.
		popupMenu.add("Print").addActionListener(new DiagramPrint(this));
		return popupMenu;
	}

}
