/*
 * Change event controller: an event with class id 17 holding a BooleanExpression that can be set
 * directly or from text through the generic set(int, String) entry point, which is keyed by
 * attribute id.
 */
package umlaut.ui.controllers;

import umlaut.ui.datatypes.BooleanExpression;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class ChangeEventController extends EventController{
	
	public int getClassId() {
		return 17;
	}
	
	// *********************************************
	// Attributs
	// *********************************************
	
	// Boolean expression that when made true will cause the event to be sent to the state machine.
	private BooleanExpression changeExpression;
	public BooleanExpression getChangeExpression() {
		return this.changeExpression;
	}
	/**
	 * Reports attribute 4.
	 */
	public void setChangeExpression(BooleanExpression expression) {
		this.changeExpression = expression;
		setAttributeChanged(4);
	}

	/**
	 * Id 4 wraps the raw string in a new BooleanExpression and returns true without comparing it
	 * to the old value; any other id goes to the superclass, which decides the result.
	 */
	public boolean set(int i, String s) {
		switch (i) {
			case 4:
				setChangeExpression(new BooleanExpression(s));
				return true;
		}
		return super.set(i, s);
	}
	
	public void visit(NodeVisitor visitor) {
	   visitor.visitChangeEvent(this);
	}
	
	public Object dispatch(Dispatcher visitor) {
	   return visitor.dispatchChangeEvent(this);
	}	

}
