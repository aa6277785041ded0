package umlaut.ui.umlElements.deviceObjects;

import java.util.Observable;

import umlaut.ui.base.userObjects.StringObject;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.editors.NodeRenderer;

/**
 * UmlRelationship is a path that shows the name and the stereotype of its model element
 * next to the middle of its line.
 * @see BasicPath
 */
public class UmlRelationship extends BasicPath {

    /**
     * create a UmlRelationship. Subclasses call update(view, null) themselves once their own
     * parts exist.
     *
     * @param d the diagram on whose canvas the relationship is drawn.
     * @param view the view
     */
    public UmlRelationship(NewDiagram d, ViewElementController view) {
	super(d, view);
	// The labels join the path's composite and are drawn with it.
	composite.addElement(name);
	composite.addElement(stereotype);
    }

    /**
     * refreshes the name and stereotype labels from the model, then redraws the path.
     * @param o Observable that changed
     * @param arg Optional parameter describing in more detail the change that occurred.
     */
    public void update(Observable o, Object arg) {
	// On destruction the model is not read, but the superclass still handles the event.
	if (arg instanceof DestroyEvent) {
	    super.update(o, arg);
	    return;
	}
	if (o instanceof ViewElementController) {
	    Controller model = ((ViewElementController)o).getModel();
	    name.setLabel(getLabel(model));
	    // The stereotype label is filled through NodeRenderer rather than a name taken directly
	    // from the model.
	    stereotype.setLabel(NodeRenderer.toString(model.getStereotype()));
	}
	super.update(o, arg);
    }

    /**
     * the text of the name label; the model element's name by default.
     * @param model the model element of this relationship
     * @return the label text
     */
    protected String getLabel(Controller model) {
	return model.getName();
    }

    /**
     * lays out the path, then centres the name just above the middle of the line and the
     * stereotype above the name.
     */
    public void reSize() {
	// Runs first so that fromPoint and toPoint are current.
	super.reSize();
	// From (0,0) to (100,40) gives the middle (50,20). A name 30 by 12 then sits at (35,6), and a
	// stereotype 12 high sits directly on it at y -6.
	int midX = (fromPoint.x + toPoint.x) / 2;
	int midY = (fromPoint.y + toPoint.y) / 2;
	name.setCoordinates(midX - name.getWidth() / 2, midY - name.getHeight() - 2);
	stereotype.setCoordinates(midX - stereotype.getWidth() / 2,
				  midY - name.getHeight() - stereotype.getHeight() - 2);
    }

    /**
     * The name label.
     */
    protected StringObject name = new StringObject("");

    /**
     * The stereotype label, empty when the model element has no stereotype.
     */
    protected StringObject stereotype = new StringObject("");
}
