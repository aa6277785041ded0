package umlaut.ui.controllers;

import java.util.Observable;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.interpreter.UmlautOutputFilter;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

/*
 * This relationship models the participation of any entity in a pattern occurrence. It is modelled as a class
 * in order to be able to hold user-defined attributes of the relationship, such as role names.
 * It implements the RelationshipController interface.
 */
public class PatternParticipationController extends Controller implements RelationshipController {

	/**
	 * Role name starts as an empty string, not null; this also reports attribute 46 during
	 * construction.
	 */
	public PatternParticipationController() {
		setRolename("");
	}

    // RelationshipController
    // ---------------------------------------------------------------
    public Controller getFromObject() { return getPatternOccurrence(); }
    public Controller getToObject()   { return getParticipant(); }

	/*
	 * If the to or from objects are destroyed, delete the link
	 */
    public void update(Observable o, Object arg) {
		// Any notification other than a DestroyEvent is ignored.
		if (arg instanceof DestroyEvent)
			destroy();
    } 
	
	public int getClassId() { 
	    return 94; 
	}

	public void visit(NodeVisitor v) { 
	    v.visitPatternParticipation(this); 
	}

	public Object dispatch(Dispatcher v) { 
	    return v.dispatchPatternParticipation(this); 
	}

	public String getRolename() {
	    return rolename;
	}

	/*
	 * Removes this link and its observers
	 */
	public void destroy() {
		// The event is built first so it carries this link as its source. setChanged must come
		// before notifyObservers or no observer is called, and deleteObservers must come last or
		// none would hear of the destruction.
		DestroyEvent ev = new DestroyEvent(this);
    	delete();
    	setChanged();
		notifyObservers(ev);
		deleteObservers();
		// The DELETE line is written only for links that have an external id.
		if(getExternalId()!=null)
			UmlautOutputFilter.println("DELETE "+getExternalId());
	}

	public void setRolename(String rolename) {
		this.rolename = rolename;
		setAttributeChanged(46);
	}

    public boolean set(int attr, String value) {
	switch(attr) {
	
	case 46:
	    setRolename(value);
	    return true;

	default:
	    return super.set(attr, value);
	}
    }

	public Controller getParticipant() {
		return (Controller) participant.getRhsObject();
	}

	public PatternOccurrenceController getPatternOccurrence() {
		return (PatternOccurrenceController) patternOccurrence.getRhsObject();
	}

	public void setParticipant(Controller participant) {
		this.participant.setRhsObject(participant);
		setChanged();
	}

	public void setPatternOccurrence(PatternOccurrenceController patternOccurrence) {
		this.patternOccurrence.setRhsObject(patternOccurrence);
		setChanged();
	}

	private String rolename;
	
	public AssociationToOne patternOccurrence =
		new AssociationToOne(this, "umlaut.ui.controllers.PatternOccurrenceController", "participant");

	/**
	 * Any controller may take part; opposite role is patternParticipation.
	 */
	public AssociationToOne participant =
		new AssociationToOne(this, "umlaut.ui.controllers.Controller", "patternParticipation");
}
