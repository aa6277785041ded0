package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;
import java.awt.geom.Rectangle2D;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;

/**
 * This is the shape for a fork pseudo-state: a thick black bar.
 */
public class UmlForkPseudoState extends UmlElement{
    public UmlForkPseudoState(NewDiagram d, ViewElementController view){
	super(d, view);
        // Natural size 80 by 6; a Symbol can grow but never shrink below that.
        setUserObject(new UmlState.Symbol(80, 6, Color.black,
                new UmlState.ShapeBorder(new Rectangle2D.Double())));
        update(view, null);
    }
}
