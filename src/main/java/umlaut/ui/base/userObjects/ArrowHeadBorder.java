package umlaut.ui.base.userObjects;

import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Graphics;
import java.awt.Polygon;

import javax.swing.border.AbstractBorder;

/**
 * Swing border that fills the whole component with a triangle: pointing right for a
 * left-to-right orientation, left otherwise.
 */
public class ArrowHeadBorder extends AbstractBorder {

	private ArrowHeadBorder(Color color, ComponentOrientation orientation) {
		this.color = color;
		this.orientation = orientation;
	} // ArrowHeadBorder

	public static javax.swing.border.Border createArrowHeadBorder(Color color,
			ComponentOrientation orientation) {
		return new ArrowHeadBorder(color, orientation);
	} // createArrowHeadBorder

	/**
	 * No insets are reserved, so the triangle covers the component area.
	 */
	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		// For x 0, width 10, height 20, left to right, the corners are 0,0, 10,10 and 0,20.
		int tip = orientation.isLeftToRight() ? x + width : x;
		int back = orientation.isLeftToRight() ? x : x + width;
		g.setColor(color);
		g.fillPolygon(new Polygon(
			new int[] {back, tip, back}, new int[] {y, y + height / 2, y + height}, 3));
	} // paintBorder

	private Color color;
	private ComponentOrientation orientation;

} // class ArrowHeadBorder
