/*
 * Draws a pattern occurrence as its name inside a dashed ellipse that fills the element's bounds.
 * The name compartment is the only child and gets the view element controller's updates.
 * intersects moves a point onto the ellipse, so participation lines end on its outline.
 */
package umlaut.ui.umlElements.userObjects;

import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Ellipse2D;
import java.util.Observable;

import umlaut.ui.base.userObjects.Border;
import umlaut.ui.base.userObjects.StrokeBuilder;
import umlaut.ui.base.userObjects.VBox;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.ViewElementController;

/**
 * Dashed ellipse around the name of the pattern occurrence.
 */
public class PatternOccurrence extends VBox {
	public PatternOccurrence() {
		super(true,0);
		// Room for the name inside the ellipse.
		setPadding(20,12);
		setBorder(new Border() {
			private Ellipse2D.Double ellipse = new Ellipse2D.Double();
			public void draw(Graphics2D g) {
				// The dashed stroke stays set on g after this call.
				g.setStroke(StrokeBuilder.dashed);
				g.draw(ellipse);
			}
			public void fill(Graphics2D g) {
				g.fill(ellipse);
			}
			public void resize(int x, int y, int w, int h) {
				ellipse.setFrame(x, y, w, h);
			}
		});
		addElement(nameCompartment);
	}
	public void update(Observable o,Object arg) {
		if (arg instanceof DestroyEvent) return;
		if (o instanceof ViewElementController) {
			nameCompartment.update(o,arg);
		}
	}
	/**
	 * Participation lines end on the ellipse, not on the box around it.
	 */
	public Point intersects(Point inside) {
		Point origin = getOrigin();
		double a = getWidth() / 2.0;
		double b = getHeight() / 2.0;
		double dx = inside.x - origin.x - a;
		double dy = inside.y - origin.y - b;
		// t scales the offset from the centre so it lands on the ellipse. With a=50, b=20, dx=25,
		// dy=0 we get t=1/sqrt(0.25)=2, so dx*t=50 reaches the right end; at the centre itself t
		// is 0 and nothing is divided by zero.
		double t = (dx == 0 && dy == 0) ? 0 : 1 / Math.sqrt(dx * dx / (a * a) + dy * dy / (b * b));
		return new Point((int)Math.round(x + a + dx * t), (int)Math.round(y + b + dy * t));
	}
	private NameCompartment nameCompartment = new NameCompartment();
}
