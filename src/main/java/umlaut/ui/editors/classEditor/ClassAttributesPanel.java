/*
 * The panel holds one list editor whose rows are the classifier's features that are attributes,
 * filtered by OperationAssociation. Adding creates an attribute and links it through the
 * classifier's feature association, so the filtered list learns of it from the feature events
 * rather than from the editor.
 */
package umlaut.ui.editors.classEditor;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JPanel;

import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.editors.AbstractListEditor;
import umlaut.ui.editors.EditorVisitor;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

/**
 * Editor for the attributes of a classifier: they are added to its features, deleted from the
 * repository and edited in the attribute editor.
 */
public class ClassAttributesPanel extends JPanel implements ClassList {

    public ClassAttributesPanel(ClassifierController classifier) {
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        add(new AttributesListEditor(classifier));
    }

    private static class AttributesListEditor extends AbstractListEditor {
        AttributesListEditor(ClassifierController classifier) {
            // AttributeController.class makes the association keep only attribute features instead
            // of its default, operations.
            super(new OperationAssociation(classifier, AttributeController.class));
        }

        protected void initializeComboBox() {
            // The combo box offers a single kind, so addItem ignores its selected argument.
            addComboBox = new JComboBox(new String[] {"Attribute"});
        }

        protected void addItem(Object selected) {
            ClassifierController classifier = (ClassifierController) getModel().getLhsObject();
            Controller attribute = Repository.createModelElement(ATTRIBUTE);
            // The attribute joins classifier.feature, not a list of its own; OperationAssociation
            // hears the feature event and announces its rows anew.
            Repository.addAssociation(classifier.feature, classifier, attribute);
        }

        protected void deleteItem(Object attribute) {
            // The attribute is removed from the repository, not just unlinked from the classifier.
            Repository.removeModelElement((Controller) attribute);
        }

        protected void editItem(Object attribute) {
            ((Controller) attribute).visit(new EditorVisitor());
        }
    }
}
