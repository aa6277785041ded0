/*
 * Every cell is read straight from the current feature's parameter vector, with no copy kept, so
 * row i is the feature's i-th parameter at the time of the call. setBehavioralFeature swaps the
 * feature and makes the table reload everything. The column index selects both the getter in
 * getValueAt and the setter in setValueAt, with column 3 taken by the default branch.
 */
package umlaut.ui.editors.table;

import javax.swing.table.AbstractTableModel;

import umlaut.ui.controllers.BehavioralFeatureController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.ParameterController;
import umlaut.ui.datatypes.Expression;
import umlaut.ui.datatypes.ParameterDirectionKind;

/**
 * One row per parameter of a behavioral feature: name, type, kind and default value. Edited
 * cells are written to the parameter at once. Without a feature the table is empty.
 */
public class ParameterTableModel extends AbstractTableModel {
    private static final String[] COLUMNS = {"name", "type", "kind", "default value"};
    /** The column classes select the cell editors and renderers that ParameterTable registers. */
    private static final Class[] CLASSES = {String.class, ClassifierController.class,
        ParameterDirectionKind.class, Expression.class};

    /**
     * May be null; only getRowCount checks it, and with 0 rows the table asks for no cells.
     */
    private BehavioralFeatureController holder;

    public ParameterTableModel(BehavioralFeatureController holder) {
        this.holder = holder;
    }

    /**
     * A full reload is needed because the new feature may have a different number of parameters
     * than the old one.
     */
    public void setBehavioralFeature(BehavioralFeatureController holder) {
        this.holder = holder;
        fireTableDataChanged();
    }

    private ParameterController getParameter(int row) {
        // The row is the index into getParameters(); row 2, for example, is the third parameter.
        return (ParameterController) holder.getParameters().elementAt(row);
    }

    public int getRowCount() {
        return holder == null ? 0 : holder.getParameters().size();
    }

    public int getColumnCount() {
        return COLUMNS.length;
    }

    public String getColumnName(int column) {
        return COLUMNS[column];
    }

    /**
     * For example, column 1 reports ClassifierController.class, which picks the editor for the
     * type column.
     */
    public Class getColumnClass(int column) {
        return CLASSES[column];
    }

    public boolean isCellEditable(int row, int column) {
        return true;
    }

    public Object getValueAt(int row, int column) {
        ParameterController parameter = getParameter(row);
        switch (column) {
            case 0: return parameter.getName();
            case 1: return parameter.getType();
            case 2: return parameter.getKind();
            // Column 3, and any other index, falls through to the default value.
            default: return parameter.getDefaultValue();
        }
    }

    public void setValueAt(Object value, int row, int column) {
        ParameterController parameter = getParameter(row);
        switch (column) {
            // Each cast expects the class that getColumnClass reports for the same column; a value
            // of any other type throws a ClassCastException.
            case 0: parameter.setName((String) value); break;
            case 1: parameter.setType((ClassifierController) value); break;
            case 2: parameter.setKind((ParameterDirectionKind) value); break;
            default: parameter.setDefaultValue((Expression) value); break;
        }
        // Only the edited cell is announced, since a setter changes one property of one parameter.
        fireTableCellUpdated(row, column);
    }
}
