/*
 * Paints a zoomable diagram surface that holds two kinds of elements: DeviceObjects kept in a
 * vector and painted by the canvas itself, and DeviceObjects added as real Swing children when
 * they report the new interface. Painting, hit testing, the preferred size and printing all work
 * from the same element vector, scaled by one shared zoom factor. Hit testing picks the deepest
 * painted element under the point and only then tries the Swing children. Printing fits the whole
 * bounding box onto one page.
 */
package umlaut.ui.base.deviceObjects;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;
import java.awt.print.PageFormat;
import java.awt.print.Printable;
import java.awt.print.PrinterException;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.JPanel;

import umlaut.ui.diagrams.DiagramUtilities;

public class DeviceCanvas extends JPanel implements Printable {

	public DeviceCanvas() {
		super();
		setDoubleBuffered(false);
		// With no layout manager, Swing children stay at the location and size set on them.
		setLayout(null);
		setBackground(Color.white);
		components = new Vector();
		setVisible(true);
		setSize(800,600);
	} // DeviceCanvas

	protected void paintComponent(Graphics g) {
		super.paintComponent(g);
		draw(g);
	}

	private double zoomFactor = 1;
	private Vector components;

	public double getZoomFactor() {
		return zoomFactor;
	}

	public void setZoomFactor(double zoomFactor) {
		this.zoomFactor = zoomFactor;
	}

	public void setRelativeZoomFactor(double zoomFactor) {
		// Multiplies rather than replaces, so two calls with 2 and then 0.5 leave the zoom
		// unchanged.
		this.zoomFactor *= zoomFactor;
	}

	public synchronized void addElement(DeviceObject obj) {
		if (! obj.isNewInterface()) {
			// Inserting at the front means draw paints the most recently added object first, under
			// those added earlier.
			components.insertElementAt(obj, 0);
		} else {
			add(obj);
		}
	}

	public synchronized void removeElement(DeviceObject obj) {
		components.removeElement(obj);
	}

	public void removeAllElements() {
		components.removeAllElements();
	}

	public Vector getElements() {
		return components;
	}

	public Point2D convert(int x, int y) {
		double zoomFactor = getZoomFactor();
		// Maps diagram units to device pixels by the zoom factor; at zoom 2, (10, 5) becomes
		// (20.0, 10.0).
		return AffineTransform
			.getScaleInstance(zoomFactor, zoomFactor)
			.transform(new Point(x, y), null);
	} // convert

	public void move(DeviceObject obj, int x, int y) {
		Point2D diffPos = DiagramUtilities.convert(this, x, y);
		int diffX = (int)diffPos.getX();
		int diffY = (int)diffPos.getY();
		// The device rectangle is taken before setCoordinates, so the repaint covers the area the
		// object left.
		Point2D devicePos = convert(obj.getX(), obj.getY());
		int deviceX = (int)devicePos.getX();
		int deviceY = (int)devicePos.getY();
		Point2D deviceSize = convert(obj.getWidth(), obj.getHeight());
		int deviceWidth = (int)deviceSize.getX();
		int deviceHeight = (int)deviceSize.getY();
		obj.setCoordinates(obj.getX() + diffX, obj.getY() + diffY);
		// The repainted region reaches one pixel left of and above the old device rectangle and
		// two pixels past its right and bottom edges.
		this.repaint(deviceX - 1, deviceY - 1, deviceWidth + 3, deviceHeight + 3);
	} // move

	private void draw(Graphics g) {
		((Graphics2D)g).scale(zoomFactor, zoomFactor);
		Enumeration e = components.elements();
		while (e.hasMoreElements()) {
			DeviceObject c = (DeviceObject)e.nextElement();
			c.draw(g);
		} // while (Enumeration)
	} // draw

	public Dimension getPreferredSize() {
		Rectangle r = getBoundingBox();
  		// The bounding box starts at the origin, so x and y are 0 and the size is set by the far
  		// edges, with a floor of 100 by 100.
  		int width = r.x + r.width;
  		int height = r.y + r.height;
  		if (width < 100) width = 100;
  		if (height < 100) height = 100;
  		return new Dimension (width,height);
	} // getPreferredSize

	public DeviceObject getDeviceObjectAt(int x, int y) {
		DeviceObject bestCandidate = null;
		// Starting at the lowest int lets a hit at any depth win except one at that very depth;
		// the strict comparison keeps the first of equal-depth hits in vector order.
		int maxDepth = Integer.MIN_VALUE;
		Point2D dp = DiagramUtilities.convert(this, x, y);
		Enumeration e = components.elements();
		while (e.hasMoreElements()) {
			DeviceObject c = (DeviceObject)e.nextElement();
	    int dpX = (int)Math.round(dp.getX());
	    int dpY = (int)Math.round(dp.getY());
			if ((c.contains(dpX, dpY)) &&
				(c.getDepth() > maxDepth)) {
					bestCandidate = c;
					maxDepth = c.getDepth();
			} // if
		} // while()
		if (bestCandidate != null) {
			return bestCandidate;
		} // if
		// Falls back to real Swing children only when no painted object was hit. They are placed
		// in diagram units too and drawn zoomed, so the converted point is the one to test.
		Component componentAt = getComponentAt((int)Math.round(dp.getX()), (int)Math.round(dp.getY()));
		return
			(componentAt instanceof DeviceObject) ?
			(DeviceObject)componentAt : null;
	} // getDeviceObjectAt

