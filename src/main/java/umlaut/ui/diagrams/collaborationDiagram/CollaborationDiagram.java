package umlaut.ui.diagrams.collaborationDiagram;

import javax.swing.JPopupMenu;

import umlaut.ui.controllers.DiagramController;
import umlaut.ui.diagrams.DiagramPrint;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.diagrams.NewNote;

/**
 * Diagram window of a collaboration's classifier roles and association roles. The tools read the
 * collaboration only when they are used, since the browser sets it after the window is built.
 */
public class CollaborationDiagram extends NewDiagram {

  public CollaborationDiagram( DiagramController controller ) {
    super( controller );
    // Set after super returns, so the NewDiagram constructor runs without this state machine.
    setStateMachine( new CollaborationDiagramStateMachine( this ) );
  }

  /**
   * Builds a new menu on each call.
   */
  public JPopupMenu getPopupMenu() {
    JPopupMenu popupMenu = new JPopupMenu();

    popupMenu.add( "ClassifierRole" ).addActionListener( new NewClassifierRole( controller ) );
    // Each tool keeps the controller and reads the collaboration only when chosen, since it is set
    // after construction.
    popupMenu.add( "AssociationRole" ).addActionListener( new NewAssociationRole( controller ) );
    popupMenu.add( "Note" ).addActionListener( new NewNote( controller ) );
    popupMenu.addSeparator();
    popupMenu.add( "Print" ).addActionListener( new DiagramPrint( this ) );
    return popupMenu;
  }

}
