package umlaut.ui.editors;

import java.awt.Component;
import java.util.Vector;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;

import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.StereotypeController;
import umlaut.ui.repository.Repository;
import umlaut.ui.repository.UmlStereotypeList;

/**
 * Offers the stereotypes of the model that apply to the element's class, preceded by null, which
 * stands for no stereotype. The element's current stereotype is selected.
 */
public class StereotypeComboBox extends JComboBox {
    public StereotypeComboBox(Controller c) {
        // The null item comes first and stands for no stereotype, so the renderer below also
        // receives null.
        addItem(null);
        // Stereotypes are looked up from the top-level package, which is not set before a model
        // is loaded.
        Vector stereotypes = new Vector();
        if (Repository.getTopLevelPackage() != null)
            stereotypes = UmlStereotypeList.getStereotypes(c.getClassId());
        StereotypeController current = c.getStereotype();
        // The current stereotype is added when the lookup does not offer it, because a
        // non-editable combo box ignores setSelectedItem for an item it does not hold.
        if (current != null && !stereotypes.contains(current))
            stereotypes.addElement(current);
        for (int i = 0; i < stereotypes.size(); i++)
            addItem(stereotypes.elementAt(i));
        setSelectedItem(current);
        setRenderer(new DefaultListCellRenderer() {
            public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
                // The cast holds because every item is a StereotypeController or null.
                return super.getListCellRendererComponent(list,
                    NodeRenderer.toString((StereotypeController) value), index, isSelected, cellHasFocus);
            }
        });
    }
}
