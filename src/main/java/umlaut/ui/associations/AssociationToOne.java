package umlaut.ui.associations;

import java.util.Collections;
import java.util.Iterator;

/**
 * An association end holding at most one right hand side object. Setting a new object unlinks the
 * old one; both changes are echoed as umlaut text once and mirrored silently in the peer ends, so
 * both ends stay consistent.
 */
public class AssociationToOne extends AbstractAssociation {

    private Object rhsObject;

    public AssociationToOne(Object lhsObject, String peerClassName, String peerAssociationName) {
        super(lhsObject, peerClassName, peerAssociationName);
    }

    public Object getRhsObject() {
        return rhsObject;
    }

    /**
     * Replaces the linked object; null clears the link.
     */
    public void setRhsObject(Object newObject) {
        // Identity comparison: setting the linked object again echoes nothing.
        if (newObject == rhsObject) return;
        if (newObject == null) {
            // Clearing goes through removeRhsObject, which echoes and mirrors once; with no link
            // it does nothing.
            removeRhsObject(rhsObject);
            return;
        }
        Object oldObject = rhsObject;
        // The removal is echoed before the add, so the text reads remove then add.
        if (oldObject != null) umlautOutputRemove(oldObject);
        // prints ADD, then links locally, which also unlinks oldObject's peer end
        super.addRhsObject(newObject);
        // Mirrored last: the peer end of newObject learns of lhsObject only after this end has
        // switched.
        AssociationToMany.peer(this, newObject).fireObjectInserted(lhsObject);
    }

    /**
     * A single valued end has room for one object only, so adding sets it.
     */
    public void addRhsObject(Object newObject) {
        setRhsObject(newObject);
    }

    public void removeRhsObject(Object oldObject) {
        // Identity comparison: an equal but different object is not the linked one and is ignored.
        if (oldObject == null || oldObject != rhsObject) return;
        super.removeRhsObject(oldObject);
        AssociationToMany.peer(this, oldObject).fireObjectRemoved(lhsObject);
    }

    public void removeRhsObjects() {
        removeRhsObject(rhsObject);
    }

    /**
     * Local change only: links the object in place of the former one, whose peer end silently
     * loses the left hand side, and tells the list listeners.
     */
    protected void fireObjectInserted(Object newObject) {
        // The identity check keeps a repeated mirror call from firing the listeners.
        if (newObject == rhsObject) return;
        Object oldObject = rhsObject;
        rhsObject = newObject;
        if (oldObject != null) {
            // The old object's peer end drops lhsObject without an echo, so it no longer shows a
            // link this end has replaced.
            AssociationToMany.peer(this, oldObject).fireObjectRemoved(lhsObject);
            // A replacement changes row 0 rather than adding one; the size stays 1.
            fireContentsChanged(this, 0, 0);
        } else {
            fireIntervalAdded(this, 0, 0);
        }
    }

    /**
     * Local change only: unlinks the object if it is the linked one.
     */
    protected void fireObjectRemoved(Object oldObject) {
        if (oldObject == null || oldObject != rhsObject) return;
        rhsObject = null;
        fireIntervalRemoved(this, 0, 0);
    }

    /**
     * @return the linked object itself (not a collection), or null
     */
    public Object getRhsObjects() {
        return rhsObject;
    }

    public Iterator iterator() {
        // At most one element; remove is not supported on these iterators.
        return (rhsObject == null ? Collections.EMPTY_LIST : Collections.singletonList(rhsObject)).iterator();
    }

    public boolean isEmpty() {
        return rhsObject == null;
    }

    public Object getElementAt(int row) {
        // row is ignored: any index gives the single object, or null when unlinked.
        return rhsObject;
    }

    public int getSize() {
        return rhsObject == null ? 0 : 1;
    }
}
