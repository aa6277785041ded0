package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;

/**
 * This is the shape for a final state: a bull's-eye, a ring around a filled dot.
 */
public class UmlFinalState extends UmlElement{
    public UmlFinalState(NewDiagram d, ViewElementController view){
	super(d, view);
        setUserObject(new UmlState.Symbol(24, 24, Color.white, new BullsEye()));
        update(view, null);
    }

    private static class BullsEye extends UmlState.ShapeBorder {
	BullsEye() {
	    super(new Ellipse2D.Double());
	}
	public void resize(int x, int y, int w, int h) {
	    super.resize(x, y, w, h);
	    // The dot is inset 5 pixels on each side: at 24 by 24 it is 14 across.
	    dot.setFrame(x + 5, y + 5, w - 10, h - 10);
	}
	/**
	 * The dot takes the outline's colour.
	 */
	public void draw(Graphics2D g) {
	    // The ring is drawn first, then the dot is filled in the current colour.
	    super.draw(g);
	    g.fill(dot);
	}
	private Ellipse2D dot = new Ellipse2D.Double();
    }
}
