/*
 * An element that owns child elements, kept in insertion order, and draws and drags them along
 * with itself. Children join through addElement, which puts them one level deeper than this
 * element and records this element as their container.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.Graphics;
import java.util.Vector;

import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.ViewElementController;

public class UmlCompositeElement extends UmlElement {

	public UmlCompositeElement(ViewElementController controller) {
		super(controller);
	}

	public UmlCompositeElement(DiagramController dc,
			ViewElementController controller) {
		super(dc.getDiagram(), controller);
	}

	public void addElement(UmlElement d) {
		items.addElement(d);
		d.setDepth(getDepth() + 1);
		d.setContainer(this);
	}

	/**
	 * Children are drawn after the parent, so they paint on top of it.
	 */
	public void draw(Graphics gc) {
		super.draw(gc);
		for (int i = 0; i < items.size(); i++) {
			UmlElement d = (UmlElement) items.elementAt(i);
			d.draw(gc);
		}
	}

	public void drag(int dx, int dy) {
		super.drag(dx, dy);
		for (int i = 0; i < items.size(); i++) {
			((UmlElement) items.elementAt(i)).drag(dx, dy);
		}
	}

	// /////
	// VARIABLE DECLARATION
	// /////
	Vector items = new Vector();
}
