package umlaut.ui.base.userObjects;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A figure made of other figures, whose coordinates are relative to this one. Painted in the
 * order they were added, so later elements lie on top.
 */
public class Composite extends UserObject {

	public Composite() {
	} // Composite

	/**
	 * An element already present is not added again.
	 */
	public void addElement(UserObject element) {
		// An element takes the composite's selection state when it is added.
		if (! elements.contains(element)) {
			elements.addElement(element);
			element.container = this;
			element.setState(getState());
		} // if
	} // addElement

	public void removeElement(UserObject element) {
		if (elements.removeElement(element)) {
			// container is cleared only for a real element, so another figure's container is left
			// alone.
			element.container = null;
		} // if
	} // removeElement

	public void removeAllElements() {
		for (int i = 0; i < elements.size(); i++) {
			((UserObject)elements.elementAt(i)).container = null;
		} // for
		elements.removeAllElements();
	} // removeAllElements

	public Enumeration elements() {
		return elements.elements();
	} // elements

	public void paint(Graphics g) {
		// The own figure first, then the elements, so they lie on top.
		super.paint(g);
		for (int i = 0; i < elements.size(); i++) {
			((UserObject)elements.elementAt(i)).paint(g);
		} // for
	} // paint

	public void undraw(Graphics2D g) {
		for (int i = 0; i < elements.size(); i++) {
			((UserObject)elements.elementAt(i)).undraw(g);
		} // for
	} // undraw

	public boolean contains(int x, int y) {
		for (int i = 0; i < elements.size(); i++) {
			// Element coordinates are relative to this figure, so the point is shifted first.
			// Empty space between elements does not hit.
			if (((UserObject)elements.elementAt(i)).contains(x - this.x, y - this.y)) {
				return true;
			} // if
		} // for
		return false;
	} // contains

	public void setState(int state) {
		super.setState(state);
		for (int i = 0; i < elements.size(); i++) {
			((UserObject)elements.elementAt(i)).setState(state);
		} // for
	} // setState

	/**
	 * The extent of the box around all elements.
	 */
	public Dimension getPreferredSize() {
		java.awt.Rectangle box = null;
		for (int i = 0; i < elements.size(); i++) {
			UserObject element = (UserObject)elements.elementAt(i);
			// Uses the sizes from the last layout, not the preferred ones.
			java.awt.Rectangle r = new java.awt.Rectangle(
				element.x, element.y, element.getWidth(), element.getHeight());
			// An offset of the first element from 0,0 is left out: elements at 10,10 and 30,30,
			// each 10 square, give 30 by 30.
			box = (box == null) ? r : box.union(r);
		} // for
		// No elements give 0 by 0.
		return (box == null) ? new Dimension(0, 0) : box.getSize();
	} // getPreferredSize

	protected Vector elements = new Vector();

} // class Composite
