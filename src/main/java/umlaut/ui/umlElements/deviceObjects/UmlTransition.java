package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.base.userObjects.ArrowSymbol;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.TransitionController;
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
	setToSymbol(new ArrowSymbol());
	update(view, null);
    }

    /**
     * A missing trigger, guard or effect is left out, so a bare transition has an empty label.
     */
    protected String getLabel(Controller model) {
	TransitionController transition = (TransitionController)model;
	StringBuffer label = new StringBuffer();
	if (transition.getTrigger() != null)
	    label.append(NodeRenderer.toString(transition.getTrigger()));
	String guard = NodeRenderer.toString(transition.getGuard());
	if (guard.length() > 0)
	    label.append("[" + guard + "]");
	if (transition.getEffect() != null)
	    label.append("/" + NodeRenderer.toString((Controller)transition.getEffect()));
	return label.toString();
    }
}
