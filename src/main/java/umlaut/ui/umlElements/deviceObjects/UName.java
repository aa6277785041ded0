package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.Controller;

/**
 * The name line of a classifier shape: italic for abstract classifiers, "/role: Base" for
 * classifier roles.
 * @see UNameTextField
 */
public class UName extends UNameTextField {

    public UName(Controller controller) {
	// The whole name display comes from UNameTextField; this adds nothing.
	super(controller);
    }
}
