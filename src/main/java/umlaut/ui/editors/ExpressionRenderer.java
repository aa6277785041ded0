package umlaut.ui.editors;

import javax.swing.table.DefaultTableCellRenderer;

import umlaut.ui.datatypes.Expression;

/**
 * Shows the body of an expression in a table cell.
 */
public class ExpressionRenderer extends DefaultTableCellRenderer {
    protected void setValue(Object value) {
        // Null shows as an empty cell. Any other value must be an Expression.
        setText(value == null ? "" : ((Expression) value).getBody());
    }
}
