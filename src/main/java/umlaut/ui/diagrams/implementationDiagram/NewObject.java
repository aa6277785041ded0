/*
 * Action that creates an object in the diagram's package and places it on the diagram.
 */
package umlaut.ui.diagrams.implementationDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.controllers.ObjectController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public class NewObject implements ActionListener, ClassList {

  private DiagramController diagram;
  
  public NewObject( DiagramController diagram ) {
    this.diagram = diagram;
  }

  public void actionPerformed( ActionEvent event ) {
    ObjectController object = ( ObjectController )Repository.createModelElement( OBJECT );
    NamespaceController owner = diagram.getPackage();
    
    // Ownership comes first, so the object already belongs to the package when its view is added.
    Repository.addAssociation( owner.ownedElement, owner, object );
    // Like NewNode, this hands the DiagramController straight to addElement.
    DiagramUtilities.addElement( diagram, object );
  }

}
