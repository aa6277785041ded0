package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;

/**
 * This is the shape for an object: its name over its attribute slots.
 */
public class UmlObject extends UmlElement{
    /**
     * As in the other figures, the user object is set before the first update fills it.
     */
    public UmlObject(NewDiagram d, ViewElementController view){
	super(d, view);
        // The figure of an object, not the base class of all figures.
        setUserObject(new umlaut.ui.umlElements.userObjects.UserObject());
        // Fills the new user object from the view straight away.
        update(view, null);
    }
}
