package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;

/**
 * Path is the abstract base class of the line shaped UML elements, which join two other
 * elements of a diagram.
 * @see BasicPath
 */
public abstract class Path extends UmlElement {

    /**
     * create a Path on the canvas of the given diagram.
     *
     * @param d the diagram on whose canvas the path is drawn.
     * @param view the view
     */
    public Path(NewDiagram d, ViewElementController view) {
	// The diagram and view go unchanged to UmlElement; Path adds no state of its own.
	super(d, view);
    }
}
