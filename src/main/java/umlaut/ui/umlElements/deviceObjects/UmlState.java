package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.geom.RectangularShape;
import java.awt.geom.RoundRectangle2D;
import java.util.Observable;

import umlaut.ui.base.userObjects.Border;
import umlaut.ui.base.userObjects.VBox;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.umlElements.userObjects.NameCompartment;

/**
 * This is the shape for a simple state or an action state: a box with rounded corners holding
 * the name.
 */
public class UmlState extends UmlElement{
    public UmlState(NewDiagram d, ViewElementController view){
	super(d, view);
        // 20 pixel corner arcs on a zero frame, which resize sets later. The padding of 10 by 5
        // keeps the name off the corners; the minimum is 60 by 30.
        setUserObject(new NamedShape(new RoundRectangle2D.Double(0, 0, 0, 0, 20, 20), 10, 5, 60, 30));
        // Fills the new user object from the view straight away.
        update(view, null);
    }

    /**
     * A white figure drawn as one shape around the element's name, such as a rounded box or an
     * ellipse; the padding keeps the name inside the curve.
     */
    static class NamedShape extends VBox {
	NamedShape(RectangularShape shape, int padX, int padY, int minWidth, int minHeight) {
	    super(true,0);
	    setPadding(padX,padY);
	    setBackground(Color.white);
	    setBorder(new ShapeBorder(shape));
	    addElement(nameCompartment);
	    minimum = new Dimension(minWidth,minHeight);
	}
	public void update(Observable o,Object arg) {
	    if (arg instanceof DestroyEvent) return;
	    if (o instanceof ViewElementController) {
		// Only the name is refreshed; the shape itself has no model data.
		nameCompartment.update(o,arg);
	    }
	}
	public Dimension getMinimumSize() {
	    // A copy, so callers cannot change the stored minimum.
	    return new Dimension(minimum);
	}
	private NameCompartment nameCompartment = new NameCompartment();
	private Dimension minimum;
    }

    /**
     * A border that is one shape stretched over the bounds, such as an ellipse or a rounded
     * box. Subclasses draw more on top.
     */
    static class ShapeBorder implements Border {
	ShapeBorder(RectangularShape shape) {
	    this.shape = shape;
	}
	public void resize(int x, int y, int w, int h) {
	    // The shape follows the bounds on every resize, so fill and draw always use the latest
	    // frame.
	    shape.setFrame(x, y, w, h);
	}
	public void fill(Graphics2D g) {
	    g.fill(shape);
	}
	public void draw(Graphics2D g) {
	    g.draw(shape);
	}
	protected RectangularShape shape;
    }

    /**
     * A figure of a fixed natural size with no compartments, drawn entirely by its border, like
     * the pseudo-states. It can be made larger, never smaller.
     */
    static class Symbol extends VBox {
	Symbol(int width, int height, Color background, Border border) {
	    // No compartments are ever added; the border draws everything.
	    super(false,0);
	    size = new Dimension(width, height);
	    setBackground(background);
	    setBorder(border);
	}
	public Dimension getPreferredSize() {
	    // Preferred and minimum are the same size, and copies, so the stored size cannot be
	    // changed from outside.
	    return new Dimension(size);
	}
	public Dimension getMinimumSize() {
	    return new Dimension(size);
	}
	private Dimension size;
    }
}
