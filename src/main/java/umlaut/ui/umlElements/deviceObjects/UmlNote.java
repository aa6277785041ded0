/*
 * Diagram element that shows a note, built on a Note user object and synced once from its
 * controller.
 */
package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.umlElements.userObjects.Note;

public class UmlNote extends UmlElement
{
	public UmlNote(NewDiagram diagram,ViewElementController controller)
	{
		super(diagram,controller);
		
		setUserObject(new Note());

		update(controller,null);
	}
}
