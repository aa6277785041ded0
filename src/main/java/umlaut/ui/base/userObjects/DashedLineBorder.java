/*
 * Swing border that paints a one pixel dashed rectangle in a fixed colour and reports a one pixel
 * inset on every side; instances come only from the static factory.
 */
package umlaut.ui.base.userObjects;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;

import javax.swing.border.AbstractBorder;

/**
 * The dashed counterpart of a one pixel line border.
 */
public class DashedLineBorder extends AbstractBorder {

	private DashedLineBorder(Color color) {
		this.color = color;
	} // DashedLineBorder

	public static javax.swing.border.Border createDashedLineBorder(Color color) {
		return new DashedLineBorder(color);
	} // createDashedLineBorder

	public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
		// A copy, so the dashed stroke and colour do not stay on the caller's Graphics.
		Graphics2D g2 = (Graphics2D)g.create();
		g2.setColor(color);
		g2.setStroke(StrokeBuilder.dashed);
		// drawRect covers width + 1 pixels, so subtracting 1 keeps the right and bottom edges
		// inside the area.
		g2.drawRect(x, y, width - 1, height - 1);
		g2.dispose();
	} // paintBorder

	public Insets getBorderInsets(Component c, Insets insets) {
		// Reuses the passed Insets, matching the single pixel of the line.
		insets.set(1, 1, 1, 1);
		return insets;
	} // getBorderInsets

	private Color color;

} // class DashedLineBorder
