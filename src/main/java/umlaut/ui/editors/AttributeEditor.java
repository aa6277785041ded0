/*
 * Edits one attribute through its AttributeController: the constructor lays out seven labelled
 * controls, update copies the controller's values into them, and doChanges writes them back.
 * Values flow from model to form on every observer notification, and from form to model only when
 * the inherited Apply or OK buttons call doChanges. The attribute's own fields are written before
 * the inherited call, so the name is committed and observers notified last.
 */
package umlaut.ui.editors;

import java.awt.Container;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.datatypes.ChangeableKind;
import umlaut.ui.datatypes.Expression;
import umlaut.ui.datatypes.Multiplicity;
import umlaut.ui.datatypes.ScopeKind;
import umlaut.ui.datatypes.VisibilityKind;

public class AttributeEditor extends BasicEditor {
    public AttributeEditor(AttributeController c) {
	super(c);
	Container panel = new JPanel();
	// Seven rows of two columns, one label and one control per row in the order added; adding a
	// pair without raising the row count makes GridLayout add a column instead, e.g. 16 components
	// in 7 rows give 3 columns.
	panel.setLayout(new GridLayout(7,2,5,5));
	panel.add(new JLabel("ownerScope"));
	panel.add(ownerScope = new EnumerationKindComboBox(c.getOwnerScope()));
	panel.add(new JLabel("visibility"));
	panel.add(visibility = new EnumerationKindComboBox(c.getVisibility()));
	panel.add(new JLabel("multiplicity"));
	panel.add(multiplicity = new MultiplicityComboBox(c.getMultiplicity()));
	panel.add(new JLabel("changeability"));
	panel.add(changeability = new EnumerationKindComboBox(c.getChangeability()));
	panel.add(new JLabel("targetscope"));
	panel.add(targetScope = new EnumerationKindComboBox(c.getTargetScope()));
	panel.add(new JLabel("initial value"));
	// The initial value is read through getBody when the form is built.
	panel.add(initialValue = new JTextField(c.getInitialValue().getBody()));
	panel.add(new JLabel("type"));
	panel.add(type = new ElementSelectorByTypeComboBox(CLASSIFIER));
	getInternalPane().add(panel);
 	pack();
	// Synchronises every control only after all fields exist; with a null argument Editor.update
	// sees neither a destroy nor a replacement event.
	update(c,null);
    }

    public void update(java.util.Observable o, Object arg) {
	super.update(o,arg);
	AttributeController c = (AttributeController)o;
	ownerScope.setSelectedItem(c.getOwnerScope());
	visibility.setSelectedItem(c.getVisibility());
	multiplicity.setSelectedItem(c.getMultiplicity());
	changeability.setSelectedItem(c.getChangeability());
	targetScope.setSelectedItem(c.getTargetScope());
	initialValue.setText(c.getInitialValue().getBody());
	type.setSelectedItem(c.getType());
    }

    public void doChanges() {
	AttributeController c = (AttributeController)controller;
	// Each cast requires the combo's selected item to be of that datatype; an item of another
	// class throws ClassCastException, while an empty selection passes null to the setter.
	c.setOwnerScope((ScopeKind)ownerScope.getSelectedItem());
	c.setVisibility((VisibilityKind)visibility.getSelectedItem());
	c.setMultiplicity((Multiplicity)multiplicity.getSelectedItem());
	c.setChangeability((ChangeableKind)changeability.getSelectedItem());
	c.setTargetScope((ScopeKind)targetScope.getSelectedItem());
	// A new Expression is built from the field text on every commit, with an empty string as its
	// first constructor argument.
	c.setInitialValue(new Expression("",initialValue.getText()));
	c.setType((ClassifierController)type.getSelectedItem());
	super.doChanges();
    }

    private EnumerationKindComboBox ownerScope;
    private EnumerationKindComboBox visibility;
    private MultiplicityComboBox multiplicity;
    private EnumerationKindComboBox changeability;
    private EnumerationKindComboBox targetScope;
    private JTextField initialValue;
    private ElementSelectorByTypeComboBox type;
}
