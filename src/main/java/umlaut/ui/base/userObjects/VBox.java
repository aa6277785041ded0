package umlaut.ui.base.userObjects;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.Point;

/**
 * A box that stacks its elements top to bottom inside a padding, optionally with a border, a
 * background and separator lines between the elements.
 */
public class VBox extends Composite {

	/**
	 * @param stretch true gives every element the full inner width, false at most its maximum
	 * width
	 * @param gap vertical space between two elements
	 */
	public VBox(boolean stretch, int gap) {
		this.stretch = stretch;
		this.gap = gap;
	} // VBox

	public void setBorder(Border border) {
		this.border = border;
	} // setBorder

	public void setRectangularBorder() {
		setBorder(new Border() {
			private java.awt.Rectangle box = new java.awt.Rectangle();

			public void draw(Graphics2D g) {
				g.draw(box);
			} // draw

			public void fill(Graphics2D g) {
				g.fill(box);
			} // fill

			public void resize(int x, int y, int w, int h) {
				box.setBounds(x, y, w, h);
			} // resize
		});
	} // setRectangularBorder

	public void setBorderWidth(int borderWidth) {
		this.borderWidth = borderWidth;
	} // setBorderWidth

	/**
	 * Draws a line between each two elements.
	 */
	public void setSeparator() {
		separator = true;
	} // setSeparator

	public void setPadding(int horizontal, int vertical) {
		padX = horizontal;
		padY = vertical;
	} // setPadding

	/**
	 * A preferred height that stands for "all there is" (VSpace) counts as the minimum height.
	 */
	private static int preferredHeight(UserObject element) {
		int height = element.getPreferredSize().height;
		// e.g. a VSpace with a minimum of 0 counts as 0.
		return (height == Integer.MAX_VALUE) ? element.getMinimumSize().height : height;
	} // preferredHeight

	/**
	 * Sums are taken in long and clamped, as unbounded heights are Integer.MAX_VALUE.
	 */
	private Dimension getTotalSize(int kind) {
		int width = 0;
		long height = 0;
		for (int i = 0; i < elements.size(); i++) {
			UserObject element = (UserObject)elements.elementAt(i);
			Dimension d = (kind == MIN) ? element.getMinimumSize()
				: (kind == MAX) ? element.getMaximumSize() : element.getPreferredSize();
			width = Math.max(width, d.width);
			// preferredHeight keeps an unbounded preferred height from swamping the sum.
			height += (kind == PREF) ? preferredHeight(element) : d.height;
			if (i > 0) {
				// Gaps only between elements: n elements give n - 1 gaps. Elements 20 and 30 high,
				// gap 4, padY 5 give 64.
				height += gap;
			} // if
		} // for
		height += 2 * padY;
		// The maximum width is always unbounded; heights are clamped to Integer.MAX_VALUE.
		return new Dimension(
			(kind == MAX) ? Integer.MAX_VALUE : width + 2 * padX,
			(int)Math.min(height, Integer.MAX_VALUE));
	} // getTotalSize

	public Dimension getPreferredSize() {
		return getTotalSize(PREF);
	} // getPreferredSize

	public Dimension getMinimumSize() {
		return getTotalSize(MIN);
	} // getMinimumSize

	public Dimension getMaximumSize() {
		return getTotalSize(MAX);
	} // getMaximumSize

