package umlaut.ui.diagrams;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.CommentController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

/**
 * Adds a new note to the diagram
 */
public class NewNote implements ActionListener, ClassList {

	private DiagramController diagram;

	public NewNote (DiagramController diag) {
		this.diagram = diag;
	}


	public void actionPerformed (ActionEvent event) {
		// Model element kind 24 is a comment (note)
		CommentController note = (CommentController)Repository.createModelElement
             (COMMENT);

		// Associate it to the package:
		NamespaceController pkg = DiagramUtilities.getEnclosingPackage (diagram);
		// The note is owned by the diagram's nearest enclosing package.
		Repository.addAssociation (pkg.ownedElement, pkg, note);

		// The target controller is reached through the diagram device rather than the stored
		// field.
		DiagramUtilities.addElement ((DiagramController)diagram.getDiagram ().
             getController (), note);
	}

}
