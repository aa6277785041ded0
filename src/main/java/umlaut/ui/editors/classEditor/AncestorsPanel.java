package umlaut.ui.editors.classEditor;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JScrollPane;

import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.GeneralizationController;
import umlaut.ui.editors.EditorPanel;
import umlaut.ui.editors.EditorVisitor;
import umlaut.ui.treeModel.BrowserTreeCellRenderer;

/**
 * Lists the direct parents of a classifier, through its generalizations, as they are when the
 * editor opens. A double click opens the parent's editor.
 */
public class AncestorsPanel extends EditorPanel {

    public AncestorsPanel(ClassifierController classifier) {
        super("Ancestors");
        setLayout(new BorderLayout());
        Vector parents = new Vector();
        // The parents are read once, so a generalization added later shows only when the editor is
        // opened again.
        Enumeration generalizations = classifier.getGeneralizations().elements();
        while (generalizations.hasMoreElements()) {
            Controller parent = ((GeneralizationController) generalizations.nextElement()).getParent();
            // A generalization with no parent is left out rather than shown as an empty row.
            if (parent != null) parents.addElement(parent);
        }
        addList(this, parents);
    }

    /**
     * Shows the elements in a list on the panel; a double click opens an element's editor.
     */
    static void addList(EditorPanel panel, Vector elements) {
        final JList list = new JList(elements);
        list.setCellRenderer(new BrowserTreeCellRenderer());
        list.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                // getSelectedValue is null when nothing is selected, so a double click on empty
                // space opens nothing.
                if (e.getClickCount() == 2 && list.getSelectedValue() != null)
                    ((Controller) list.getSelectedValue()).visit(new EditorVisitor());
            }
        });
        // The list is added without a constraint, so it fills the centre of the BorderLayout that
        // both callers set.
        panel.add(new JScrollPane(list));
    }
}
