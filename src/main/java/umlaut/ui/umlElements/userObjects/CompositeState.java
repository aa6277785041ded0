package umlaut.ui.umlElements.userObjects;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics2D;
import java.awt.geom.RoundRectangle2D;
import java.util.Observable;

import umlaut.ui.base.userObjects.Border;
import umlaut.ui.base.userObjects.VBox;
import umlaut.ui.base.userObjects.VSpace;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.ViewElementController;

/**
 * Rounded box with the name on top and, below a separator, an empty region where the substates
 * are drawn.
 */
public class CompositeState extends VBox {
	public CompositeState() {
		super(true,0);
		setPadding(5,2);
		setBackground(Color.white);
		setBorder(new Border() {
			private RoundRectangle2D.Double box = new RoundRectangle2D.Double();
			public void draw(Graphics2D g) {
				g.draw(box);
			}
			public void fill(Graphics2D g) {
				g.fill(box);
			}
			public void resize(int x, int y, int w, int h) {
				// 20 pixel corner arcs, the same as a simple state, rebuilt on every resize.
				box.setRoundRect(x, y, w, h, 20, 20);
			}
		});
		addElement(nameCompartment);
		// The empty region where the substates are drawn.
		addElement(new VSpace());
		// Draws the line between the name and the substate region.
		setSeparator();
	}
	public void update(Observable o,Object arg) {
		if (arg instanceof DestroyEvent) return;
		if (o instanceof ViewElementController) {
			nameCompartment.update(o,arg);
		}
	}
	/**
	 * Constant 60 by 40 floor, so there is room for substates.
	 */
	public Dimension getMinimumSize() {
		return new Dimension(60,40);
	}
	private NameCompartment nameCompartment = new NameCompartment();
}
