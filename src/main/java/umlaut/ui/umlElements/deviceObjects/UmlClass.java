package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;

import javax.swing.BorderFactory;

import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;

/**
 * <p>
 * The UmlClass concrete class, which is derived from the UmlClassifier UI
 * class. Active classes are drawn with a thicker border.
 * </p>
 * 
 * @see umlaut.ui.umlElements.deviceObjects.UmlClassifier
 */
public class UmlClass extends UmlClassifier {

	/**
	 * The class constructor.
	 * 
	 * @param controller
	 *            The supplied controller object (the subject in the Observer
	 *            design pattern).
	 */
	public UmlClass(NewDiagram diagram, ViewElementController controller) {
		// The border thickness starts at 1 from UmlClassifier and changes only when the active
		// attribute changes.
		super(diagram, controller);
	}

	public void processAttributeChanged(Object model, int attribute) {
		super.processAttributeChanged(model, attribute);
		// The cast assumes this element's model is a ClassController.
		ClassController cmodel = (ClassController) getModel();

		// 15 is the "active" attribute
		if (attribute == 15) {
			// Active classes get a 2 pixel border, others 1. setSelected later reads this
			// thickness back, so it is kept.
			setBorder(BorderFactory.createLineBorder(Color.black, cmodel
					.isActive() ? 2 : 1));
		}
	}

}
