/*
 * Edits a constraint's body as a language plus text, and its list of constrained elements; the
 * language combo offers three fixed names and accepts typed ones, and doChanges writes both back
 * as one BooleanExpression.
 */
package umlaut.ui.editors;

import java.awt.BorderLayout;
import java.util.Observable;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextArea;
import javax.swing.ListModel;

import umlaut.ui.controllers.ConstraintController;
import umlaut.ui.datatypes.BooleanExpression;

public class ConstraintEditor extends BasicEditor {
    public ConstraintEditor(ConstraintController c) {
	super(c);
	// update can run before the panels are built because languageField and bodyArea are field
	// initialisers, which Java runs right after super returns.
	update(c,null);
	JPanel panel = new JPanel();
	panel.setLayout(new BoxLayout(panel,BoxLayout.Y_AXIS));
	JPanel languagePanel = new JPanel();
	languagePanel.add(new JLabel("Language"));
	languageField.setEditable(true);
	languagePanel.add(languageField);
	panel.add(languagePanel);
	JPanel bodyPanel = new EditorPanel("Body");
	bodyPanel.setLayout(new BorderLayout());
	bodyPanel.add(bodyArea);
	panel.add(bodyPanel);
	JPanel constrainedPanel = new EditorPanel("Constrained model-elements");
	constrainedPanel.setLayout(new BoxLayout(constrainedPanel,BoxLayout.Y_AXIS));
	constrainedPanel.add(new ListEditor(c.constrainedElement));
	panel.add(constrainedPanel);
	getInternalPane().add(panel);
	pack();
    }
    public void update(Observable o,Object arg) {
	ConstraintController c = (ConstraintController)o;
	if (c==null) return;
	super.update(o,arg);
	// language
	ListModel items = languageField.getModel();
	String language = c.getBody().getLanguage();
	boolean found = false;
	for (int i=0 ; (i<items.getSize()) && !found ; i++) {
	    if (items.getElementAt(i).equals(language)) found = true;
	}
	// An unknown language is appended so it stays selectable, e.g. a body in ada leaves the items
	// as eiffel, java, ocl, ada; a null language is not added, and setSelectedItem(null) clears
	// the choice.
	if (!found && language != null) {
	    languageField.addItem(language);
	}
	languageField.setSelectedItem(language);
	// body
	bodyArea.setText(c.getBody().getBody());
    }
    public void doChanges() {
	ConstraintController c = (ConstraintController)controller;
	// The body is set before the base call notifies observers, so they see the new body.
	c.setBody(new BooleanExpression((String)languageField.getSelectedItem(),bodyArea.getText()));
	super.doChanges();
    }

    private JComboBox languageField = new JComboBox(new String[] {"eiffel", "java","ocl"});
    private JTextArea bodyArea = new JTextArea(5,40);
}
