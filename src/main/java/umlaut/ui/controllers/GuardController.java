/*
 * Holds the boolean expression guarding a transition, starting from an empty BooleanExpression. It
 * links to that transition through a to-one association paired with the transition's "guard"
 * field. Attribute 11 replaces the expression with one built from the given text.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.datatypes.BooleanExpression;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class GuardController extends Controller {

    private BooleanExpression expression;

    public GuardController() {
	this.expression = new BooleanExpression();
    }

    public int getClassId() {
	return 42;
    }


    public void visit(NodeVisitor visitor) {
	visitor.visitGuard(this);
    }

    public Object dispatch(Dispatcher visitor) {
	return visitor.dispatchGuard(this);
    }


    public BooleanExpression getExpression() {
	return this.expression;
    }

    /**
     * The expression is printed to standard output before attribute 11 is reported, so it must not
     * be null.
     */
    public void setExpression(BooleanExpression expression) {
	this.expression = expression;
	System.out.println("Expression has changed ! " + expression.toString());
	this.setAttributeChanged(11);
    }

    public boolean set(int attr, String str) {
	boolean b = true;
	switch (attr) {
	case 11:
	  System.out.println("setting body to " + str);
	    this.setExpression(new BooleanExpression(str));
	    break;
	default:
	    b = super.set(attr, str);
	}
	return b;
    }


    public AssociationToOne transition 
	= new AssociationToOne(this, "umlaut.ui.controllers.TransitionController", "guard");

}
