package umlaut.ui.diagrams;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.InterfaceController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

/**
 * Adds a new interface to the diagram
 */
public class NewInterface implements ActionListener, ClassList {
	
	private DiagramController diagram;
	
	public NewInterface (DiagramController diagram) {
		this.diagram = diagram;
	}

	public void actionPerformed (ActionEvent event) {
		// Model element kind 45 is an interface
		InterfaceController interf = (InterfaceController)Repository.
			createModelElement (INTERFACE);

		// Associate it to the current package:
		NamespaceController pkg = diagram.getPackage ();
		// Uses the diagram's own package, whereas NewComponent and NewNote walk up to the
		// enclosing package.
		Repository.addAssociation (pkg.ownedElement, pkg, interf);

		// Placed at the last popup position, or at (100, 100).
		DiagramUtilities.addElement (diagram, interf);
	}
}
