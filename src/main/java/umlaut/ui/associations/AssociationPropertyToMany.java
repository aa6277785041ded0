package umlaut.ui.associations;

/**
 * The many valued end opposite an AssociationPropertyToOne; the properties of the links are kept
 * at the single valued end.
 */
public class AssociationPropertyToMany extends AssociationToMany {

    /**
     * Holds no state of its own; adding and removing behave exactly as in AssociationToMany.
     */
    public AssociationPropertyToMany(Object lhsObject, String peerClassName, String peerAssociationName) {
        super(lhsObject, peerClassName, peerAssociationName);
    }
}
