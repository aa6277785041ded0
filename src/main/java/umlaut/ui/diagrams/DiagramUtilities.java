/*
 * Static helpers that undo zoom on mouse coordinates, vet drops onto a diagram, and place a model
 * element on a diagram by wrapping it in a new view element. addElement builds and positions the
 * view, announces its two associations to repository listeners, and grows the scroll zone. It then
 * hands the selection to the view through the diagram's state machine. getEnclosingPackage climbs
 * the parents with a shared visitor.
 */
package umlaut.ui.diagrams;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.Point2D;

import umlaut.ui.associations.Association;
import umlaut.ui.base.deviceObjects.Device;
import umlaut.ui.base.deviceObjects.DeviceCanvas;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.PackageController;
import umlaut.ui.controllers.RelationshipController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.classDiagram.ClassDiagram;
import umlaut.ui.diagrams.sequenceDiagram.SequenceDiagram;
import umlaut.ui.diagrams.stateMachine.BasicStateMachine;
import umlaut.ui.editors.Editor;
import umlaut.ui.repository.DefaultRepositoryModel;
import umlaut.ui.repository.Repository;
import umlaut.ui.treeModel.ParentVisitor;

/**
 * Static utility methods that are used to alter a Diagram or 
 * it's contents.
 *
 * @see umlaut.ui.diagrams
 */
public class DiagramUtilities {

  /**
   * Undoes the zoom by scaling by its reciprocal, so at zoom 2.0 the screen point (100, 50) maps
   * to the diagram point (50.0, 25.0).
   */
  public static Point2D convert (DeviceCanvas surface, int x, int y) {
    double scale = 1.0/surface.getZoomFactor ();
    AffineTransform zoomTransform = AffineTransform.getScaleInstance (
	scale, scale
    );
    return zoomTransform.transform (new Point (x, y), null);
  }
  
  /**
   * Gives the diagram distance covered by one screen pixel, rounded up so it is at least 1 for a
   * positive zoom: zoom 0.5 gives 2, and zoom 2.0 gives ceil(0.5) = 1.
   */
  public static int getDelta (DeviceCanvas surface) {
    double delta = 1.0/surface.getZoomFactor ();
    return (int)Math.ceil (delta);
  }
	
  
  public static boolean isAcceptableDrop (DiagramController target,
					  Controller dropee)
  {
    // Any failure to load the view element class refuses the drop by falling through to false.
    try {
      // We can't drop View elements on diagrams !
      Class viewElt = Class.forName (
	  "umlaut.ui.controllers.ViewElement"
      );
      boolean result = !viewElt.isInstance (dropee);	
      if (!result)
	System.out.println (
	    "Can not drop a view element on a diagram."
	);
      return result;
    } catch (Exception ex) {
      System.out.println (
	  "Unable to determine class "+
	  "umlaut.ui.controllers.ViewElement"
      );
    }
    return false;
  }
  
  public static 
  void addElement (DiagramController diag, Controller element)
  {
    // Places the view where the last popup menu was opened, or at (100, 100) when no popup event
    // is recorded.
    MouseEvent pop = diag.getDiagram ().getStateMachine ().getLastPopupEvent ();
    if (pop != null)
      addElement (diag, element, pop.getX (), pop.getY ());
    else
      addElement (diag, element, 100, 100);
  }
  
  ////////////////////////////////////////////////////////////////
  /////////////// UMLAUT Tree Model specific calls ///////////////
  ////////////////////////////////////////////////////////////////
  
  public static 
  void addElement (DiagramController diag, Controller element, int xPos, int yPos)
  {
    diag.getPackage ();
    
    // A relationship is drawn only when both of its ends already have a view in this diagram;
    // otherwise nothing is created.
    if (element instanceof RelationshipController) {
      RelationshipController rel = (RelationshipController)element;
      ViewElementController fromV = 
	rel.getFromObject ().getPresentation (diag);
      ViewElementController toV = 
	rel.getToObject ().getPresentation (diag);
      if (fromV == null || toV == null)
	return;
    }

    // Model element kind 92 is a view element
    ViewElementController view =
	(ViewElementController)Repository.createModelElement (
	    92
	);
    
    if (element.getName() != null)
      view.setName (element.getName());
    
    view.setModel (element);
    view.setDiagram (diag);
    view.buildUmlElement ();
    view.setAllocatedWidth (view.getPreferredSize().width);
    view.setAllocatedHeight (view.getPreferredSize().height);
    
    Device device = diag.getDiagram ();
    int xcoor=100, ycoor=100;
    // Non-negative coordinates are used as given. A negative one makes a class diagram suggest a
    // free spot and puts anything else at the origin, so (-1, 40) on a statechart lands at (0, 0).
    if (xPos >= 0 && yPos >= 0) {
      xcoor = xPos;
      ycoor = yPos;
    } else if (device instanceof ClassDiagram) {
      ClassDiagram classDiag = (ClassDiagram)device;
      Point placement = classDiag.getSuggestedPlacement (view);
      xcoor = placement.x;
      ycoor = placement.y;
    } else {
      xcoor = ycoor = 0;
    }

    // This will have to vary with the given diagram.
    if (device instanceof SequenceDiagram) {
      Point placement = ((SequenceDiagram)device).getSuggestedPlacement (view);
      xcoor = placement.x;
      ycoor = placement.y;
    }
    
    view.setXCoordinate (xcoor);
    view.setYCoordinate (ycoor);
    
    // Announces both new links in one event: view.model joins the view to the element, and
    // view.diagram joins it to the diagram.
    DefaultRepositoryModel.fireAssociationsInserted (
	diag,
	new Association [] { view.model, view.diagram },
	new Controller [] { view, view },
	new Controller [] { element, diag }
    );
    
    view.notifyObservers ();
    

    // Resize the scroll pane: 
    device.resizeScrollZone (view.getViewElement ().getBounds ());
    
    // We select the View element that has been created, in place of the last selected one,
    // and change the machine state.
    BasicStateMachine state = 
      (BasicStateMachine)diag.getDiagram ()
      .getStateMachine ();
    // Replaces the previous selection with the new view before entering the selected state.
    state.unSelect (state.getLastSelectedObject ());
    state.select (view);
    state.changeState (state.SELECTED_STATE);
  }
  
  public static
  void addAndEditElement (
      DiagramController diag, Controller element,
      Editor dlg)
  {
    // The editor argument is not used; this behaves exactly like addElement(diag, element).
    addElement (diag, element);
  }
  
  /**
   * Walks up one parent per step through the shared visitor until it reaches a PackageController,
   * so the start element itself is never returned.
   */
  public static PackageController getEnclosingPackage (Controller st) {
    Controller pkg = st;
    Object loop = null;
    do {
      pkg = (Controller)pkg.dispatch (parentVisitor);
      if (loop != null) {
	loop = null; // Not yet implemented.
	return null;
      }
    } while (!(pkg instanceof PackageController));
    if (pkg instanceof PackageController)
      return (PackageController)pkg;
    return null;
  }

  // Shared visitor used to walk up to the parent elements.
  private static ParentVisitor parentVisitor = new ParentVisitor ();

}
