/*
 * Draws EnumerationKind values as text in both lists and tables, so one instance serves combo
 * boxes and table cells alike.
 */
package umlaut.ui.editors;

import java.awt.Component;

import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.ListCellRenderer;
import javax.swing.table.DefaultTableCellRenderer;

import umlaut.ui.datatypes.EnumerationKind;

public class EnumerationKindRenderer
        extends DefaultTableCellRenderer
        implements ListCellRenderer {

    /**
     * Opaque, so the background is painted when the component is used as a list cell.
     */
    public EnumerationKindRenderer() {
        setOpaque(true);
    }

    /**
     * Text comes from the kind's toString. Any other value, including null, is shown as "error !".
     */
    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
        if (value instanceof EnumerationKind) {
            EnumerationKind kind = (EnumerationKind) value;
            setText(kind.toString());
        } else
            setText("error !");
        return this;
    }


    /**
     * Same text rule as the list renderer.
     */
    public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
        if (value instanceof EnumerationKind) {
            EnumerationKind kind = (EnumerationKind) value;
            setText(kind.toString());
        } else
            setText("error !");
        return this;
    }

}
