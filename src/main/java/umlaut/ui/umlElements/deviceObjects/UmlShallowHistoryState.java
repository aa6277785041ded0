package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;

import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;

/**
 * This is the shape for a shallow history pseudo-state: a circle with an "H" in it.
 */
public class UmlShallowHistoryState extends UmlElement{
    public UmlShallowHistoryState(NewDiagram d, ViewElementController view){
	super(d, view);
        setUserObject(new UmlState.Symbol(24, 24, Color.white, new HistoryCircle()));
        update(view, null);
    }

    private static class HistoryCircle extends UmlState.ShapeBorder {
	HistoryCircle() {
	    super(new Ellipse2D.Double());
	}
	/**
	 * The letter is centred in the circle.
	 */
	public void draw(Graphics2D g) {
	    super.draw(g);
	    FontMetrics fm = g.getFontMetrics();
	    // A baseline half of (ascent minus descent) below the centre centres the glyph; ascent 12
	    // and descent 3 put it 4.5 lower, truncated.
	    g.drawString("H", (int)(shape.getCenterX() - fm.stringWidth("H") / 2.0),
		    (int)(shape.getCenterY() + (fm.getAscent() - fm.getDescent()) / 2.0));
	}
    }
}
