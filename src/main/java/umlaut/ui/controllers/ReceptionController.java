/*
 * Holds a specification string, root, leaf and abstract flags, and a to-one link to a signal. Each
 * setter stores its value and reports its attribute code. The set method converts text for codes
 * 14, 19, 20 and 34 and then calls those setters.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public 
class ReceptionController extends BehavioralFeatureController {

    public int getClassId() { return 65; }

    /**
     * Only the specification is initialised; the three flags keep their default of false.
     */
    public ReceptionController() { 
	specification = new String();
    }

    public String getSpecification() { 
	return specification; 
    }

    public void setSpecification(String body) {
	specification = body;
	setAttributeChanged(34);
    }

    public void setRoot(boolean b) { 
	isRoot = b; 
	setAttributeChanged(20);
    }

    public boolean isRoot() { return isRoot; }

    public void setLeaf(boolean b) { 
	isLeaf = b; 
	setAttributeChanged(19);
    }

    public boolean isLeaf() { return isLeaf; }

    public void setAbstract(boolean b) { 
	isAbstract = b; 
	setAttributeChanged(14);
    }

    public boolean isAbstract() { return isAbstract; }

    public void visit(NodeVisitor v) { 
	v.visitReception(this); 
    }

    /**
     * Links the signal through addRhsObject on the to-one end, whose back role is reception, then
     * marks this controller changed.
     */
    public void setSignal(SignalController sc) { 
	signal.addRhsObject(sc);
	setChanged();
    }

    public SignalController getSignal() { 
	return (SignalController) signal.getRhsObject();
    }

    public Object dispatch(Dispatcher v) { 
	return v.dispatchReception(this); 
    }    

    /**
     * The flags use Boolean.valueOf, so "true" in any case gives true and any other text,
     * including null, gives false; for example, set(19, "True") calls setLeaf(true). Code 34
     * stores the raw text unparsed.
     */
    public boolean set(int attr, String value) {
	switch(attr) {

	case 14:
	    setAbstract((Boolean.valueOf(value)).booleanValue());
	    return true;

	case 19:
	    setLeaf((Boolean.valueOf(value)).booleanValue());
	    return true;

	case 20:
	    setRoot((Boolean.valueOf(value)).booleanValue());
	    return true;

	case 34:
	    setSpecification(value);
	    return true;

	default:
	    return super.set(attr, value);
	}
    }

    public AssociationToOne signal =
        new AssociationToOne(this,
            "umlaut.ui.controllers.SignalController",
            "reception");

    private boolean isRoot;
    private boolean isLeaf;
    private boolean isAbstract;
    private String specification;

}
