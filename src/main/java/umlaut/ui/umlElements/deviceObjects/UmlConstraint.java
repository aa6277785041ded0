package umlaut.ui.umlElements.deviceObjects;

import java.util.Observable;

import umlaut.ui.base.userObjects.StringObject;
import umlaut.ui.controllers.ConstraintController;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.datatypes.BooleanExpression;
import umlaut.ui.diagrams.NewDiagram;

/**
 * This is the shape for a constraint: its body in braces, as in "{size > 0}".
 */
public class UmlConstraint extends UmlElement{
    public UmlConstraint(NewDiagram d, ViewElementController view){
	super(d, view);
        // The label is the user object itself, so setting its text changes the figure.
        setUserObject(label);
        // Fills the braces from the view straight away.
        update(view, null);
    }

    /**
     * The label is set before the user object is resized and redrawn.
     */
    public void update(Observable o, Object arg){
        // Only a view controller carries a model to read; on destruction nothing is read.
        if (!(arg instanceof DestroyEvent) && o instanceof ViewElementController) {
            // Assumes a ConstraintController model.
            ConstraintController constraint = (ConstraintController)((ViewElementController)o).getModel();
            BooleanExpression body = constraint.getBody();
            // A missing body, or one without text, shows as empty braces.
            String text = (body == null || body.getBody() == null) ? "" : body.getBody();
            label.setLabel("{" + text + "}");
        }
        super.update(o, arg);
    }

    private StringObject label = new StringObject("{}");
}
