package umlaut.ui.umlElements.deviceObjects;

import java.awt.geom.Ellipse2D;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;

/**
 * This is the shape for a use case: an ellipse with the name inside.
 */
public class UmlUseCase extends UmlElement{
    public UmlUseCase(NewDiagram d, ViewElementController view){
	super(d, view);
        // More padding than a state, 20 by 12, keeps the name clear of the ellipse's curve; the
        // minimum is 80 by 40.
        setUserObject(new UmlState.NamedShape(new Ellipse2D.Double(), 20, 12, 80, 40));
        update(view, null);
    }
}
