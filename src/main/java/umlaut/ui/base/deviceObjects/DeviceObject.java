/*
 * Represents one diagram element as a panel that hands its geometry, size, selection state and
 * painting to an attached UserObject when one is set, and otherwise falls back to its own Swing
 * properties. Setting a canvas registers the element with it, and drawing, erasing and dragging
 * all go through that canvas and its zoom. update erases the element at its old size, resizes it,
 * redraws it and then updates each registered observer in turn, so a change spreads to dependent
 * elements.
 */
package umlaut.ui.base.deviceObjects;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.io.Serializable;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import umlaut.ui.base.userObjects.State;
import umlaut.ui.base.userObjects.UserObject;

public class DeviceObject extends JPanel implements State, Serializable {

	private boolean changed;

	public DeviceObject() {
	} // DeviceObject

	public DeviceObject(DeviceCanvas deviceCanvas) {
		this();
		// Because isNewInterface is false here, the canvas puts this object in its painted list
		// rather than among its Swing children.
		setDeviceCanvas(deviceCanvas);
  	} // DeviceObject

	public boolean isNewInterface() {
		return false;
	} // isNewInterface

	public void setChanged() {
		changed = true;
	} // setChanged()

	protected DeviceCanvas getCanvas() {
		return deviceCanvas;
	} // getCanvas

	public void setDeviceCanvas(DeviceCanvas deviceCanvas) {
		this.deviceCanvas = deviceCanvas;
		// Each call adds the object to the given canvas again, so calling it twice with the same
		// canvas lists the object twice.
		deviceCanvas.addElement(this);
	} // setDeviceCanvas

	public void setUserObject(UserObject viewObject) {
		this.viewObject = viewObject;
		// The link is made in both directions, so the user object can reach this device object
		// back.
		viewObject.setDeviceObject(this);
	} // setUserObject

	public UserObject getUserObject() {
		return viewObject;
	} // getUserObject

	public Point getCoordinates() {
		if (viewObject != null) {
			// With a user object the position lives in deviceCoordinates; without one it is the
			// panel's Swing location.
			return deviceCoordinates;
		} // if
		return getLocation();
	} // getCoordinates

	public void setCoordinates(int x, int y) {
		if (viewObject != null) {
			// Erasing happens before the move, so the old image is cleared at the old position.
			undraw();
			deviceCoordinates.move(x, y);
			setChanged();
		} // if
		// The Swing location is updated in both cases, so the panel and deviceCoordinates agree.
		setLocation(new Point(x, y));
	} // setCoordinates

	public void setX(int x) {
		setCoordinates(x, getY());
	} // setX

	public int getX() {
		return getCoordinates().x;
	} // getX

	public void setY(int y) {
		setCoordinates(getX(), y);
	} // setY

	public int getY() {
		return getCoordinates().y;
	} // getY

	public void setAllocatedWidth(int aw) {
		if (viewObject != null) {
			viewObject.setAllocatedWidth(aw);
		} else {
			// Without a user object the allocated width is kept as the maximum size, with the
			// height unchanged; reSize later applies the maximum size as the actual size.
			setMaximumSize(new Dimension(aw, (int)getMaximumSize().getHeight()));
		} // if
	} // setAllocatedWidth

	public int getAllocatedWidth() {
		if (viewObject != null) {
			return viewObject.getAllocatedWidth();
		} // if
		return (int)getMaximumSize().getWidth();
	} // getAllocatedWidth

	public int getWidth() {
		if (viewObject != null) {
			return viewObject.getWidth();
		} // if
		return super.getWidth();
	} // getWidth

	public void setAllocatedHeight(int ah) {
		if (viewObject != null) {
			viewObject.setAllocatedHeight(ah);
		} else {
			setMaximumSize(new Dimension((int)getMaximumSize().getWidth(), ah));
		} // if
	} // setAllocatedHeight

	public int getAllocatedHeight() {
		if (viewObject != null) {
			return viewObject.getAllocatedHeight();
		} // if
		return (int)getMaximumSize().getHeight();
	} // getAllocatedHeight

	public int getHeight() {
		if (viewObject != null) {
			return viewObject.getHeight();
		} // if
		return super.getHeight();
	} // getHeight

	public Rectangle getBounds() {
		if (viewObject == null) {
			// Without a user object the panel's own location and size are the bounds.
			return new Rectangle(getX(), getY(), getWidth(), getHeight());
		} // if
		return super.getBounds();
	} // getBounds

	public void setAllocatedSize(int aw, int ah) {
		if (viewObject != null) {
			viewObject.setAllocatedSize(aw, ah);
			setChanged();
		} else {
			setMaximumSize(new Dimension(aw, ah));
		} // if
	} // setAllocatedSize

	public Dimension getPreferredSize() {
		if (viewObject != null) {
			return viewObject.getPreferredSize();
		} // if
		return super.getPreferredSize();
	} // getPreferredSize

