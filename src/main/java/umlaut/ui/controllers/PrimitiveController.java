/*
 * A class controller whose stereotype is not stored but found by name in its package.
 */
package umlaut.ui.controllers;

import java.util.Enumeration;

public 
class PrimitiveController extends ClassController {

    /**
     * Does nothing, so the stereotype always comes from the lookup in getStereotype.
     */
    public void setStereotype(StereotypeController sc) {
    }

    /**
     * Searches the package recursively for elements with class id 76 and returns the first one
     * named primitive, or null if none matches. The cast requires every id 76 element to be a
     * StereotypeController.
     */
    public StereotypeController getStereotype() {
	for(Enumeration e = getPackage().getElementsByType(76); e.hasMoreElements();) {
	    StereotypeController stereotype = ((StereotypeController) e.nextElement());
	    if(stereotype.getName().equals("primitive"))
		return stereotype;
	}
	return null;
    }

}
