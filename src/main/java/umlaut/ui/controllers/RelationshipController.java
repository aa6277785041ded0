package umlaut.ui.controllers;

/**
 * A model element that relates two elements, drawn as a path from one to the other.
 */
public interface RelationshipController {

    /**
     * The element the relation starts at; getToObject gives the other end.
     */
    Controller getFromObject();

    Controller getToObject();

}
