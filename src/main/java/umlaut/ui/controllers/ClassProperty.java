package umlaut.ui.controllers;

/**
 * A property of a classifier, as kept in ClassifierController's property list.
 */
public class ClassProperty {
}
