package umlaut.ui.editors;

import java.awt.Component;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;

import umlaut.ui.datatypes.Expression;

/**
 * Edits the body of an expression in a text field. The edited value is a new expression in the
 * language of the old one, or of the prototype when the cell had none.
 */
public class ExpressionCellEditor extends DefaultCellEditor {
    private Expression prototype;
    private Expression edited;

    public ExpressionCellEditor(Expression prototype) {
        super(new JTextField());
        this.prototype = prototype;
    }

    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        // A null cell takes both the language and the starting body from the prototype.
        edited = value == null ? prototype : (Expression) value;
        // The text field receives the body string, not the Expression.
        return super.getTableCellEditorComponent(table, edited.getBody(), isSelected, row, column);
    }

    public Object getCellEditorValue() {
        // Each commit builds a new Expression and the edited one is never changed. The text field
        // hands its value back as a String.
        return new Expression(edited.getLanguage(), (String) super.getCellEditorValue());
    }
}
