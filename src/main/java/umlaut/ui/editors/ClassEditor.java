/*
 * Edits a class with the inherited classifier tabs; update and doChanges only cast to
 * ClassController before delegating.
 */
package umlaut.ui.editors;

import java.util.Observable;

import umlaut.ui.controllers.ClassController;

public class ClassEditor extends ClassifierEditor {
    public ClassEditor(ClassController c) {
	super(c);
    }
    public void update(Observable o,Object arg) {
	ClassController c = (ClassController)o;
	super.update(c, arg);
    }
    public void doChanges() {
	ClassController c = (ClassController)controller;
	super.doChanges();
    }
}
