package umlaut.ui.base.userObjects;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.util.Observable;
import java.util.Observer;

import umlaut.ui.base.deviceObjects.DeviceObject;

/**
 * Root of all figures: geometry, sizes, state and colours of something drawn by hand on a
 * DeviceCanvas. The coordinates are relative to the container figure or, for the top figure, to
 * the origin of the owning DeviceObject. The allocated size is what the owner or the layout
 * offers; reSize turns it into the real size.
 */
public class UserObject implements State, Observer {

	public UserObject() {
	} // UserObject

	public void setDeviceObject(DeviceObject deviceObject) {
		this.deviceObject = deviceObject;
	} // setDeviceObject

	public void setCoordinates(int x, int y) {
		this.x = x;
		this.y = y;
	} // setCoordinates

	/**
	 * Absolute position on the (unzoomed) canvas: the container's origin, or the owner's, plus
	 * the own offset.
	 */
	protected Point getOrigin() {
		Point origin;
		if (container != null) {
			// Recurses up the containers, each level adding its own offset.
			origin = container.getOrigin();
		} else if (deviceObject != null) {
			// Only the top figure uses the owner's position.
			origin = new Point(deviceObject.getX(), deviceObject.getY());
		} else {
			origin = new Point();
		} // if
		origin.translate(x, y);
		return origin;
	} // getOrigin

	public void setAllocatedWidth(int allocatedWidth) {
		this.allocatedWidth = allocatedWidth;
		// Each setter lays out again at once; setAllocatedSize sets both first to lay out only
		// once.
		reSize();
	} // setAllocatedWidth

	public int getAllocatedWidth() {
		return allocatedWidth;
	} // getAllocatedWidth

	public void setAllocatedHeight(int allocatedHeight) {
		this.allocatedHeight = allocatedHeight;
		reSize();
	} // setAllocatedHeight

	public int getAllocatedHeight() {
		return allocatedHeight;
	} // getAllocatedHeight

	public void setAllocatedSize(int w, int h) {
		allocatedWidth = w;
		allocatedHeight = h;
		reSize();
	} // setAllocatedSize

	public Dimension getAllocatedSize() {
		return new Dimension(allocatedWidth, allocatedHeight);
	} // getAllocatedSize

	/**
	 * The top figure also gives its size to the owner's Swing bounds, which getBounds reports.
	 */
	public void setSize(int width, int height) {
		this.width = width;
		this.height = height;
		// Inner figures leave the Swing bounds alone; only the top one sizes the owner.
		if (container == null && deviceObject != null) {
			deviceObject.setSize(width, height);
		} // if
	} // setSize

	public Dimension getSize() {
		return new Dimension(width, height);
	} // getSize

	public int getWidth() {
		return width;
	} // getWidth

	public int getHeight() {
		return height;
	} // getHeight

	public Dimension getPreferredSize() {
		// Preferred defaults to minimum, 0 by 0 here.
		return getMinimumSize();
	} // getPreferredSize

	public Dimension getMinimumSize() {
		return new Dimension(0, 0);
	} // getMinimumSize

	public Dimension getMaximumSize() {
		return new Dimension(Integer.MAX_VALUE, Integer.MAX_VALUE);
	} // getMaximumSize

	/**
	 * Takes the allocated size, but never less than the minimum size.
	 */
	public void reSize() {
		Dimension min = getMinimumSize();
		// Allocated 20 by 5 with a minimum of 30 by 10 gives 30 by 10.
		setSize(Math.max(allocatedWidth, min.width), Math.max(allocatedHeight, min.height));
	} // reSize

	/**
	 * Draws on the canvas Graphics g (already zoomed): draw() is called with graphics moved to
	 * this figure's origin.
	 */
	public void paint(Graphics g) {
		Point origin = getOrigin();
		// A copy, so the translation and colours set in draw do not reach the canvas Graphics.
		graphics = (Graphics2D)g.create();
		graphics.translate(origin.x, origin.y);
		draw();
		graphics.dispose();
		// graphics is only set during draw; outside paint it is null.
		graphics = null;
	} // paint

	/**
	 * Paints this figure alone into graphics, at 0,0 with its size.
	 */
	public void draw() {
	} // draw

	/**
	 * Erases the old image: the bounds, grown by a thick line, in the canvas colour.
	 */
	public void undraw(Graphics2D g) {
		Point origin = getOrigin();
		g.setColor(Color.white);
		// Grown by 2 on each side for lines that spill past the bounds.
		g.fillRect(origin.x - 2, origin.y - 2, width + 4, height + 4);
	} // undraw

	/**
	 * x and y are in the coordinates this figure's own coordinates are given in.
	 */
	public boolean contains(int x, int y) {
		// Right and bottom edges are exclusive.
		return x >= this.x && y >= this.y && x < this.x + width && y < this.y + height;
	} // contains

	/**
	 * Where the line from this figure's centre towards inside (canvas coordinates) leaves its
	 * box; the result is relative to the owner's origin.
	 */
	public Point intersects(Point inside) {
		Point origin = getOrigin();
		// inside is turned into coordinates relative to this figure's box.
		Point result = intersection(getSize(),
			new Point(inside.x - origin.x, inside.y - origin.y));
		result.translate(x, y);
		return result;
	} // intersects

	/**
	 * Where the line from the centre of the box 0,0,size towards inside leaves the box. For a
	 * 100 by 50 box and inside at 250,25 that is 100,25.
	 */
	public static Point intersection(Dimension size, Point inside) {
		double cx = size.width / 2.0;
		double cy = size.height / 2.0;
		double dx = inside.x - cx;
		// When inside is the centre both deltas are zero, t is Double.MAX_VALUE, and multiplying
		// by zero gives the centre.
		double dy = inside.y - cy;
		// The smaller scale reaches the nearer side; a zero delta never limits.
		double t = Math.min(
			dx == 0 ? Double.MAX_VALUE : cx / Math.abs(dx),
			dy == 0 ? Double.MAX_VALUE : cy / Math.abs(dy));
		// Rounded to the nearest pixel.
		return new Point((int)Math.round(cx + dx * t), (int)Math.round(cy + dy * t));
	} // intersection

	public void setState(int state) {
		this.state = state;
	} // setState

	public int getState() {
		return state;
	} // getState

	/**
	 * Colour of lines and text: red while selected.
	 */
	protected Color getLineColor() {
		// Any state other than 1 draws in the foreground.
		return state == 1 ? Color.red : foreground;
	} // getLineColor

	public void setForeground(Color foreground) {
		this.foreground = foreground;
	} // setForeground

	/**
	 * null means no fill.
	 */
	public void setBackground(Color background) {
		this.background = background;
	} // setBackground

	/**
	 * Figures refresh from the model here; the default has nothing to show.
	 */
	public void update(Observable o, Object arg) {
	} // update

	protected int x;
	protected int y;
	/**
	 * Set only through setSize, so the owner's bounds stay in step.
	 */
	private int width;
	private int height;
	private int allocatedWidth;
	private int allocatedHeight;
	private int state;
	protected Color foreground = Color.black;
	protected Color background;
	protected UserObject container;
	protected Graphics2D graphics;
	private DeviceObject deviceObject;

} // class UserObject
