/*
 * Edits one association as a list. A new entry is created as a model element of a chosen concrete
 * type and joined to the association's left-hand object. Deleting removes the element from the
 * repository, and editing opens that element's own editor through a shared visitor.
 */
package umlaut.ui.editors;

import umlaut.ui.associations.Association;
import umlaut.ui.controllers.Controller;
import umlaut.ui.repository.Repository;
import umlaut.ui.treeModel.BrowserTreeCellRenderer;

public class ListEditor extends AbstractListEditor{
    public ListEditor(Association model) {
        super(model);
        setCellRenderer(new BrowserTreeCellRenderer());
    }

    protected void initializeComboBox() {
        // The combo offers concrete subtypes of the association's right-hand class, and its
        // selection arrives in addItem as an Integer type id.
        addComboBox = new AllConcreteSubtypesComboBox(getAssociation().getRhsClassId());
    }

    private Association getAssociation(){
        return (Association) getModel();
    }

    protected void addItem(Object data) {
        Controller e = Repository.createModelElement(((Integer)data).intValue());

        Repository.addAssociation(getAssociation(), (Controller)getAssociation().getLhsObject(), e);
    }

    protected void deleteItem(Object data) {
        Controller e = (Controller) data;
        // Removes the whole model element, not only its entry in this association.
        Repository.removeModelElement(e);
    }

    protected void editItem(Object data) {
        Controller e = (Controller) data;
        e.visit(editorVisitor);
    }

    private static EditorVisitor editorVisitor = new EditorVisitor();
}
