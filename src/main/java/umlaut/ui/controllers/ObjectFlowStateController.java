package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

/**
 * A state shows the situation or condition of an object
 * during its lifetime. A special state, an <i>ObjectFlowstate</i>, 
 * can be used to model object flow.
 */
public 
class ObjectFlowStateController 
extends SimpleStateController
{


    public int getClassId() { return 58; }

    public void visit(NodeVisitor v) { 
	v.visitObjectFlowState(this); }

    public Object dispatch(Dispatcher v) { 
	return v.dispatchObjectFlowState(this); }    

    /**
     * Adds to the association and only marks a change; setSynch, by contrast, neither marks a
     * change nor reports an attribute.
     */
    public void setType(ClassifierController c) {
	type.addRhsObject(c);
	setChanged();
    }

    public ClassifierController getType() {
	return (ClassifierController) type.getRhsObject();
    }

    public boolean isSynch() { return isSynch; } 

    public void setSynch(boolean b) { isSynch = b; }

    public AssociationToOne type =
        new AssociationToOne(this,
            "umlaut.ui.controllers.ClassifierController",
            "objectFlowState");

    public AssociationToMany parameter =
        new AssociationToMany(this,
            "umlaut.ui.controllers.ParameterController",
            "state");

    /**
     * False until setSynch is called.
     */
    private boolean isSynch;

}
