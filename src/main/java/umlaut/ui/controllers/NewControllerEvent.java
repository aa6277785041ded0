package umlaut.ui.controllers;

import java.util.EventObject;

/*
 * An event about a newly created Controller (although
 * the class is used for other purposes)
 */
public class NewControllerEvent extends EventObject {

    /*
     * Creates a new NewControllerEvent with the given source
     */
    public NewControllerEvent(Object o) { super(o); }

}
