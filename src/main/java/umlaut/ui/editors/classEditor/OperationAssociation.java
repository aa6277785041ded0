package umlaut.ui.editors.classEditor;

import java.util.Iterator;
import java.util.Vector;

import javax.swing.event.ListDataEvent;

import umlaut.ui.associations.DerivedAssociation;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.OperationController;

/**
 * The features of a classifier that are of one kind, operations unless another kind is given, in
 * the order of the classifier's features. Adding and removing go to the feature association.
 */
class OperationAssociation extends DerivedAssociation {
    private Class kind;
    /** The number of rows last announced to the listeners. */
    private int size;

    OperationAssociation(ClassifierController c) {
        this(c, OperationController.class);
    }

    OperationAssociation(ClassifierController c, Class kind) {
        super(c.feature);
        this.kind = kind;
        // The size is taken at construction, so the first refresh removes exactly the rows the
        // listeners already know.
        size = getSize();
    }

    /** The rows are computed from the features on each call. */
    public Object getRhsObjects() {
        Vector rows = new Vector();
        Iterator features = getSource().iterator();
        while (features.hasNext()) {
            Object feature = features.next();
            // isInstance also matches subclasses of kind.
            if (kind.isInstance(feature)) rows.addElement(feature);
        }
        return rows;
    }

    public Iterator iterator() {
        return ((Vector) getRhsObjects()).iterator();
    }

    public boolean isEmpty() {
        return getSize() == 0;
    }

    public void addRhsObject(Object rhsObject) {
        getSource().addRhsObject(rhsObject);
    }

    public void removeRhsObject(Object rhsObject) {
        getSource().removeRhsObject(rhsObject);
    }

    public void removeRhsObjects() {
        // The loop walks a fresh vector of rows, so removing from the source does not disturb it.
        Iterator rows = iterator();
        while (rows.hasNext()) getSource().removeRhsObject(rows.next());
    }

    /**
     * The indexes of a feature event do not match the rows, so every change is announced as the
     * removal of all the former rows followed by the addition of all the current ones.
     */
    private void refresh() {
        // For example, with 3 operations before and 4 after, listeners get the removal of rows 0
        // to 2, then the addition of rows 0 to 3.
        int former = size;
        size = getSize();
        // Empty intervals are not fired, since 0 to -1 is no valid range.
        if (former > 0) fireIntervalRemoved(this, 0, former - 1);
        if (size > 0) fireIntervalAdded(this, 0, size - 1);
    }

    public void contentsChanged(ListDataEvent e) { refresh(); }
    public void intervalRemoved(ListDataEvent e) { refresh(); }
    public void intervalAdded(ListDataEvent e) { refresh(); }
}
