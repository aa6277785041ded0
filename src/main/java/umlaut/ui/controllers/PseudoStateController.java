/*
 * A state vertex with a kind attribute, reported as code 26, that can be set directly or parsed
 * from text through set.
 */
package umlaut.ui.controllers;

import umlaut.ui.datatypes.DefaultParser;
import umlaut.ui.datatypes.PseudoStateKind;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class PseudoStateController extends StateVertexController {

    public int getClassId() {
	return 64;
    }

    /**
     * The field has no initialiser, so this returns null until setKind or set(26, ...) runs.
     */
    public PseudoStateKind getKind() { return kind; }

    public void setKind(PseudoStateKind k) {
	kind = k;
	setAttributeChanged(26);
    }

    public void visit(NodeVisitor v) { 
	v.visitPseudoState(this); 
    }

    public Object dispatch(Dispatcher v) { 
	return v.dispatchPseudoState(this); 
    }

    /**
     * Text for code 26 is parsed by DefaultParser.parsePseudoStateKind; other codes go to the
     * superclass, and its result is returned.
     */
    public boolean set(int attr, String value) {
	switch(attr) {

	case 26:
	    setKind(DefaultParser.parsePseudoStateKind(value));
	    return true;

	default:
	    return super.set(attr, value);
	}
    }

    private PseudoStateKind kind;
}
