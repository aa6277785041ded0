/*
 * Holds a parameter's default value expression and direction kind. It has to-one links to its type
 * and its behavioural feature, and a to-many link to object flow states. The setters report
 * attribute codes 7 and 26, and the set method converts text for those codes before calling the
 * same setters.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.datatypes.DefaultParser;
import umlaut.ui.datatypes.Expression;
import umlaut.ui.datatypes.ParameterDirectionKind;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

/**
 * A specification of a parameter, which may include a name, type 
 * and kind (eg. in/out/inout).
 */
public 
class ParameterController extends Controller {

    public int getClassId() { return 61; }

    /**
     * Both fields start as new objects, so the getters return objects until a setter stores
     * something else.
     */
    public ParameterController() {
	defaultValue = new Expression();
	kind = new ParameterDirectionKind();
    }

    /**
     * The argument shadows the field, hence this.type; the classifier is linked with addRhsObject
     * and then marked changed.
     */
    public void setType(ClassifierController type) {
	this.type.addRhsObject(type);
	setChanged();
    }
    
    public ClassifierController getType() {
	return (ClassifierController) type.getRhsObject();
    }

    /**
     * The target class, BehavioralFeatureController, is extended here by operations, methods and
     * receptions, and each can be linked this way.
     */
    public void setBehavioralFeature(BehavioralFeatureController feature) {
	behavioralFeature.addRhsObject(feature);
	setChanged();
    }

    public BehavioralFeatureController getBehavioralFeature() {
	return (BehavioralFeatureController) behavioralFeature.getRhsObject();
    }

    public void
    setDefaultValue(Expression e)
    {
	defaultValue = e;
	setAttributeChanged(7);
    }

    public Expression
    getDefaultValue()
    {
	return defaultValue;
    }

    public void
    setKind(ParameterDirectionKind k)
    {
	kind = k;
	setAttributeChanged(26);
    }

    public ParameterDirectionKind
    getKind()
    {
	return kind;
    }

    public void visit(NodeVisitor v) { 
	v.visitParameter(this); 
    }

    public Object dispatch(Dispatcher v) { 
	return v.dispatchParameter(this); 
    }


    /**
     * Code 7 wraps the raw text in a new Expression without parsing it, and code 26 uses
     * DefaultParser.parseParameterDirectionKind. Both return true; other codes defer to the
     * superclass.
     */
    public boolean set(int attr, String value) {
	switch(attr) {
	    
	case 7:
	    setDefaultValue(new Expression(value));
	    return true;

	case 26:
	    setKind(DefaultParser.parseParameterDirectionKind(value));
	    return true;

	default:
	    return super.set(attr, value);
	}
    }

    public AssociationToOne type =
        new AssociationToOne(this,
            "umlaut.ui.controllers.ClassifierController",
            "parameter");

    public AssociationToOne behavioralFeature =
        new AssociationToOne(this,
            "umlaut.ui.controllers.BehavioralFeatureController",
            "parameter");

    /**
     * The back role parameter matches ObjectFlowStateController's parameter association, which
     * names state in return.
     */
    public AssociationToMany state =
        new AssociationToMany(this,
            "umlaut.ui.controllers.ObjectFlowStateController",
            "parameter");

    private Expression defaultValue;
    private ParameterDirectionKind kind;
}
