package umlaut.ui.editors;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;

import umlaut.ui.associations.Association;
import umlaut.ui.repository.MetaModelUtilities;
import umlaut.ui.treeModel.BrowserTreeCellRenderer;

/**
 * Shows the right-hand side of an association in a list that follows the association's events,
 * with the add combo box, an Add, a Delete and an Edit button below it. Subclasses fill the combo
 * box and say what adding, deleting and editing do.
 */
public abstract class AbstractListEditor extends JPanel {
    /** The kinds of element that can be added; set by initializeComboBox. */
    protected JComboBox addComboBox;
    private Association model;
    private JList list;

    /**
     * The model is stored before initializeComboBox runs, because subclasses read it there.
     * Subclass fields are not set yet at this point, so only the model may be used.
     */
    protected AbstractListEditor(Association model) {
        this.model = model;
        setLayout(new BorderLayout());
        list = new JList(model);
        list.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        list.setCellRenderer(new BrowserTreeCellRenderer());
        // A double click edits the clicked element, as the Edit button does.
        list.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // A double click with no selection does nothing.
                if (e.getClickCount() == 2 && list.getSelectedValue() != null)
                    editItem(list.getSelectedValue());
            }
        });
        add(new JScrollPane(list), BorderLayout.CENTER);

        initializeComboBox();
        JPanel controls = new JPanel();
        controls.setLayout(new BoxLayout(controls, BoxLayout.X_AXIS));
        // BoxLayout stretches components up to their maximum size, so capping it at the preferred
        // size keeps the combo box from filling the row.
        addComboBox.setMaximumSize(addComboBox.getPreferredSize());
        controls.add(addComboBox);
        JButton b;
        controls.add(b = new JButton("Add"));
        b.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Object kind = addComboBox.getSelectedItem();
                // The combo boxes show UML class names; the element kind is passed on as the
                // Integer class id those names stand for.
                int id = kind instanceof String ? MetaModelUtilities.getClassId((String) kind) : -1;
                // Items that are not Strings, and names with a negative id, pass on unchanged, so
                // addItem can receive an Integer or the raw item.
                if (id >= 0) kind = new Integer(id);
                // An empty combo box gives null, and nothing is added.
                if (kind != null) addItem(kind);
            }
        });
        controls.add(b = new JButton("Delete"));
        b.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // With nothing selected, Delete does nothing.
                if (list.getSelectedValue() != null) deleteItem(list.getSelectedValue());
            }
        });
        controls.add(b = new JButton("Edit"));
        b.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                if (list.getSelectedValue() != null) editItem(list.getSelectedValue());
            }
        });
        add(controls, BorderLayout.SOUTH);
    }

    public Association getModel() {
        return model;
    }

    /**
     * This replaces the BrowserTreeCellRenderer set in the constructor.
     */
    public void setCellRenderer(ListCellRenderer renderer) {
        list.setCellRenderer(renderer);
    }

    /** Must assign addComboBox. */
    protected abstract void initializeComboBox();

    /** Called by the Add button with the kind selected in addComboBox. */
    protected abstract void addItem(Object data);

    /** Called by the Delete button with the selected element. */
    protected abstract void deleteItem(Object data);

    /** Called by the Edit button or a double click with the selected element. */
    protected abstract void editItem(Object data);
}
