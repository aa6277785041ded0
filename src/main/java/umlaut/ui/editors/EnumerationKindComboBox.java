/*
 * Offers every value of an EnumerationKind as a combo box choice. setType builds the list and
 * setSelectedItem maps a kind's value to its list position.
 */
package umlaut.ui.editors;

import java.util.Vector;

import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;

import umlaut.ui.datatypes.EnumerationKind;

public class EnumerationKindComboBox extends JComboBox {

    public EnumerationKindComboBox(EnumerationKind type) {
        this();
        setType(type);
    }

    /**
     * Walks the range first..last by setting the kind to each value and storing a copy. The
     * original value is then restored, so the caller's object ends unchanged.
     */
    private void init() {
        int value = type.get();
        Vector elements = new Vector();
        for (int i = type.first(); i <= type.last(); i++) {
            type.set(i);
            elements.addElement(type.copy());
        }
        type.set(value);
        setModel(new DefaultComboBoxModel(elements));
        setSelectedItem(type);
    }

    public void setSelectedItem(Object item) {
        EnumerationKind selection = (EnumerationKind) item;
        // The list index is the value minus first. With first = 1 and get() = 3, index 2 is
        // chosen, so the selection is the model's own copy and not the object passed in.
        super.setSelectedItem(getModel().getElementAt(selection.get() - selection.first()));
    }

    public EnumerationKind getType() {
        return type;
    }

    public void setType(EnumerationKind type) {
        this.type = type;
        init();
    }

    /**
     * Leaves the model empty until setType is called.
     */
    public EnumerationKindComboBox() {
        super();
        setRenderer(new EnumerationKindRenderer());
    }

    private EnumerationKind type;

}
