package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.base.userObjects.ArrowSymbol;
import umlaut.ui.base.userObjects.StrokeBuilder;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.ViewElementController;

/**
 * UmlDependency is the shape that represents a dependency: a dashed arrow from the first
 * client to the first supplier.
 * @see UmlRelationship
 */
public class UmlDependency extends UmlRelationship {

    /**
     * Create a UmlDependency.
     */
    public UmlDependency(DiagramController dc, ViewElementController view) {
	// Takes the diagram from the diagram controller, unlike the other relationships, which receive
	// it directly.
	super(dc.getDiagram(), view);
	setStroke(StrokeBuilder.dashed);
	setToSymbol(new ArrowSymbol());
	// Last, after the stroke and arrow, because UmlRelationship leaves the first update to
	// subclasses.
	update(view, null);
    }
}
