package umlaut.ui.base.userObjects;

import java.awt.Dimension;

/**
 * A box of a fixed natural size, filled with its background and outlined in the foreground.
 */
public class Rectangle extends UserObject {

	public Rectangle(int w, int h) {
		naturalSize = new Dimension(w, h);
	} // Rectangle

	/**
	 * false: a layout never gives it less than its natural size.
	 */
	public void setShrinkable(boolean shrinkable) {
		this.shrinkable = shrinkable;
	} // setShrinkable

	public Dimension getPreferredSize() {
		return new Dimension(naturalSize);
	} // getPreferredSize

	public Dimension getMinimumSize() {
		// Shrinkable boxes accept any allocated size, as reSize never goes below the minimum.
		return shrinkable ? new Dimension(0, 0) : getPreferredSize();
	} // getMinimumSize

	public Dimension getMaximumSize() {
		// Maximum equals preferred, so a VBox gives it no extra height and, unless stretching, no
		// extra width.
		return getPreferredSize();
	} // getMaximumSize

	public void draw() {
		if (background != null) {
			graphics.setColor(background);
			graphics.fillRect(0, 0, getWidth(), getHeight());
		} // if
		graphics.setColor(getLineColor());
		graphics.setStroke(StrokeBuilder.solid);
		// The minus 1 keeps the right and bottom lines inside the box.
		graphics.drawRect(0, 0, getWidth() - 1, getHeight() - 1);
	} // draw

	private Dimension naturalSize;
	private boolean shrinkable = true;

} // class Rectangle
