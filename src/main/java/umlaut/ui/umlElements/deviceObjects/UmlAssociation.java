package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;

/**
 * UmlAssociation is the shape that represents an association in a diagram, with role names,
 * multiplicities and end symbols.
 * @see AssociationPath
 */
public class UmlAssociation extends AssociationPath {

    /**
     * Create a UmlAssociation.
     */
    public UmlAssociation(NewDiagram d, ViewElementController view) {
	// AssociationPath gets the diagram and view first; the labels can only be filled after that.
	super(d, view);
	// The first update fills in the labels and end symbols.
	update(view, null);
    }
}
