package umlaut.ui.diagrams;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.ComponentController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

/**
 * Adds a new component to the diagram
 */
public class NewComponent implements ActionListener, ClassList {
	
	private DiagramController diagram;
	
	public NewComponent (DiagramController diag) {
		this.diagram = diag;
	}

	public void actionPerformed (ActionEvent event) {
		// Model element kind 25 is a component
		ComponentController component = (ComponentController)Repository.
			createModelElement (COMPONENT);

		// Associate it to the package:
		NamespaceController pkg = DiagramUtilities.getEnclosingPackage (diagram);
		// The owner is the diagram's nearest enclosing package, found by walking up its parents.
		// The component is registered there before its view is made.
		Repository.addAssociation (pkg.ownedElement, pkg, component);

		// Placed at the last popup position, or at (100, 100).
		DiagramUtilities.addElement (diagram, component);
	}
}
