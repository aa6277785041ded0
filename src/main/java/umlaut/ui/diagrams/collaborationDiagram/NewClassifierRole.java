/*
 * Action that creates a classifier role inside the collaboration the diagram shows and adds it to
 * the diagram.
 */
package umlaut.ui.diagrams.collaborationDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.ClassifierRoleController;
import umlaut.ui.controllers.CollaborationController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public class NewClassifierRole implements ActionListener, ClassList {

  private DiagramController diagram;
  
  public NewClassifierRole( DiagramController diagram ) {
    this.diagram = diagram;
  }

  public void actionPerformed( ActionEvent event ) {
    ClassifierRoleController classifierRole = ( ClassifierRoleController )Repository.createModelElement( CLASSIFIER_ROLE );
    // The owner is the diagram's collaboration model, not a package. This matches where
    // AssociationRoleState puts the roles that connect these elements. A diagram whose model is
    // not a CollaborationController throws ClassCastException here.
    NamespaceController owner = ( CollaborationController )diagram.getModel();

    Repository.addAssociation( owner.ownedElement, owner, classifierRole );
    DiagramUtilities.addElement( diagram.getDiagram().getController(), classifierRole );
  }
  
}
