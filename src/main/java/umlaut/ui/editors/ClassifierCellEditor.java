package umlaut.ui.editors;

import javax.swing.DefaultCellEditor;

import umlaut.ui.controllers.BehavioralFeatureController;

/**
 * Table cell editor choosing a classifier among those of the namespace around the parameter
 * holder, template parameters included.
 */
public class ClassifierCellEditor extends DefaultCellEditor {
    public ClassifierCellEditor(BehavioralFeatureController holder) {
        // DefaultCellEditor commits the classifier selected in the combo box as the cell value.
        super(new ClassifierComboBox(holder));
    }
}
