package umlaut.ui.controllers;

import umlaut.ui.datatypes.BooleanExpression;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

/**
 * Event controller holding a boolean change expression; class id 17.
 */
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
	 * Reports attribute 4. This class has no set(int, String) override, so attribute 4 cannot be
	 * set from text here.
	 */
	public void setChangeExpression(BooleanExpression expression) {
		this.changeExpression = expression;
		setAttributeChanged(4);
	}
	
	public void visit(NodeVisitor visitor) {
	   visitor.visitChangeEvent(this);
	}
	
	public Object dispatch(Dispatcher visitor) {
	   return visitor.dispatchChangeEvent(this);
	}	

}
