package umlaut.ui.diagrams.implementationDiagram;

import javax.swing.JPopupMenu;

import umlaut.ui.controllers.DiagramController;
import umlaut.ui.diagrams.DiagramPrint;
import umlaut.ui.diagrams.NewComponent;
import umlaut.ui.diagrams.NewDependency;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.diagrams.NewInterface;
import umlaut.ui.diagrams.NewNote;

/**
 * Diagram window of nodes, components and the objects placed on them. The tools read the
 * diagram's package only when they are used, since the browser sets it after the window is built.
 */
public class ImplementationDiagram extends NewDiagram {

  public ImplementationDiagram( DiagramController controller ) {
    super( controller );
    // Set only after super returns; anything the NewDiagram constructor calls runs without this
    // state machine.
    setStateMachine( new ImplementationDiagramStateMachine( this ) );
  }

  /**
   * Builds a new menu on each call.
   */
  public JPopupMenu getPopupMenu() {
    JPopupMenu popupMenu = new JPopupMenu();

    // Each tool gets the controller, not the package, because the browser sets the package after
    // the window is built; the tools read it only when used.
    popupMenu.add( "Node" ).addActionListener( new NewNode( controller ) );
    popupMenu.add( "Component" ).addActionListener( new NewComponent( controller ) );
    popupMenu.add( "Object" ).addActionListener( new NewObject( controller ) );
    popupMenu.add( "Interface" ).addActionListener( new NewInterface( controller ) );
    popupMenu.add( "Note" ).addActionListener( new NewNote( controller ) );
    popupMenu.addSeparator();
    popupMenu.add( "Dependency" ).addActionListener( new NewDependency( controller ) );
    popupMenu.add( "Link" ).addActionListener( new NewLink( controller ) );
    popupMenu.addSeparator();
    // Given the window itself, whose canvas is printed.
    popupMenu.add( "Print" ).addActionListener( new DiagramPrint( this ) );
    return popupMenu;
  }

}