	/**
	 * Takes the own size, then lays out the elements: each gets its preferred height; height
	 * left over goes in equal parts to the elements of unbounded maximum height, height missing is
	 * taken from the elements in proportion to what they have above their minimum.
	 */
	public void reSize() {
		// Own size first, as the room for the elements comes from it.
		super.reSize();
		int count = elements.size();
		int[] heights = new int[count];
		long wanted = 0;
		long shrinkable = 0;
		int fillers = 0;
		for (int i = 0; i < count; i++) {
			UserObject element = (UserObject)elements.elementAt(i);
			heights[i] = preferredHeight(element);
			wanted += heights[i];
			shrinkable += Math.max(0, heights[i] - element.getMinimumSize().height);
			if (element.getMaximumSize().height == Integer.MAX_VALUE) {
				fillers++;
			} // if
		} // for
		// Own height less padding and gaps; long, so large values cannot overflow.
		long room = getHeight() - 2 * padY - (long)gap * Math.max(0, count - 1);
		long extra = room - wanted;
		for (int i = 0; i < count; i++) {
			UserObject element = (UserObject)elements.elementAt(i);
			if (extra > 0 && fillers > 0
				&& element.getMaximumSize().height == Integer.MAX_VALUE) {
				// Integer division leaves the remainder unused, e.g. 10 over 3 fillers gives each
				// 3.
				heights[i] += extra / fillers;
			} else if (extra < 0 && shrinkable > 0) {
				long above = Math.max(0, heights[i] - element.getMinimumSize().height);
				// Each gives its share of the missing height, capped at what it has above its
				// minimum: 30 missing with 20 and 40 above of 60 takes 10 and 20. Rounding down
				// may leave the total too tall.
				heights[i] -= (int)Math.min(above, -extra * above / shrinkable);
			} // if
		} // for
		// Never negative, even when the padding is wider than the box.
		int innerWidth = Math.max(0, getWidth() - 2 * padX);
		int top = padY;
		for (int i = 0; i < count; i++) {
			UserObject element = (UserObject)elements.elementAt(i);
			int width = stretch ? innerWidth
				: Math.min(innerWidth, element.getMaximumSize().width);
			element.setCoordinates(padX, top);
			element.setAllocatedSize(width, heights[i]);
			// The next element starts below the real height, which reSize may have made larger
			// than allocated.
			top += element.getHeight() + gap;
		} // for
	} // reSize

	/**
	 * Background and border first, then the separators; the elements are painted over them.
	 */
	public void draw() {
		int w = getWidth() - 1;
		int h = getHeight() - 1;
		// Border stroke width; the separators switch back to 1 pixel.
		graphics.setStroke(new BasicStroke(borderWidth));
		if (border != null) {
			// One less than the size, so the stroked outline ends inside the box.
			border.resize(0, 0, w, h);
			if (background != null) {
				graphics.setColor(background);
				border.fill(graphics);
			} // if
			graphics.setColor(getLineColor());
			border.draw(graphics);
		} else if (background != null) {
			graphics.setColor(background);
			// Without a border the fill covers the full size.
			graphics.fillRect(0, 0, w + 1, h + 1);
		} // if
		if (separator) {
			graphics.setColor(getLineColor());
			graphics.setStroke(StrokeBuilder.solid);
			for (int i = 1; i < elements.size(); i++) {
				// Middle of the gap above element i, e.g. 2 above it for a gap of 4.
				int line = ((UserObject)elements.elementAt(i)).y - gap / 2;
				graphics.drawLine(0, line, w, line);
			} // for
		} // if
	} // draw

	/**
	 * The whole box is erased, not only the elements.
	 */
	public void undraw(Graphics2D g) {
		Point origin = getOrigin();
		g.setColor(Color.white);
		// Grown by the border width plus 1 on each side, as a thick stroke spills outside.
		g.fillRect(origin.x - borderWidth - 1, origin.y - borderWidth - 1,
			getWidth() + 2 * borderWidth + 2, getHeight() + 2 * borderWidth + 2);
	} // undraw

	public boolean contains(int x, int y) {
		// Unlike Composite, the whole box hits, including padding and gaps.
		return x >= this.x && y >= this.y && x < this.x + getWidth() && y < this.y + getHeight();
	} // contains

	private static final int MIN = 0;
	private static final int PREF = 1;
	private static final int MAX = 2;

	private boolean stretch;
	private int gap;
	private int padX;
	private int padY;
	private Border border;
	private int borderWidth = 1;
	private boolean separator;

} // class VBox
