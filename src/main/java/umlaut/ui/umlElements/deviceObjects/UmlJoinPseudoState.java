package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;
import java.awt.geom.Rectangle2D;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;

/**
 * This is the shape for a join pseudo-state: a thick black bar.
 */
public class UmlJoinPseudoState extends UmlElement{
    public UmlJoinPseudoState(NewDiagram d, ViewElementController view){
	super(d, view);
        // Built the same way as the fork bar: 80 by 6, black, never smaller.
        setUserObject(new UmlState.Symbol(80, 6, Color.black,
                new UmlState.ShapeBorder(new Rectangle2D.Double())));
        update(view, null);
    }
}
