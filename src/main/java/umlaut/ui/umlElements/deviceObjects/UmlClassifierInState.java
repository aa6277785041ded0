package umlaut.ui.umlElements.deviceObjects;

import java.awt.Component;
import java.util.Iterator;
import java.util.Observable;

import javax.swing.SwingConstants;

import umlaut.ui.controllers.ClassifierInStateController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;

/**
 * The UmlClassifierInState class, derived from the UmlClassifier UI class: a box with the name
 * over a line "Type [State1, State2]" naming the classifier and the states it is in.
 * 
 * @see umlaut.ui.umlElements.deviceObjects.UmlClassifier
 */
public class UmlClassifierInState extends UmlClassifier {

	/**
	 * The class constructor.
	 * 
	 * @param controller
	 *            The supplied controller object.
	 */
	public UmlClassifierInState(NewDiagram diagram, ViewElementController controller) {
		super(diagram, controller);
		typeInState = new UTextField();
		typeInState.setHorizontalAlignment(SwingConstants.CENTER);
		add(typeInState);
		typeInState.setAlignmentX(Component.LEFT_ALIGNMENT);
		setTypeInState();
	}

	/**
	 * The type and the states are read again on every notification.
	 */
	public void update(Observable o, Object arg) {
		// On destruction the model is not read again, but the event still reaches the superclass.
		if (!(arg instanceof DestroyEvent))
			setTypeInState();
		super.update(o, arg);
	}

	/**
	 * A missing type leaves only the states, as in " [Idle]"; without states there are no
	 * brackets.
	 */
	private void setTypeInState() {
		// Assumes the model is a ClassifierInStateController; any other model fails this cast.
		ClassifierInStateController cis = (ClassifierInStateController) getModel();
		StringBuffer text = new StringBuffer();
		if (cis.getType() != null)
			text.append(cis.getType().getName());
		// Type "Door" in states Open and Locked gives "Door [Open, Locked]".
		Iterator i = cis.inState.iterator();
		if (i.hasNext()) {
			text.append(" [" + ((Controller) i.next()).getName());
			while (i.hasNext())
				text.append(", " + ((Controller) i.next()).getName());
			text.append("]");
		}
		typeInState.setText(text.toString());
	}

	/**
	 * The type's features are not repeated here.
	 */
	protected boolean isAttributeVisibility() {
		return false;
	}

	protected boolean isOperationVisibility() {
		return false;
	}

	public void setSelected(boolean selected) {
		super.setSelected(selected);
		// Keeps the text line's highlight in step with the box.
		typeInState.setSelected(selected);
	}

	private UTextField typeInState;
}
