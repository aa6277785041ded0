package umlaut.ui.controllers;

import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class ClassController extends ClassifierController {

	public int getClassId() {
		return 18;
	}
	
	// *********************************************
	// Attributs
	// *********************************************

	private boolean isActive;
	public boolean isActive() {
		return this.isActive;
	}
	/**
	 * Reports attribute 15, the id that set() accepts.
	 */
	public void setActive(boolean active) {
		this.isActive = active;
		setAttributeChanged(15);
	}
	
	// *********************************************
	// Interface visitable
	// *********************************************

	public void visit(NodeVisitor visitor) {
	   visitor.visitClass(this);
	}
	
	public Object dispatch(Dispatcher visitor) {
	   return visitor.dispatchClass(this);
	}

	// *********************************************
	// Methods from Controller
	// *********************************************

	
	/**
	 * Tries to set the value passed to the attribute passed.
	 * 
	 * @param attributId
	 *            the attribute number
	 * @param newValue
	 *            the new value of the attribute
	 * @return a boolean indicating if the value has changed or not
	 **/
	public boolean set(int attributId, String newValue) {

		// Id 15 is parsed with Boolean.valueOf, so any text other than "true" (case ignored),
		// including null, sets false. Handled ids always return true; other ids go to
		// ClassifierController.
		boolean hasChanged = true;
		switch (attributId) {
			case 15:
				setActive( Boolean.valueOf(newValue).booleanValue() );
				break;
			default:
				hasChanged = super.set(attributId, newValue);
		}

		return hasChanged;

	}

}
