package umlaut.ui.base.userObjects;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;

/**
 * The line of a path, given in the coordinates of its container.
 */
public class Link extends UserObject {

	public Link() {
	} // Link

	public void setPath(GeneralPath path) {
		this.path = path;
	} // setPath

	public void setStroke(Stroke stroke) {
		this.stroke = stroke;
	} // setStroke

	public Dimension getPreferredSize() {
		// Only the size of the path's bounds; an offset from 0,0 is not counted.
		return path.getBounds().getSize();
	} // getPreferredSize

	public void draw() {
		graphics.setColor(getLineColor());
		graphics.setStroke(stroke);
		graphics.draw(path);
	} // draw

	public void undraw(Graphics2D g) {
		Point origin = getOrigin();
		Graphics2D g2 = (Graphics2D)g.create();
		g2.translate(origin.x, origin.y);
		g2.setColor(Color.white);
		// Erases the same widened band that contains hits, covering the whole line.
		g2.fill(HIT_STROKE.createStrokedShape(path));
		g2.dispose();
	} // undraw

	/**
	 * True within a few pixels of the line.
	 */
	public boolean contains(int x, int y) {
		return HIT_STROKE.createStrokedShape(path).contains(x - this.x, y - this.y);
	} // contains

	/**
	 * Width 5: points up to about 2.5 pixels from the line hit.
	 */
	private static final Stroke HIT_STROKE = new BasicStroke(5);

	private GeneralPath path = new GeneralPath();
	private Stroke stroke = StrokeBuilder.solid;

} // class Link
