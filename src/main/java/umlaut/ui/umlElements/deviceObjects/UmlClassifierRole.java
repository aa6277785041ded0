package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;

/**
 * The UmlClassifierRole class, derived from the UmlClassifier UI class: the box of a
 * classifier role in a collaboration diagram, named "/role: Base".
 * 
 * @see umlaut.ui.umlElements.deviceObjects.UmlClassifier
 */
public class UmlClassifierRole extends UmlClassifier {

	/**
	 * The class constructor.
	 * 
	 * @param controller
	 *            The supplied controller object.
	 */
	public UmlClassifierRole(NewDiagram diagram, ViewElementController controller) {
		// Only passes the diagram and controller on; this class adds no parts or overrides of its
		// own.
		super(diagram, controller);
	}

}
