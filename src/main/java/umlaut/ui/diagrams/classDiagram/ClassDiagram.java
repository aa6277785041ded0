package umlaut.ui.diagrams.classDiagram;

import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

import umlaut.ui.controllers.DiagramController;
import umlaut.ui.diagrams.DiagramPrint;
import umlaut.ui.diagrams.NewComponent;
import umlaut.ui.diagrams.NewDependency;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.diagrams.NewInterface;
import umlaut.ui.diagrams.NewNote;
import umlaut.ui.diagrams.NoteAttachment;
import umlaut.ui.diagrams.toolBars.ClassDiagramToolBar;

/**
 * Diagram window of a package's classes. Its elements are owned by the diagram's package, which
 * the tools read only when they are used, since the browser sets it after the window is built.
 */
public class ClassDiagram extends NewDiagram {

  public ClassDiagram( DiagramController controller ) {
    // The state machine is set only after super returns, so anything the NewDiagram constructor
    // calls runs before it exists.
    super( controller );
    setStateMachine( new ClassDiagramStateMachine( this ) );
  }

  /**
   * Called from the NewDiagram constructor: the toolbar adds element buttons to the zoom buttons.
   */
  public JToolBar getToolBar() {
    // Runs inside the NewDiagram constructor, before this constructor's body. The toolbar must
    // therefore not rely on the state machine.
    return new ClassDiagramToolBar( this );
  }

  /**
   * Builds a new menu on each call.
   */
  public JPopupMenu getPopupMenu() {
    JPopupMenu popupMenu = new JPopupMenu();

    // Each tool gets the diagram controller rather than the package, because the browser sets the
    // package later; the tools look it up when used.
    popupMenu.add( "Class" ).addActionListener( new NewClass( controller ) );
    popupMenu.add( "Interface" ).addActionListener( new NewInterface( controller ) );
    popupMenu.add( "Package" ).addActionListener( new NewPackage( controller ) );
    popupMenu.add( "Component" ).addActionListener( new NewComponent( controller ) );
    popupMenu.add( "Note" ).addActionListener( new NewNote( controller ) );
    popupMenu.addSeparator();
    popupMenu.add( "Association" ).addActionListener( new NewAssociation( controller ) );
    popupMenu.add( "Inheritance" ).addActionListener( new NewInheritance( controller ) );
    popupMenu.add( "Dependency" ).addActionListener( new NewDependency( controller ) );
    popupMenu.add( "Attach note" ).addActionListener( new NoteAttachment( controller ) );
    popupMenu.addSeparator();
    // Given the window itself, whose canvas is printed.
    popupMenu.add( "Print" ).addActionListener( new DiagramPrint( this ) );
    return popupMenu;
  }

}
