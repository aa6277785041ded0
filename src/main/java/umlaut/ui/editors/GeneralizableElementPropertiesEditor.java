/*
 * Builds a panel of check boxes for the abstract, leaf and root flags of a generalizable element,
 * plus the active flag for classes. Each box is tied to its attribute constant, and commitChanges
 * copies the boxes' states back to the controller.
 */
package umlaut.ui.editors;

import javax.swing.BoxLayout;
import javax.swing.JCheckBox;

import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.GeneralizableController;
import umlaut.ui.interpreter.AttributeList;

public class GeneralizableElementPropertiesEditor extends EditorPanel {
	
	public GeneralizableElementPropertiesEditor(GeneralizableController generalizable) {
		super("General Properties");
		this.generalizable = generalizable;
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		isAbstract = new BooleanAttributeButton("abstract", generalizable, AttributeList.IS_ABSTRACT);
		add(isAbstract);
		isLeaf = new BooleanAttributeButton("leaf", generalizable, AttributeList.IS_LEAF);
		add(isLeaf);
		isRoot = new BooleanAttributeButton("root", generalizable, AttributeList.IS_ROOT);
		add(isRoot);
		// Only class controllers get an active box. isActive stays null otherwise, which is why
		// commitChanges repeats the same instanceof test.
		if (generalizable instanceof ClassController) {
			isActive = new BooleanAttributeButton("active", generalizable, AttributeList.IS_ACTIVE);
			add(isActive);
		}
	}
	
	/**
	 * Writes every flag, not only the changed ones.
	 */
	public void commitChanges() {
		generalizable.setAbstract(isAbstract.isSelected());
		generalizable.setLeaf(isLeaf.isSelected());
		generalizable.setRoot(isRoot.isSelected());
		if (generalizable instanceof ClassController)
			((ClassController)generalizable).setActive(isActive.isSelected());
	}
	
	private GeneralizableController generalizable;
	/**
	 * BooleanAttributeButton is stored in JCheckBox fields too, so it must be a JCheckBox
	 * subclass.
	 */
	private BooleanAttributeButton isAbstract;
	private JCheckBox isLeaf;
	private JCheckBox isRoot;
	private JCheckBox isActive;
	
}