	public void setClip(Shape clip) {
		getGraphics().setClip(clip);
	} // setClip

	public Shape getClip() {
		return getGraphics().getClip();
	} // getClip

	private boolean printMode = false;
	private Graphics2D printGraphics;

	public int print(Graphics g, PageFormat pf, int pageNo) throws
			PrinterException {
		// Only page 0 exists; everything is fitted onto that single page.
		if (pageNo >= 1) {
			return Printable.NO_SUCH_PAGE;
		} // if
		printGraphics = (Graphics2D)g;
		// The flag stays true only for the duration of the paint call below.
		printMode = true;
		Rectangle bb = getBoundingBox();
		// For both landscape orientations the box's width and height are swapped before fitting.
		switch (pf.getOrientation()) {
			case PageFormat.LANDSCAPE : {
				double tmp = bb.getWidth();
				double w = bb.getHeight();
				double h = tmp;
				bb.setRect(bb.getX(), bb.getY(), w, h);
				break;
			} // case PageFormat.LANDSCAPE :
			case PageFormat.REVERSE_LANDSCAPE : {
				double tmp = bb.getWidth();
				double w = bb.getHeight();
				double h = tmp;
				bb.setRect(bb.getX(), bb.getY(), w, h);
				break;
			} // case PageFormat.REVERSE_LANDSCAPE :
			default :
				break;
		} // switch
		// Shifts the drawing so that the box's corner lands on the corner of the imageable area.
		printGraphics.translate(pf.getImageableX() - bb.getX(),
			pf.getImageableY() - bb.getY());
		// Shrinks to fit but never enlarges: a 1000 by 500 box on a 500 by 700 area scales by
		// min(1, 0.5, 1.4) = 0.5.
		double scaleFactor = Math.min(1, Math.min(pf.getImageableWidth() / bb.getWidth(),
			pf.getImageableHeight() / bb.getHeight()));
		printGraphics.scale(scaleFactor, scaleFactor);
		paint(printGraphics);
		printMode = false;
		return Printable.PAGE_EXISTS;
	} // print

	/**
	 * Each canvas has its own, overwritten on each call.
	 */
	protected Rectangle boundingRect = new Rectangle();

	// bounding box of all elements, scaled by the zoom factor
	protected Rectangle getBoundingBox() {
		// init makes the first element seed the extremes instead of the zero defaults.
		boolean init = true;
		int minX = 0;
		int maxX = 0;
		int minY = 0;
		int maxY = 0;
		Enumeration e = components.elements();
		while (e.hasMoreElements()) {
			DeviceObject childObject = (DeviceObject)e.nextElement();
			if (init) {
				init = false;
				minX = childObject.getX();
				minY = childObject.getY();
				maxX = childObject.getX() + childObject.getWidth();
				maxY = childObject.getY() + childObject.getHeight();
			} else {
				if (childObject.getX() < minX) {
					minX = childObject.getX();
				}
				if (childObject.getY() < minY) {
					minY = childObject.getY();
				}
				if (childObject.getX() + childObject.getWidth() > maxX) {
					maxX = childObject.getX() + childObject.getWidth();
				}
				if (childObject.getY() + childObject.getHeight() > maxY) {
					maxY = childObject.getY() + childObject.getHeight();
				}
			} // else // init
		} // while(Enumeration)
		// The Swing children count too.
		Component[] children = getComponents();
		// Swing children can only push the far edges outward; they never lower them.
		for (int i = 0; i < children.length; i++) {
			maxX = Math.max(maxX, children[i].getX() + children[i].getWidth());
			maxY = Math.max(maxY, children[i].getY() + children[i].getHeight());
		}
		// The box runs from the origin to the far edges, so elements far from the origin stay
		// inside it. With no elements the result is an empty rectangle.
		boundingRect.setBounds(0, 0, maxX, maxY);
		// The zoom is applied last, so maxX 300 and maxY 200 at zoom 1.5 give a 450 by 300
		// rectangle; print reshapes this returned rectangle, not the boundingRect field.
		return AffineTransform
			.getScaleInstance(zoomFactor, zoomFactor)
			.createTransformedShape(boundingRect)
			.getBounds();
	} // getBoundingBox

} // class DeviceCanvas
