/*
 * Edits a generalization. The base editor is built, packed, then filled from the controller.
 */
package umlaut.ui.editors;

import umlaut.ui.controllers.GeneralizationController;

public class GeneralizationEditor extends BasicEditor {
	
    public GeneralizationEditor(GeneralizationController controller) {
        super(controller);
		pack();
		update(controller, null);
    }
    
}
