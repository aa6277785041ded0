package umlaut.ui.base.userObjects;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;

/**
 * Open arrow head at a line end: the tip sits at the coordinates, the two barbs point back
 * along the line. Subclasses give other outlines, filled with the background.
 */
public class ArrowSymbol extends UserObject implements Direction {

	public ArrowSymbol() {
	} // ArrowSymbol

	public void setDirection(Point other) {
		// Uses the current x and y, so set the coordinates first. A point equal to them gives
		// angle 0.
		angle = Math.atan2(other.y - y, other.x - x);
	} // setDirection

	/**
	 * The outline with the tip at 0,0 and the body along the positive x axis.
	 */
	protected GeneralPath getOutline() {
		GeneralPath outline = new GeneralPath();
		outline.moveTo(10, -5);
		outline.lineTo(0, 0);
		outline.lineTo(10, 5);
		return outline;
	} // getOutline

	/**
	 * The outline turned towards the point given to setDirection, relative to the tip.
	 */
	protected Shape getShape() {
		// Rotated about the tip at 0,0, so the tip stays at the coordinates.
		return AffineTransform.getRotateInstance(angle).createTransformedShape(getOutline());
	} // getShape

	public Dimension getPreferredSize() {
		// The rotated bounds may start at negative offsets; only their size is used.
		return getShape().getBounds().getSize();
	} // getPreferredSize

	public void draw() {
		Shape shape = getShape();
		if (background != null) {
			graphics.setColor(background);
			graphics.fill(shape);
		} // if
		graphics.setColor(getLineColor());
		graphics.setStroke(StrokeBuilder.solid);
		graphics.draw(shape);
	} // draw

	public void undraw(Graphics2D g) {
		Point origin = getOrigin();
		java.awt.Rectangle bounds = getShape().getBounds();
		g.setColor(Color.white);
		// The bounds are relative to the tip, so they are moved to the origin and grown by 2
		// pixels on each side.
		g.fillRect(origin.x + bounds.x - 2, origin.y + bounds.y - 2,
			bounds.width + 4, bounds.height + 4);
	} // undraw

	public boolean contains(int x, int y) {
		// Hit test on the bounding box of the rotated shape, not the outline itself.
		return getShape().getBounds().contains(x - this.x, y - this.y);
	} // contains

	// radians, 0 when the body lies to the right of the tip
	private double angle;

} // class ArrowSymbol
