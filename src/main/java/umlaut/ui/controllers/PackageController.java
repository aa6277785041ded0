/*
 * A namespace that destroys all of its owned elements before destroying itself.
 */
package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public 
class PackageController extends NamespaceController {
    private Vector referencedElements = new Vector();

    public int getClassId() { return 60; }

    /**
     * Re-reads the owned elements on each pass and destroys the first one. The loop ends only if
     * each destroy removes that element from ownedElement. The parent is destroyed by
     * super.destroy only after its contents are gone.
     */
    public void destroy() {
        while(!getOwnedElements().isEmpty()) {
            ((Controller)getOwnedElements().firstElement()).destroy();
        }
        super.destroy();    
    }
    
    public void visit(NodeVisitor v) { 
	v.visitPackage(this); 
    }

    public Object dispatch(Dispatcher v) { 
	return v.dispatchPackage(this); 
    }    
}
