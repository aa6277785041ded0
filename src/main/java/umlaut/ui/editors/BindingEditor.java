/*
 * Adds an argument list, stacked below the inherited supplier and client lists, by switching the
 * internal pane to a vertical box.
 */
package umlaut.ui.editors;

import javax.swing.BoxLayout;
import javax.swing.JComponent;

import umlaut.ui.controllers.BindingController;

public class BindingEditor extends DependencyEditor {
	public BindingEditor(BindingController c) {
		super(c);
		JComponent p = new ListEditor(c.argument); p.setBorder(EditorPanel.titledBorder("Arguments"));
		getInternalPane().setLayout(new BoxLayout(getInternalPane(),BoxLayout.Y_AXIS));
		getInternalPane().add(p);
		
		update(c,null);
		pack();
	}
}
