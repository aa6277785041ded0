package umlaut.ui.editors;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.table.DefaultTableCellRenderer;

import umlaut.ui.controllers.Controller;

/**
 * Shows a classifier (or a template parameter standing for one) by its name, in lists and in
 * tables. No classifier shows as an empty cell.
 */
public class ClassifierRenderer
        extends DefaultTableCellRenderer
        implements ListCellRenderer {

    public ClassifierRenderer() {
        // Without opacity, the selection background set for lists would not be painted.
        setOpaque(true);
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        setBackground(isSelected ? list.getSelectionBackground() : list.getBackground());
        setForeground(isSelected ? list.getSelectionForeground() : list.getForeground());
        // Lists reuse the table path's setValue, so both show the same text.
        setValue(value);
        return this;
    }

    protected void setValue(Object value) {
        // Any value other than null must be a Controller, or a ClassCastException follows.
        setText(value == null ? "" : ((Controller) value).getName());
    }
}
