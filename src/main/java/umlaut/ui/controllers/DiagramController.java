/*
 * Keeps the model side of one diagram window: the view-element controllers shown in it and the
 * kind of diagram. The controllers sit in a to-many association whose third argument, "diagram",
 * names the field on each element that points back here. Choosing a kind, directly or through set
 * with attribute 26, disposes of any earlier window, builds the matching window, places it on the
 * desktop, shows it and reports attribute 26 as changed. Adding or removing an element marks the
 * controller changed so that its observers can react.
 */
package umlaut.ui.controllers;

import java.util.Enumeration;
import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.datatypes.DefaultParser;
import umlaut.ui.datatypes.DiagramKind;
import umlaut.ui.desktop.Desktop;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.diagrams.classDiagram.ClassDiagram;
import umlaut.ui.diagrams.collaborationDiagram.CollaborationDiagram;
import umlaut.ui.diagrams.implementationDiagram.ImplementationDiagram;
import umlaut.ui.diagrams.sequenceDiagram.SequenceDiagram;
import umlaut.ui.diagrams.stateChartDiagram.StateChartDiagram;
import umlaut.ui.diagrams.useCaseDiagram.UseCaseDiagram;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class DiagramController extends ViewElement  {

    public AssociationToMany component
	= new AssociationToMany(this, "umlaut.ui.controllers.ViewElementController",
				"diagram");
    protected NewDiagram diagram;
    private DiagramKind kind = new DiagramKind();

    public int getClassId() {
	return 91;
    }

    public NewDiagram getDiagram() {
	return this.diagram;
    }
    
    /**
     * Disposes of the window before the superclass teardown. A diagram must have been set first,
     * because the field is used without a null check.
     */
    public void destroy() {
	diagram.dispose();
	super.destroy();
    }

    public void setDiagram(NewDiagram diagram) {
	this.diagram = diagram;
    }



    /**
     * The cast assumes the association hands back its objects as a Vector; elements() enumerates
     * the same result.
     */
    public Vector getComponents() {
	return (Vector) this.component.getRhsObjects();
    }

    public Enumeration elements() {
        return this.getComponents().elements();
    }

    /**
     * Adding and removing are both synchronized on this controller, so the two cannot interleave
     * with each other.
     */
    public synchronized void addElement(ViewElementController vec) {
	this.component.addRhsObject(vec);
	this.setChanged();
    }

    public synchronized void removeElement(ViewElementController vec) {
	this.component.removeRhsObject(vec);
	this.setChanged();
    }

    public void setKind(DiagramKind kind) {
	this.kind = kind;
	// a window of an earlier kind is closed and no longer follows this controller
	if (this.diagram != null) {
	    this.diagram.dispose();
	    this.deleteObserver(this.diagram);
	}
	// create the diagram window matching the kind
	switch(kind.get()) {
	case 0:
	    this.setDiagram(new ClassDiagram(this));
	    break;
	case 1:
	    this.setDiagram(new ImplementationDiagram(this));
	    break;
	case 2:
	    this.setDiagram(new StateChartDiagram(this));
	    break;
 	case 3:
 	    this.setDiagram(new UseCaseDiagram(this));
 	    break;
 	case 4:
 	    this.setDiagram(new CollaborationDiagram(this));
 	    break;
 	case 5:
 	    this.setDiagram(new SequenceDiagram(this));
 	    break;
	}
	// Position and size are set and the window packed before it joins the desktop and is made
	// visible.
	this.diagram.setBounds(150,40,800,600);
	this.diagram.pack();
	Desktop.add(this.diagram);
	this.diagram.setVisible(true);
	// Code 26 is the same code set() accepts for the kind, so observers learn that the kind
	// attribute changed.
	this.setAttributeChanged(26);
    }

    public DiagramKind getKind() {
	return this.kind;
    }

    /**
     * For code 26 the text is parsed into a kind and the window is rebuilt, and the result is
     * true. Any other code goes to the superclass, whose result is returned.
     */
    public boolean set(int attr, String str) {
	boolean b = true;
	switch (attr) {
	case 26:
	    this.setKind(DefaultParser.parseDiagramKind(str));
	    break;
	default:
	    b = super.set(attr, str);
	}
	return b;
    }


    public void visit(NodeVisitor visitor) {
	visitor.visitDiagram(this);
    }

    public Object dispatch(Dispatcher visitor) {
	return visitor.dispatchDiagram(this);
    }

}
