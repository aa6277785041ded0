package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.geom.Ellipse2D;
import java.util.Observable;

import umlaut.ui.base.userObjects.VBox;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.umlElements.userObjects.NameCompartment;

/**
 * This is the shape for a use case: an ellipse with the name inside.
 */
public class UmlUseCase extends UmlElement{
    public UmlUseCase(NewDiagram d, ViewElementController view){
	super(d, view);
        setUserObject(new UseCaseEllipse());
        update(view, null);
    }

    private static class UseCaseEllipse extends VBox {
	UseCaseEllipse() {
	    super(true,0);
	    // The margins keep the name inside the curve.
	    setPadding(20,12);
	    setBackground(Color.white);
	    setBorder(new UmlState.ShapeBorder(new Ellipse2D.Double()));
	    addElement(nameCompartment);
	}
	public void update(Observable o,Object arg) {
	    if (arg instanceof DestroyEvent) return;
	    if (o instanceof ViewElementController) {
		nameCompartment.update(o,arg);
	    }
	}
	public Dimension getMinimumSize() {
	    return new Dimension(80,40);
	}
	private NameCompartment nameCompartment = new NameCompartment();
    }
}
