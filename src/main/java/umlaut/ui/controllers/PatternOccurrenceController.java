/*
 * Groups participation links through a to-many association. Adding or removing a participant is
 * synchronized on this instance and marks it changed.
 */
package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public 
class PatternOccurrenceController extends Controller {
    public int getClassId() { return 93; }

    public void visit(NodeVisitor v) { 
	v.visitPatternOccurrence(this); 
    }

    public Object dispatch(Dispatcher v) { 
	return v.dispatchPatternOccurrence(this); 
    }

    public Vector getParticipants() {
	return (Vector) participant.getRhsObjects();
    }

    /**
     * Synchronized, so adds and removes on one occurrence run one at a time. The back role
     * patternOccurrence matches the field in PatternParticipationController.
     */
    public synchronized void addParticipant(PatternParticipationController p) {
	participant.addRhsObject(p);
	setChanged();
    } 

    public synchronized void removeParticipant(PatternParticipationController p) {
	participant.removeRhsObject(p);
	setChanged();
    }

    public AssociationToMany participant =
        new AssociationToMany(this,
            "umlaut.ui.controllers.PatternParticipationController",
            "patternOccurrence");
}
