package umlaut.ui.base.userObjects;

import java.awt.Graphics2D;

/**
 * Outline of a box: resized to the box first, then filled with the background and drawn with
 * the foreground.
 */
public interface Border {

	public void draw(Graphics2D g);

	public void fill(Graphics2D g);

	/**
	 * Called before fill and draw, so both use the current size.
	 */
	public void resize(int x, int y, int w, int h);

} // interface Border
