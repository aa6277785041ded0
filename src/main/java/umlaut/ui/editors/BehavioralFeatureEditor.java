/*
 * Base for operation-like editors: the constructor only creates the owner-scope and visibility
 * combos, the query checkbox and the parameter table from the controller, and subclasses place
 * them by adding the panel from behavioralFeaturePanel, which stacks the general grid above the
 * parameter list. update refreshes these controls and reloads the table, and doChanges writes the
 * three scalar values back before the inherited commit. The Add and Del buttons change parameters
 * in the Repository at once, outside doChanges, so Cancel does not undo them.
 */
package umlaut.ui.editors;

import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import umlaut.ui.controllers.BehavioralFeatureController;
import umlaut.ui.controllers.ParameterController;
import umlaut.ui.datatypes.ScopeKind;
import umlaut.ui.datatypes.VisibilityKind;
import umlaut.ui.editors.table.ParameterTable;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

/**
 * All behavior editors must extend this editor that handles the generic
 * instance-methods-repertoire.
 */
public abstract class BehavioralFeatureEditor extends BasicEditor implements ClassList {
	/**
	 * Nothing is laid out, packed or synchronised here; the components stay unplaced until a
	 * subclass adds them.
	 */
	public BehavioralFeatureEditor(BehavioralFeatureController c) {
		super(c);
		ownerScopeBox = new EnumerationKindComboBox(c.getOwnerScope());
		visibilityBox = new EnumerationKindComboBox(c.getVisibility());
		isQueryBox = new JCheckBox("Query", c.isQuery());
		parameterTable = new ParameterTable(c);
	}
	public Dimension getPreferredSize() {
		// pack sizes the frame from this fixed preferred size, 490 by 600 pixels, whatever the
		// content.
		return new Dimension(490,600);
	}
	protected JPanel generalitiesPanel() {
		EditorPanel panel = new EditorPanel("General");
		// Five components fill the four-by-two grid row by row: two label and combo rows, then the
		// checkbox beside an empty cell, then an empty row.
		panel.setLayout(new GridLayout(4,2));
		panel.add(new JLabel("OwnerScope"));
		panel.add(ownerScopeBox);
		panel.add(new JLabel("Visibility"));
		panel.add(visibilityBox);
		panel.add(isQueryBox);
		return panel;
	}
	protected JPanel detailsPanel() {
		EditorPanel p = new EditorPanel("Parameters");
		p.setLayout(new BoxLayout(p,BoxLayout.Y_AXIS));
		p.add(new JScrollPane(parameterTable));
		JPanel controls = new JPanel();
		controls.setLayout(new BoxLayout(controls,BoxLayout.X_AXIS));
		JButton b; controls.add(b = new JButton("Add")); b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				BehavioralFeatureController c = (BehavioralFeatureController)controller;
				// A new parameter is created in the Repository and tied to this feature through
				// the controller's parameter member, then the table is reloaded from the
				// controller.
				ParameterController parameter = (ParameterController)Repository.createModelElement(PARAMETER);
				 Repository.addAssociation(c.parameter,c,parameter);
				parameterTable.setBehavioralFeature(c);
			}
		});
		controls.add(b = new JButton("Del")); b.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				BehavioralFeatureController c = (BehavioralFeatureController)controller;
				int row = parameterTable.getSelectedRow();
				// getSelectedRow returns -1 with no selection, so nothing is removed; otherwise
				// the row index is used directly as an index into getParameters, which relies on
				// the table listing parameters in that order.
				if (row >= 0) {
					Repository.removeModelElement((ParameterController)c.getParameters().elementAt(row));
					parameterTable.setBehavioralFeature(c);
				}
			}
		});
		p.add(controls);
		return p;
	}
	protected JPanel behavioralFeaturePanel() {
		JPanel newPanel = new JPanel();
		newPanel.setLayout(new BoxLayout(newPanel,BoxLayout.Y_AXIS));
		newPanel.add(generalitiesPanel());
		newPanel.add(detailsPanel());
		return newPanel;
	}
	public void update(Observable o,Object arg) {
		super.update(o,arg);
		BehavioralFeatureController b = (BehavioralFeatureController)o;
		isQueryBox.setSelected(b.isQuery());
		visibilityBox.setSelectedItem(b.getVisibility());
		ownerScopeBox.setSelectedItem(b.getOwnerScope());
		parameterTable.setBehavioralFeature(b);
	}
	public void doChanges() {
		BehavioralFeatureController b = (BehavioralFeatureController)controller;
		b.setQuery(isQueryBox.isSelected());
		b.setVisibility((VisibilityKind)visibilityBox.getSelectedItem());
		b.setOwnerScope((ScopeKind)ownerScopeBox.getSelectedItem());
		super.doChanges();
	}
	// COMPONENTS MEMBERS
	protected EnumerationKindComboBox ownerScopeBox;
	protected EnumerationKindComboBox visibilityBox;
	protected javax.swing.JCheckBox isQueryBox;
	protected ParameterTable parameterTable;
 }
