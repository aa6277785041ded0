package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Polygon;

import umlaut.ui.base.userObjects.Border;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;

/**
 * This is the shape for a branch pseudo-state: a hollow diamond.
 */
public class UmlBranchState extends UmlElement{
    public UmlBranchState(NewDiagram d, ViewElementController view){
	super(d, view);
        // A 30 by 30 symbol filled white behind the outline.
        setUserObject(new UmlState.Symbol(30, 30, Color.white, new Diamond()));
        update(view, null);
    }

    private static class Diamond implements Border {
	/**
	 * The corners sit in the middles of the four sides.
	 */
	public void resize(int x, int y, int w, int h) {
	    // Example: x=0, y=0, w=30, h=30 gives corners (15,0), (30,15), (15,30), (0,15); integer
	    // division rounds odd sizes down.
	    diamond = new Polygon(
		new int[]{ x + w / 2, x + w, x + w / 2, x },
		new int[]{ y, y + h / 2, y + h, y + h / 2 }, 4);
	}
	public void fill(Graphics2D g) {
	    g.fill(diamond);
	}
	public void draw(Graphics2D g) {
	    g.draw(diamond);
	}
	/**
	 * Empty until the first resize, so fill and draw before it paint nothing.
	 */
	private Polygon diamond = new Polygon();
    }
}
