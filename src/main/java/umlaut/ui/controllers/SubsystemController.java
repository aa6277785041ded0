package umlaut.ui.controllers;

import umlaut.ui.visitors.NodeVisitor;

/**
 * A subsystem is a package that groups a unit of the system's behaviour; dispatchers treat it as a
 * package.
 */
public 
class SubsystemController extends PackageController {

    public int getClassId() { return 79; }

    /**
     * Dispatches to visitSubsystem rather than the package visit.
     */
    public void visit(NodeVisitor v) { 
	v.visitSubsystem(this); 
    }

}
