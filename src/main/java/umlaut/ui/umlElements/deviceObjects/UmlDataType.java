package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.umlElements.userObjects.DataType;

/**
 * This is the shape for a data type: its name over the list of its operations.
 */
public class UmlDataType extends UmlElement{
    /**
     * The data type figure must be in place before the first update, which fills it from the view.
     */
    public UmlDataType(NewDiagram d, ViewElementController view){
	super(d, view);
        setUserObject(new DataType());
        // Fills the new user object from the view straight away.
        update(view, null);
    }
}
