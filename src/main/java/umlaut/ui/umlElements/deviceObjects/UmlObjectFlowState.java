/*
 * Draws an object flow state as a white rectangle with 5 pixel padding around a single label. The
 * constructor installs an ObjectBox as the user object and calls update with the view. On each
 * later notification from a ViewElementController, the box rebuilds the label from the
 * controller's name and type, and it ignores a DestroyEvent.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;
import java.util.Observable;

import umlaut.ui.base.userObjects.StringObject;
import umlaut.ui.base.userObjects.VBox;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.ObjectFlowStateController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;

/**
 * This is the shape for an object flow state: a rectangle labelled "name : Type".
 */
public class UmlObjectFlowState extends UmlElement{
    public UmlObjectFlowState(NewDiagram d, ViewElementController view){
	super(d, view);
        setUserObject(new ObjectBox());
        update(view, null);
    }

    private static class ObjectBox extends VBox {
	ObjectBox() {
	    super(true,0);
	    setPadding(5,5);
	    setBackground(Color.white);
	    setRectangularBorder();
	    addElement(label);
	}
	/**
	 * Without a type the label is the name alone.
	 */
	public void update(Observable o,Object arg) {
	    if (arg instanceof DestroyEvent) return;
	    if (o instanceof ViewElementController) {
		// The cast assumes the view's model is an ObjectFlowStateController.
		ObjectFlowStateController controller = (ObjectFlowStateController)((ViewElementController)o).getModel();
		String text = controller.getName();
		// For a name "order" and a type named "Invoice", the label becomes "order : Invoice".
		if (controller.getType() != null)
		    text += " : " + controller.getType().getName();
		label.setLabel(text);
	    }
	}
	private StringObject label = new StringObject("");
    }
}
