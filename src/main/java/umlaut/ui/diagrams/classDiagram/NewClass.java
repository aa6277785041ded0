/*
 * Action that creates a new class in the diagram's package and shows it on the diagram in one
 * step.
 */
package umlaut.ui.diagrams.classDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.NodeBuilder;

public class NewClass implements ActionListener {

  private DiagramController diagram;
  
  public NewClass( DiagramController diagram ) {
    this.diagram = diagram;
  }

  /**
   * NodeBuilder records the class under the package first, so the element already has an owner
   * when its view is added.
   */
  public void actionPerformed( ActionEvent event ) {
    ClassController classifier = NodeBuilder.addClass( diagram.getPackage() );
    DiagramUtilities.addElement( diagram.getDiagram().getController(), classifier );
  }
  
}
