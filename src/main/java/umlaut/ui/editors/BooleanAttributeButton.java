package umlaut.ui.editors;

import javax.swing.JCheckBox;

import umlaut.ui.controllers.Controller;
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.modelNodes.ModelNodeEvent;
import umlaut.ui.modelNodes.ModelNodeListener;

/**
 * A subclass of JCheckBox that upadtes itself according to a given boolean
 * attribute in a controller.
 */
public class BooleanAttributeButton extends JCheckBox {
    /**
     * Registers the listener before reading the initial state. The attribute value is compared
     * with the string "true", so any other value, including a different case, leaves the box
     * unchecked.
     */
    public BooleanAttributeButton(String s, Controller editedController, int attribute) {
	super(s);
	editedController.addModelNodeListener(this.new BooleanAttributeButtonListener(editedController,attribute));
	setSelected(editedController.get(AttributeList.names[attribute]).equals("true"));
    }
    /** ModelNodeListener used to upadte the status of this button. */
    private class BooleanAttributeButtonListener implements ModelNodeListener {
	public BooleanAttributeButtonListener(Controller editedController, int attribute) {
	    this.attribute = attribute;
	}
	public void attributesChanged(ModelNodeEvent e) {
	    Controller c = (Controller)e.getSource();
	    int[] attributes = e.getAttributes();
	    // An event can report several changed attributes; the box is refreshed only when this
	    // button's attribute is among them.
	    for (int i=0;i<attributes.length;i++) {
		if (attributes[i]==attribute) {
		    setSelected(c.get(AttributeList.names[attribute]).equals("true"));
		}
	    }
	}
	private int attribute;
    }
}
