package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.base.userObjects.ArrowSymbol;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.editors.NodeRenderer;

/**
 * UmlTransition is the shape that represents a transition: an arrow from the source to the
 * target state, labelled "trigger[guard]/effect".
 * @see UmlRelationship
 */
public class UmlTransition extends UmlRelationship {

    /**
     * Create a UmlTransition.
     */
    public UmlTransition(NewDiagram d, ViewElementController view) {
	super(d, view);
	// The arrow head is at the target end.
	setToSymbol(new ArrowSymbol());
	// Runs after the symbol is set, as UmlRelationship expects.
	update(view, null);
    }

    /**
     * "trigger[guard]/effect"; a missing part is left out.
     */
    protected String getLabel(Controller model) {
	// The whole model is rendered, replacing the plain name the superclass would show.
	return NodeRenderer.toString(model);
    }
}
