package umlaut.ui.controllers;

import java.util.EventObject;

/*
 * The event sent to the observers of an element (or figure) that is destroyed;
 * the source is the destroyed object.
 */
public class DestroyEvent extends EventObject {

    /*
     * Creates a new DestroyEvent with the given source
     */
    public DestroyEvent(Object o) { super(o); }

}
