/*
 * Edits the classifier type of an object flow state through a combo box. update selects the
 * state's current type, and doChanges writes the selection back.
 */
package umlaut.ui.editors;

import java.awt.GridLayout;
import java.util.Observable;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.SwingConstants;

import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.ObjectFlowStateController;

public class ObjectFlowStateEditor extends BasicEditor{

    protected ElementSelectorByTypeComboBox typeComboBox;

    public ObjectFlowStateEditor(ObjectFlowStateController controller) {
        super(controller);
        // The combo is built for the CLASSIFIER kind, and doChanges casts its selection to
        // ClassifierController.
        this.typeComboBox = new ElementSelectorByTypeComboBox(CLASSIFIER);

        EditorPanel properties =  new EditorPanel("Properties");
        Box b = Box.createHorizontalBox();
        JLabel typeLabel = new JLabel("Type");
        typeLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        b.add(typeLabel);
        b.add(typeComboBox);
        properties.setLayout(new GridLayout(1, 2));
        properties.add(b);
        getInternalPane().add(properties);
	pack();
	update(controller, null);
    }

    public void update(Observable o, java.lang.Object arg){
	ObjectFlowStateController controller = (ObjectFlowStateController) o;
	typeComboBox.setSelectedItem(controller.getType());
        super.update(controller, arg);
    }

    public void doChanges(){
        ObjectFlowStateController controller = (ObjectFlowStateController) this.controller;
	ClassifierController currentType = controller.getType();
	ClassifierController selectedType = (ClassifierController) typeComboBox.getSelectedItem();
	// Compared by identity, so setType runs only when a different classifier, or none, is chosen.
	if (currentType != selectedType)
            controller.setType(selectedType);
        super.doChanges();
    }
}