	public Dimension getMinimumSize() {
		if (viewObject != null) {
			return viewObject.getMinimumSize();
		} // if
		return super.getMinimumSize();
	} // getMinimumSize

	public void reSize() {
		System.out.println("resizing");
	  System.out.println("max = " + getMaximumSize());
		if (viewObject != null) {
			viewObject.reSize();
		} else {
			setSize(getMaximumSize());
	    revalidate();
		} // if (viewObject == null)
		setChanged();
	} // reSize

	public Dimension getSize() {
		if (viewObject != null) {
			return viewObject.getSize();
		} // if
		return super.getSize();
	} // getSize

	public Graphics2D getGraphicsArea() {
		// Requires a canvas to be set. Each call returns a new zoomed graphics context that the
		// caller must dispose, as undraw and update do.
		Graphics2D g2d = (Graphics2D)deviceCanvas.getGraphics();
		g2d.scale(deviceCanvas.getZoomFactor(), deviceCanvas.getZoomFactor());
		return g2d;
	} // getGraphicsArea

	public void draw(Graphics g) {
		if (viewObject != null) {
			viewObject.paint(g);
		} // if
	} // draw

	public void undraw() {
		if (viewObject != null) {
			Graphics2D g = getGraphicsArea();
			viewObject.undraw(g);
			g.dispose();
		} // if
	} // undraw

	public void update() {
  	// Order matters: the object is erased at its old size before reSize changes it, then drawn at
  	// the new size.
  	undraw();
		reSize();
		Graphics2D g = getGraphicsArea();
		draw(g);
		g.dispose();
		notifyObservers();
  } // update

	Vector observers = new Vector();

	public void addObserver(DeviceObject observer) {
		observers.addElement(observer);
	} // addObserver

	public void deleteObserver(DeviceObject observer) {
		observers.remove(observer);
	} // deleteObserver

	public void notifyObservers() {
		// Each observer runs its own full update, which notifies its own observers in turn; the
		// observer links must not form a cycle, or the updates recurse without end.
		for (int i = 0; i < observers.size(); i++) {
			DeviceObject observer = (DeviceObject)observers.elementAt(i);
			observer.update();
		} // for
	} // notifyObservers

	public boolean contains(int x, int y) {
		if (viewObject != null) {
			// The user object tests in its own local coordinates: with this object at (100, 50),
			// the point (110, 60) is tested as (10, 10).
			return viewObject.contains(x - getX(), y - getY());
		} // if
		return super.contains(x, y);
	} // contains

	public boolean intersects(int x, int y, int w, int h) {
		return new Rectangle(
			getX(), getY(), getWidth(), getHeight()).intersects(
			new Rectangle(x, y, w, h));
	} // intersects

	public Point intersects(Point inside) {
		if (viewObject != null) {
			Point result = getUserObject().intersects(inside);
			// The crossing point comes back relative to the object and is shifted into canvas
			// coordinates.
			result.translate(getX(), getY());
			return result;
		} else {
			// Without a user object, the panel's size and the point made relative to the object
			// are passed to the shared intersection routine.
			Point result = UserObject.intersection(getSize(),
				new Point(inside.x - getX(), inside.y - getY()));
			result.translate(getX(), getY());
			return result;
		} // if
	} // intersects

	public void setState(int state) {
		if (viewObject != null) {
			viewObject.setState(state);
		} else {
			ownState = state;
		} // if
	} // setState

	// state 1 means selected, 0 normal
	public void select() {
		setState(1);
	} // select

	public void unSelect() {
		setState(0);
	} // unSelect

	public boolean isSelected() {
		return getState() == 1;
	} // isSelected

	private boolean resizing = false;
	private boolean moving = false;

  public void drag(int diffX, int diffY) {
		// The canvas converts the difference, moves the object and repaints its old area.
		deviceCanvas.move(this, diffX, diffY);
	} // drag

	private int ownState;
	private int state;

	public int getState() {
		if (viewObject != null) {
			return viewObject.getState();
		} // if
		return ownState;
	} // getState

	private int depth;

	/**
	 * The canvas uses depth to pick the topmost of several overlapping objects under a point; the
	 * higher depth wins.
	 */
	public int getDepth() {
		return depth;
	} // getDepth

	public void setDepth(int depth) {
		this.depth = depth;
	} // setDepth

	public void edit() {
		System.out.println("Editing object...");
	} // edit

	public JPopupMenu getPopupMenu() {
		// Returns a new empty menu on each call.
		return new JPopupMenu();
	} // getPopupMenu

	private DeviceCanvas deviceCanvas;
	private Point deviceCoordinates = new Point();
	private UserObject viewObject;

	private Color saveForeground;
	private Color saveBackground;

  } // class DeviceObject
