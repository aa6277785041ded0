/*
 * Draws a UML actor as a stick figure stacked above its name compartment in a vertical box.
 * ActorFigure passes view updates on to the name, and StickFigure lays out its head and limbs on
 * each resize, scaled to the height it gets.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.Graphics2D;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.util.Observable;

import umlaut.ui.base.userObjects.Border;
import umlaut.ui.base.userObjects.VBox;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.umlElements.userObjects.NameCompartment;

/**
 * This is the shape for an actor: a stick figure with the name underneath.
 */
public class UmlActor extends UmlElement{
    public UmlActor(NewDiagram d, ViewElementController view){
	super(d, view);
        setUserObject(new ActorFigure());
        update(view, null);
    }

    private static class ActorFigure extends VBox {
	ActorFigure() {
	    super(true,0);
	    setBackground(null);
	    addElement(new UmlState.Symbol(30, 50, null, new StickFigure()));
	    // The nameCompartment field initializer has run once super returns, so the compartment
	    // exists here.
	    addElement(nameCompartment);
	}
	public void update(Observable o,Object arg) {
	    // Destroy events are dropped; other updates reach the name only when they come from a
	    // ViewElementController.
	    if (arg instanceof DestroyEvent) return;
	    if (o instanceof ViewElementController) {
		nameCompartment.update(o,arg);
	    }
	}
	private NameCompartment nameCompartment = new NameCompartment();
    }

    /**
     * Head, body, arms and legs, centred in the bounds and scaled to their height.
     */
    private static class StickFigure implements Border {
	public void resize(int x, int y, int w, int h) {
	    float cx = x + w / 2f;
	    // With h = 50, unit is 5: the head is 10 across from y+1, the body ends at y+30, the arms
	    // span 30 at y+17.5, and the legs go from y+30 to y+49.
	    float unit = h / 10f;
	    head.setFrame(cx - unit, y + 1, 2 * unit, 2 * unit);
	    limbs.reset();
	    limbs.moveTo(cx, y + 1 + 2 * unit);
	    limbs.lineTo(cx, y + 6 * unit);
	    limbs.moveTo(cx - 3 * unit, y + 3.5f * unit);
	    limbs.lineTo(cx + 3 * unit, y + 3.5f * unit);
	    limbs.moveTo(cx - 2.5f * unit, y + h - 1);
	    limbs.lineTo(cx, y + 6 * unit);
	    limbs.lineTo(cx + 2.5f * unit, y + h - 1);
	}
	public void fill(Graphics2D g) {
	}
	public void draw(Graphics2D g) {
	    g.draw(head);
	    g.draw(limbs);
	}
	private Ellipse2D head = new Ellipse2D.Double();
	private GeneralPath limbs = new GeneralPath();
    }
}
