/*
 * Action that creates a package nested in the diagram's own package and adds it to the diagram. It
 * builds the model element directly through the Repository rather than through a NodeBuilder
 * helper.
 */
package umlaut.ui.diagrams.classDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.controllers.PackageController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public class NewPackage implements ActionListener, ClassList {

  private DiagramController diagram;
  
  public NewPackage( DiagramController diagram ) {
    this.diagram = diagram;
  }

  public void actionPerformed( ActionEvent event ) {
    PackageController packageController = ( PackageController )Repository.createModelElement( PACKAGE );
    NamespaceController owner = diagram.getPackage();
    
    // Ownership is recorded first, so the new package is already inside its parent namespace when
    // its view is added.
    Repository.addAssociation( owner.ownedElement, owner, packageController );
    DiagramUtilities.addElement( diagram.getDiagram().getController(), packageController );
  }
}
