package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;

/**
 * The UmlInterface class, derived from the UmlClassifier UI class: a box headed by the
 * keyword "interface" and the name.
 * 
 * @see umlaut.ui.umlElements.deviceObjects.UmlClassifier
 */
public class UmlInterface extends UmlClassifier {

	/**
	 * The class constructor.
	 * 
	 * @param controller
	 *            The supplied controller object.
	 */
	public UmlInterface(NewDiagram diagram, ViewElementController controller) {
		// Only passes on to UmlClassifier; this class adds no parts or overrides of its own.
		super(diagram, controller);
	}

}
