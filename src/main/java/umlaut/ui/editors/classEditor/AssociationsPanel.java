package umlaut.ui.editors.classEditor;

import java.awt.BorderLayout;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JList;
import javax.swing.JScrollPane;

import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.editors.EditorPanel;
import umlaut.ui.editors.EditorVisitor;
import umlaut.ui.treeModel.BrowserTreeCellRenderer;

/**
 * Lists the associations in which a classifier takes part, as they are when the editor opens. A
 * double click opens the association's editor.
 */
public class AssociationsPanel extends EditorPanel {

    public AssociationsPanel(ClassifierController classifier) {
        super("Associations");
        setLayout(new BorderLayout());
        Vector associations = new Vector();
        Enumeration ends = classifier.getAssociationEnds().elements();
        while (ends.hasMoreElements()) {
            Controller association = ((AssociationEndController) ends.nextElement()).getAssociation();
            if (association != null && !associations.contains(association))
                associations.addElement(association);
        }
        final JList list = new JList(associations);
        list.setCellRenderer(new BrowserTreeCellRenderer());
        list.addMouseListener(new MouseAdapter() {
            public void mouseClicked(MouseEvent e) {
                if (e.getClickCount() == 2 && list.getSelectedValue() != null)
                    ((Controller) list.getSelectedValue()).visit(new EditorVisitor());
            }
        });
        add(new JScrollPane(list));
    }
}
