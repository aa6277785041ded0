/*
 * Abstract base for events, linking each event to the transitions it triggers and to the states
 * that defer it, each held in a to-many association.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToMany;

public abstract class EventController extends Controller {

    protected EventController() {
    }

    public int getClassId() {
	return 37;
    }


    public AssociationToMany transition 
        = new AssociationToMany(this, "umlaut.ui.controllers.TransitionController", "trigger"); 

    public AssociationToMany state
        = new AssociationToMany(this, "umlaut.ui.controllers.StateController", "deferredEvent"); 

}
