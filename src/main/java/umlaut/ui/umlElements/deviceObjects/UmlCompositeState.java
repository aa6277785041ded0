/*
 * A composite state on a diagram: a composite element given a CompositeState user object and then
 * rendered once from its view controller.
 */
package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.umlElements.userObjects.CompositeState;

public class UmlCompositeState extends UmlCompositeElement {
	public UmlCompositeState(DiagramController controller,
			ViewElementController viewController) {
		super(controller, viewController);
		setUserObject(new CompositeState());
		update(viewController, null);
	}
}
