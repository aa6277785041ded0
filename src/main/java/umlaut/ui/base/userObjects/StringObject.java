package umlaut.ui.base.userObjects;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

/**
 * One line of text, sized to the text.
 */
public class StringObject extends UserObject {

	public StringObject(String label) {
		setLabel(label);
	} // StringObject

	/**
	 * null (an unnamed element) shows as empty.
	 */
	public void setLabel(String label) {
		this.label = (label == null) ? "" : label;
	} // setLabel

	/**
	 * Metrics of a font without any screen, so sizes are known before anything is shown.
	 */
	protected static FontMetrics getFontMetrics(Font font) {
		return measure.getFontMetrics(font);
	} // getFontMetrics

	public Dimension getPreferredSize() {
		FontMetrics fm = getFontMetrics(font);
		// Text width plus a margin on each side, e.g. a 40 pixel text with margin 1 gives 42.
		return new Dimension(fm.stringWidth(label) + 2 * margin, fm.getHeight() + 2 * margin);
	} // getPreferredSize

	public Dimension getMinimumSize() {
		return getPreferredSize();
	} // getMinimumSize

	public Dimension getMaximumSize() {
		// Any width is accepted; the height is fixed to the text.
		return new Dimension(Integer.MAX_VALUE, getPreferredSize().height);
	} // getMaximumSize

	/**
	 * The text is put left or, when centred, in the middle of the width, and in the middle of the
	 * height; underlined text gets a line just below the base line.
	 */
	public void draw() {
		FontMetrics fm = getFontMetrics(font);
		int textWidth = fm.stringWidth(label);
		// Centred text wider than the box gets a negative left and is cut on both sides.
		int left = centred ? (getWidth() - textWidth) / 2 : margin;
		// The base line is the top of the centred text box plus the ascent.
		int base = (getHeight() - fm.getHeight()) / 2 + fm.getAscent();
		graphics.setFont(font);
		graphics.setColor(getLineColor());
		graphics.setStroke(StrokeBuilder.solid);
		graphics.drawString(label, left, base);
		if (underlined) {
			graphics.drawLine(left, base + 1, left + textWidth, base + 1);
		} // if
	} // draw

	/**
	 * Shared by all instances and only used for measuring, never drawn on.
	 */
	private static Graphics2D measure =
		new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics();

	protected String label;
	protected Font font = new Font("Dialog", Font.PLAIN, 12);
	protected boolean underlined;
	protected boolean centred;
	// space around the text, in pixels
	protected int margin = 1;

} // class StringObject
