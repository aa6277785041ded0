package umlaut.ui.associations;

/**
 * A single valued association end whose link carries an extra object, its property (e.g. the
 * element ownership of a namespace link).
 */
public class AssociationPropertyToOne extends AssociationToOne {

    /**
     * Never cleared or changed when the link changes, so a new right hand side object keeps the
     * former property until it is set again.
     */
    private Object property;

    public AssociationPropertyToOne(Object lhsObject, String peerClassName, String peerAssociationName) {
        super(lhsObject, peerClassName, peerAssociationName);
    }

    /**
     * @return the property of the link, or null if none was set
     */
    public Object getProperty() {
        return property;
    }

    public void setProperty(Object property) {
        this.property = property;
    }
}
