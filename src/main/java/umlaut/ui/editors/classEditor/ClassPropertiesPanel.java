package umlaut.ui.editors.classEditor;

import java.awt.BorderLayout;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JScrollPane;

import umlaut.ui.editors.EditorPanel;

/**
 * Shows the properties of a classifier. The vector given by setProperties is the one returned by
 * getProperties, which is never null.
 */
public class ClassPropertiesPanel extends EditorPanel {
    private Vector properties = new Vector();
    private JList list = new JList();

    public ClassPropertiesPanel() {
        super("Properties");
        setLayout(new BorderLayout());
        add(new JScrollPane(list));
    }

    public void setProperties(Vector properties) {
        // A null argument becomes an empty vector, which keeps getProperties from ever returning
        // null.
        this.properties = properties == null ? new Vector() : properties;
        list.setListData(this.properties);
    }

    public Vector getProperties() {
        return properties;
    }
}
