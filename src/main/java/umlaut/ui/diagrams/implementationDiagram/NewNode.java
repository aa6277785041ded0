/*
 * Action that creates a node in the diagram's package and places it on the diagram.
 */
package umlaut.ui.diagrams.implementationDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.controllers.NodeController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public class NewNode implements ActionListener, ClassList {

  private DiagramController diagram;
  
  public NewNode( DiagramController diagram ) {
    this.diagram = diagram;
  }

  /**
   * As in NewObject, ownership is recorded before the view is added.
   */
  public void actionPerformed( ActionEvent event ) {
    NodeController node = ( NodeController )Repository.createModelElement( NODE );
    NamespaceController owner = diagram.getPackage();
    Repository.addAssociation( owner.ownedElement, owner, node );
    // The DiagramController itself is passed to addElement, whereas the class-diagram actions pass
    // diagram.getDiagram().getController().
    DiagramUtilities.addElement( diagram, node );
  }
  
}
