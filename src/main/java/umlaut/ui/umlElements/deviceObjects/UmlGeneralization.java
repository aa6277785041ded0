package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;

import umlaut.ui.base.userObjects.HeirSymbol;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;

/**
 * UmlGeneralization is the shape that represents a generalization: a line from the child to
 * the parent, ending in a hollow triangle at the parent.
 * @see UmlRelationship
 */
public class UmlGeneralization extends UmlRelationship {

    /**
     * Create a UmlGeneralization.
     */
    public UmlGeneralization(NewDiagram d, ViewElementController view) {
	super(d, view);
	HeirSymbol symbol = new HeirSymbol();
	// A white fill makes the triangle hollow.
	symbol.setBackground(Color.white);
	setToSymbol(symbol);
	// Runs after the symbol is set, as UmlRelationship expects.
	update(view, null);
    }
}
