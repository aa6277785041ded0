/*
 * Shows a dependency's supplier and client lists side by side, each a ListEditor on the
 * controller's matching member, below the inherited name field; update only delegates to the base
 * class.
 */
package umlaut.ui.editors;

import java.util.Observable;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import umlaut.ui.controllers.DependencyController;

public class DependencyEditor extends BasicEditor {
    public DependencyEditor(DependencyController c) {
	super(c);
	JPanel panel = new JPanel();
	panel.setLayout(new BoxLayout(panel,BoxLayout.X_AXIS));
	supplierList = new ListEditor(c.supplier);
	supplierList.setBorder(EditorPanel.titledBorder("Supplier"));
	clientList = new ListEditor(c.client);
	clientList.setBorder(EditorPanel.titledBorder("Client"));
	panel.add(supplierList);
	panel.add(clientList);
	getInternalPane().add(panel);
	pack();
    }
    public void update(Observable o,Object t) {
	super.update(o,t);
    }
    // Fields
    private ListEditor supplierList;
    private ListEditor clientList;
}
