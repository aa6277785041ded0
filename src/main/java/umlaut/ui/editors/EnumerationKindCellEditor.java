/*
 * Edits EnumerationKind cells in a table through an EnumerationKindComboBox. If the editor was
 * built without a kind, the first value edited supplies the list of choices.
 */
package umlaut.ui.editors;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;

import umlaut.ui.datatypes.EnumerationKind;

public class EnumerationKindCellEditor
        extends DefaultCellEditor {

    public EnumerationKindCellEditor() {
        super(new EnumerationKindComboBox());
    }

    public EnumerationKindCellEditor(EnumerationKind type) {
        super(new EnumerationKindComboBox(type));
    }

    /**
     * The type is set only once. Every later cell shares the first value's range, and the
     * superclass call then selects the cell's value in the combo box.
     */
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        EnumerationKindComboBox comboBox = (EnumerationKindComboBox) getComponent();
        if (comboBox.getType() == null)
            comboBox.setType((EnumerationKind) value);
        return super.getTableCellEditorComponent(table, value, isSelected, row, column);
    }

}
