package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;

/**
 * The UmlStereotype class, derived from the UmlClassifier UI class: a box with the keyword
 * "stereotype" and the name only. A stereotype is no classifier, so it has no attribute or
 * operation list.
 * 
 * @see umlaut.ui.umlElements.deviceObjects.UmlClassifier
 */
public class UmlStereotype extends UmlClassifier {

	/**
	 * The class constructor.
	 * 
	 * @param controller
	 *            The supplied controller object.
	 */
	public UmlStereotype(NewDiagram diagram, ViewElementController controller) {
		// The lists are hidden by the two overrides below, not by anything done here.
		super(diagram, controller);
	}

	/**
	 * Always false: the lists need a ClassifierController.
	 */
	protected boolean isAttributeVisibility() {
		return false;
	}

	/**
	 * Always false: the lists need a ClassifierController.
	 */
	protected boolean isOperationVisibility() {
		return false;
	}

}
