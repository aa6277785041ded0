/*
 * Wires a JList whose model is the association to a popup menu and a double-click handler. Both
 * menu items change links only through Repository, with the association's left-hand object as the
 * fixed end. The list is never changed directly here, so what it shows depends on the association
 * updating as its model.
 */
package umlaut.ui.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JList;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import umlaut.ui.associations.Association;
import umlaut.ui.controllers.Controller;
import umlaut.ui.repository.Repository;
import umlaut.ui.treeModel.BrowserTreeCellRenderer;

/**
 * A list of the elements linked by an association, kept in step with it. A double click edits the
 * element; the popup menu links another element of the association's type or unlinks the
 * selected one, through the repository.
 */
public class AssociationList extends JList {
    /**
     * The association is final because the anonymous listeners below capture it.
     */
    public AssociationList(final Association association) {
        super(association);
        setCellRenderer(new BrowserTreeCellRenderer());
        final JPopupMenu menu = new JPopupMenu();
        JMenuItem item = new JMenuItem("Add...");
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Object element = ElementSelectorByType.select(AssociationList.this, association.getRhsClassId());
                // A null result from the selector links nothing.
                if (element != null)
                    Repository.addAssociation(association, (Controller) association.getLhsObject(), (Controller) element);
            }
        });
        menu.add(item);
        item = new JMenuItem("Remove");
        item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Remove does nothing when no row is selected.
                if (getSelectedValue() != null)
                    Repository.removeAssociation(association, (Controller) association.getLhsObject(), (Controller) getSelectedValue());
            }
        });
        menu.add(item);
        addMouseListener(new MouseAdapter() {
            public void mousePressed(MouseEvent e) {
                // The popup trigger comes on press on some platforms and on release on others, so
                // both handlers check it.
                if (e.isPopupTrigger()) menu.show(AssociationList.this, e.getX(), e.getY());
            }
            public void mouseReleased(MouseEvent e) {
                if (e.isPopupTrigger()) menu.show(AssociationList.this, e.getX(), e.getY());
            }
            public void mouseClicked(MouseEvent e) {
                // The selected value is cast to Controller, and EditorVisitor opens the editor
                // that fits its kind.
                if (e.getClickCount() == 2 && getSelectedValue() != null)
                    ((Controller) getSelectedValue()).visit(new EditorVisitor());
            }
        });
    }
}
