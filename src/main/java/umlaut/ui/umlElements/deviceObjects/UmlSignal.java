package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.umlElements.userObjects.Signal;

/**
 * This is the shape for a signal: its name over the list of its attributes.
 */
public class UmlSignal extends UmlElement{
    /**
     * The Signal figure must exist before the first update fills it from the view.
     */
    public UmlSignal(NewDiagram d, ViewElementController view){
	super(d, view);
        setUserObject(new Signal());
        // Fills the new user object from the view straight away.
        update(view, null);
    }
}
