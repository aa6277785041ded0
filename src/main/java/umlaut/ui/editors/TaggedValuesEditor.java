/*
 * The table model wraps the element's tagged-value association and listens to it, so rows follow
 * every addition or removal, whoever makes it. Add and Delete only change the repository and rely
 * on the resulting list event to redraw the table. The model registers itself in its constructor
 * and dispose removes it, so the listener lives exactly as long as the window.
 */
package umlaut.ui.editors;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.table.AbstractTableModel;

import umlaut.ui.associations.Association;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.TaggedValueController;
import umlaut.ui.desktop.Desktop;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

/**
 * Window with the tagged values of an element as a tag/value table. Cells are written to the
 * tagged values as soon as they are edited; Add and Delete create and remove tagged values in the
 * repository. It closes when the element is destroyed.
 */
public class TaggedValuesEditor extends Editor implements ClassList {
    private TaggedValuesModel model;

    public TaggedValuesEditor(Controller c) {
        super(c);
        setTitle("Tagged values of " + c.getName());
        // The model adds itself as a listener on c.taggedValue here; dispose must remove it again.
        model = new TaggedValuesModel(c.taggedValue);
        final JTable table = new JTable(model);
        getContentPane().add(new JScrollPane(table), BorderLayout.CENTER);
        JPanel controls = new JPanel();
        controls.setLayout(new BoxLayout(controls, BoxLayout.X_AXIS));
        JButton b;
        controls.add(b = new JButton("Add"));
        b.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // TAGGED_VALUE comes from ClassList. The new element is only linked through the
                // association; the list event it raises adds the row, so the table is not touched
                // here.
                Controller taggedValue = Repository.createModelElement(TAGGED_VALUE);
                Repository.addAssociation(controller.taggedValue, controller, taggedValue);
            }
        });
        controls.add(b = new JButton("Delete"));
        b.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // The row is read before the edit is cancelled. Cancelling discards any pending
                // cell text, so it is not written through setValueAt after the row has been
                // removed or shifted.
                int row = table.getSelectedRow();
                if (table.isEditing()) table.getCellEditor().cancelCellEditing();
                // getSelectedRow is -1 when nothing is selected, so Delete then does nothing.
                if (row >= 0) Repository.removeModelElement(model.getTaggedValue(row));
            }
        });
        getContentPane().add(controls, BorderLayout.SOUTH);
        pack();
        Desktop.add(this);
    }

    /**
     * The table stops following the association once the window is gone.
     */
    public void dispose() {
        // Without this the association would keep calling back into the model of a closed window.
        controller.taggedValue.removeListDataListener(model);
        super.dispose();
    }

    /**
     * Holds no rows of its own: row i is the association's element at index i, read on each call,
     * so getRowCount is always the association's current size.
     */
    private static class TaggedValuesModel extends AbstractTableModel implements ListDataListener {
        private Association taggedValues;

        TaggedValuesModel(Association taggedValues) {
            this.taggedValues = taggedValues;
            taggedValues.addListDataListener(this);
        }

        TaggedValueController getTaggedValue(int row) {
            return (TaggedValueController) taggedValues.getElementAt(row);
        }

        public int getRowCount() { return taggedValues.getSize(); }
        public int getColumnCount() { return 2; }
        public String getColumnName(int column) { return column == 0 ? "tag" : "value"; }
        public boolean isCellEditable(int row, int column) { return true; }

        public Object getValueAt(int row, int column) {
            TaggedValueController taggedValue = getTaggedValue(row);
            return column == 0 ? taggedValue.getTag() : taggedValue.getValue();
        }

        public void setValueAt(Object value, int row, int column) {
            // Column 0 sets the tag and any other column the value; the edited object is cast to
            // String.
            if (column == 0)
                getTaggedValue(row).setTag((String) value);
            else
                getTaggedValue(row).setValue((String) value);
            fireTableCellUpdated(row, column);
        }

        /**
         * Every list event, whatever its kind or range, is answered by a full reload, so the table
         * rereads its row count and every cell.
         */
        public void intervalAdded(ListDataEvent e) { fireTableDataChanged(); }
        public void intervalRemoved(ListDataEvent e) { fireTableDataChanged(); }
        public void contentsChanged(ListDataEvent e) { fireTableDataChanged(); }
    }
}
