package umlaut.ui.associations;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Vector;

/**
 * An association end holding any number of right hand side objects, in insertion order. Each
 * change is echoed as umlaut text once and mirrored silently in the peer end of the right hand side
 * object, so both ends stay consistent.
 */
public class AssociationToMany extends AbstractAssociation {

    private Vector rhsObjects = new Vector();

    public AssociationToMany(Object lhsObject, String peerClassName, String peerAssociationName) {
        super(lhsObject, peerClassName, peerAssociationName);
    }

    /**
     * Appends the object, unless it is null or already linked.
     */
    public void addRhsObject(Object rhsObject) {
        // Null and duplicates return before anything is echoed or mirrored, so each object is
        // linked at most once.
        if (rhsObject == null || rhsObjects.contains(rhsObject)) return;
        super.addRhsObject(rhsObject);
        // The peer's fireObjectInserted changes only its own end, so the change is not echoed a
        // second time.
        peer(this, rhsObject).fireObjectInserted(lhsObject);
    }

    public void removeRhsObject(Object rhsObject) {
        if (rhsObject == null || !rhsObjects.contains(rhsObject)) return;
        super.removeRhsObject(rhsObject);
        peer(this, rhsObject).fireObjectRemoved(lhsObject);
    }

    public void removeRhsObjects() {
        // Loops until empty, so each removeRhsObject call must take the first element out of
        // rhsObjects.
        while (!rhsObjects.isEmpty()) {
            removeRhsObject(rhsObjects.firstElement());
        }
    }

    /**
     * Replaces the whole contents by the elements of v, in their order.
     */
    public void setRhsObjects(Vector v) {
        // Everything is unlinked and echoed first, even objects that v contains again, so the
        // result follows v's order. A null v throws only after the old contents are gone.
        removeRhsObjects();
        for (int i = 0; i < v.size(); i++) {
            addRhsObject(v.elementAt(i));
        }
    }

    /**
     * Local change only: appends the object and tells the list listeners.
     */
    protected void fireObjectInserted(Object rhsObject) {
        // A repeated insert is ignored so listeners never get an interval for it.
        if (rhsObjects.contains(rhsObject)) return;
        rhsObjects.addElement(rhsObject);
        // The new element is always last, e.g. index 3 when the list held 3 before.
        int index = rhsObjects.size() - 1;
        fireIntervalAdded(this, index, index);
    }

    /**
     * Local change only: removes the object and tells the list listeners its former index.
     */
    protected void fireObjectRemoved(Object rhsObject) {
        // The index is taken before removal so listeners get the former position.
        int index = rhsObjects.indexOf(rhsObject);
        if (index < 0) return;
        rhsObjects.removeElementAt(index);
        fireIntervalRemoved(this, index, index);
    }

    /**
     * @return a copy of the linked objects, which the caller may change freely
     */
    public Object getRhsObjects() {
        // Only the Vector is copied; the linked objects themselves are shared.
        return rhsObjects.clone();
    }

    public Enumeration elements() {
        return rhsObjects.elements();
    }

    public Iterator iterator() {
        // Iterates the live list; adding or removing links meanwhile makes this iterator fail.
        return rhsObjects.iterator();
    }

    public boolean isEmpty() {
        return rhsObjects.isEmpty();
    }

    public Object getElementAt(int row) {
        // A row out of range throws ArrayIndexOutOfBoundsException, as Vector.elementAt does.
        return rhsObjects.elementAt(row);
    }

    public int getSize() {
        return rhsObjects.size();
    }

    /**
     * The end of the given right hand side object that points back to the left hand side of a.
     */
    static AbstractAssociation peer(AbstractAssociation a, Object rhsObject) {
        try {
            // Every caller here passes a non-null rhsObject.
            return (AbstractAssociation) a.peerAssociation.get(rhsObject);
        } catch (IllegalAccessException e) {
            // the peer fields are public
            throw new IllegalStateException(e.toString());
        }
    }
}
