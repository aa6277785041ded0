package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;
import java.awt.geom.Ellipse2D;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;

/**
 * This is the shape for an initial pseudo-state: a filled black dot.
 */
public class UmlInitialState extends UmlElement{
    public UmlInitialState(NewDiagram d, ViewElementController view){
	super(d, view);
        // 20 by 20 on a black background, so the ellipse fills as a solid dot.
        setUserObject(new UmlState.Symbol(20, 20, Color.black,
                new UmlState.ShapeBorder(new Ellipse2D.Double())));
        update(view, null);
    }
}
