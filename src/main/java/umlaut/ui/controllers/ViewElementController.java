/*
 * Couples a model Controller with the UmlElement shape drawn for it in a diagram, observing the
 * model and relaying its notifications to its own observers, among them that shape. Geometry
 * written through the setters is stored as "x", "y", "width" and "height" properties, which the
 * inner listener applies to the shape or keeps in buffer fields while no shape exists.
 * buildUmlElement needs both the model and the diagram set, normally through add; it builds the
 * shape with a shared ViewBuilder and copies the buffered geometry onto it. From then on the
 * geometry getters read from the shape, and destroy unhooks the controller from diagram and model.
 */
package umlaut.ui.controllers;

import java.awt.Dimension;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Observable;
import java.util.Observer;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.interpreter.Externalizable;
import umlaut.ui.repository.Repository;
import umlaut.ui.umlElements.deviceObjects.UmlCompositeElement;
import umlaut.ui.umlElements.deviceObjects.UmlElement;
import umlaut.ui.umlElements.deviceObjects.ViewBuilder;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

/**
 * Controller for a view element, linking a model controller to its graphical element in a diagram
 */
public class ViewElementController extends ViewElement
implements Observer {
  public ViewElementController () {
 	 // The listener handles the same property keys the geometry setters write, plus "parent"; it
 	 // is registered here so it is in place before any setter runs.
 	 propertyChangeSupport.addPropertyChangeListener (new MyPropertyChangeListener ());
  }
  
  public int getClassId () {
    return 92;
  }
  
  /**
   * Unselects this controller from the diagram's state machine, takes its shape off the diagram and
   * detaches it from its model before the base class tears it down, so neither keeps notifying a
   * destroyed controller.
   */
  public void destroy () {
    DiagramController diagramController = getDiagram ();
    if  (diagramController != null) {
      diagramController.getDiagram ().getStateMachine ().unSelect (this);
      diagramController.getDiagram ().removeElement (viewElement);
    }
    if  (getModel () != null) {
      getModel ().deleteObserver (this);
    }
    super.destroy ();
  }
  
  public void update (Object obj) {
    // The changed flag is set first so the notify call passes obj on to the observers, among them
    // the shape added in setViewElement.
    setChanged ();
    notifyObservers (obj);
  }
  
  /* 
     Message interface of interface Observer
     =======================================
   */
  public void update (Observable observable, Object obj) {
    // A destroy event raised by another object makes this controller stop observing the sender and
    // leave the repository; one whose source is this controller is ignored, and any other
    // notification is relayed through update(Object).
    if  (obj instanceof DestroyEvent) {
      if  (((DestroyEvent)obj).getSource () != this) {
	observable.deleteObserver          (this);
	Repository.removeModelElement (this);
      }
    } else {
      update (obj);
    }
  }
  
  /*
     Access methods for class attribute Diagram
     ==========================================
     */
  public DiagramController getDiagram () {
    return (DiagramController)diagram.getRhsObject ();
  }
  
  public void setDiagram (DiagramController rhsObject) {
    diagram.setRhsObject (rhsObject);
    setChanged ();
  }
  
  /*
     Access methods for class attribute Model
     ========================================
     */
  public Controller getModel () {
    return (Controller)model.getRhsObject ();
  }
  
  public void setModel (Controller rhsObject) {
    // The old model is unregistered first so that only the current model notifies this controller;
    // the closing call with null relays a null notification so observers refresh against the new
    // model.
    if  (getModel () != null) {
      getModel ().deleteObserver (this);
    }
    model.setRhsObject (rhsObject);
    setChanged ();
    if  (rhsObject != null) {
      rhsObject.addObserver (this);
    }
    update (rhsObject, null);
  }

  public void addModel (Controller rhsObject) {
    // Unlike setModel, a model set earlier keeps this controller among its observers.
    model.setRhsObject (rhsObject);
    setChanged ();
    if  (rhsObject != null) {
      rhsObject.addObserver (this);
    }
    update (rhsObject, null);
  }
  /*
     Other methods
     =============
     */
  public void visit (NodeVisitor nodeVisitor) {
  }

  public Object dispatch (Dispatcher dispatcher) {
    return dispatcher.dispatchGraphicElement (this);
  }

  public void buildUmlElement () {
    
    // aus dem Modell uml Element bauen
    
    if  ((getModel () == null)  ||  (getDiagram () == null)) {
      return;
    }
    UmlElement c = null;
    NewDiagram newDiagram = getDiagram ().getDiagram   ();
    // viewBuilder is static and shared by every controller, so the diagram is set, the model
    // visited and the last view read back in this order.
    viewBuilder.setDiagram (newDiagram);
    System.out.println("#6");
    getModel   ().visit (viewBuilder);
    c = viewBuilder.getLastView ();
    System.out.println("c = " + c);
    // The geometry buffered before the shape existed is copied onto it; after setViewElement the
    // getters read from the shape instead of the buffers.
    c.setX              (xBuf              );
    c.setY              (yBuf              );
    c.setAllocatedWidth (widthBuf  );
    c.setAllocatedHeight(heightBuf);
    setViewElement (c);
    c.update ();
  }
  
  public UmlElement getViewElement () {
    return viewElement;
  }
  
  public void setViewElement (UmlElement rhsObject) {
    viewElement = rhsObject;
    addObserver (rhsObject);
    setChanged ();
  }
  
  public void setAllocatedWidth (int width) {
    // 41 is the id that set() maps back to this setter, as 42, 43 and 44 are for height, x and y.
    setProperty ("width", "" + width);
    setAttributeChanged (41);
  }
  
  /**
   * Once a shape exists its own size is reported, including changes it made itself; before that
   * the buffer is returned.
   */
  public int getAllocatedWidth () {
    if  (viewElement != null) {
      return viewElement.getAllocatedWidth ();
    } else {
      return widthBuf;
    }
  }
  
  public void setAllocatedHeight (int height) {
    setProperty ("height", "" + height);
    setAttributeChanged (42);
  }
  
  public int getAllocatedHeight () {
    if  (viewElement != null) {
      return viewElement.getAllocatedHeight ();
    } else {
      return heightBuf;
    }
  }
  
  public void setXCoordinate (int x) {
    setProperty ("x", "" + x);
    setAttributeChanged (43);
  }
  
  public int getXCoordinate  () {
    if  (viewElement != null) {
      return viewElement.getX      ();
    } else {
      return xBuf;
    }
  }
  
  public void setYCoordinate (int y) {
    setProperty ("y", "" + y);
    setAttributeChanged (44);
  }
  
  public int getYCoordinate  () {
    if  (viewElement != null) {
      return viewElement.getY      ();
    } else {
      return yBuf;
    }
  }
  
  public void setCoordinates (int x, int y) {
    setXCoordinate (x);
    setYCoordinate (y);
  }
  
  public void setAllocatedSize (int w, int h) {
    setAllocatedWidth  (w);
    setAllocatedHeight (h);
  }
  
  /**
   * Needs a built view element, so call only after buildUmlElement.
   */
  public Dimension getPreferredSize () {
    return viewElement.getPreferredSize ();
  }
  
  public boolean set (int attributeId, String value) {
    boolean flag = true;
    // Ids 41 to 44 take a decimal string, e.g. set(43, "120") calls setXCoordinate(120); a
    // non-numeric value throws NumberFormatException, and any other id goes to the base class,
    // whose result is returned.
    switch (attributeId) {
    case 41: {
      setAllocatedWidth  (Integer.valueOf (value).intValue ());
    } break;
    case 42: {
      setAllocatedHeight (Integer.valueOf (value).intValue ());
    } break;
    case 43: {
      setXCoordinate     (Integer.valueOf (value).intValue ());
    } break;
    case 44: {
      setYCoordinate     (Integer.valueOf (value).intValue ());
    } break;
    default: {
      flag = super.set (attributeId, value);
    }
    }
    return flag;
  }
  
  public boolean add (String key, Controller rhsObject) {
    // The "diagram" value must be a DiagramController; keys other than these two go to the base
    // class.
    if         (key.equals ("model")) {
      setModel   (rhsObject);
    } else if  (key.equals ("diagram")) {
      setDiagram ((DiagramController)rhsObject);
    } else {
      super.add (key, rhsObject);
    }
    // setModel and setDiagram only mark the change, so this call is what notifies observers; the
    // result is true whatever the key.
    notifyObservers ();
    return true;
  }
        
    /*
     Attributes
     ==========
     */
  public AssociationToOne diagram = new AssociationToOne (this, "umlaut.ui.controllers.DiagramController", "component");
  private UmlElement         viewElement;
  
  private static ViewBuilder viewBuilder = new ViewBuilder ();
  
  // Buffered geometry, applied once the view element is built
  private int xBuf;
  private int yBuf;
  private int widthBuf;
  private int heightBuf;
  
  private class MyPropertyChangeListener
  implements PropertyChangeListener  {
  
  public void propertyChange (PropertyChangeEvent evt) {
    String key = evt.getPropertyName ();
    String value = (String)evt.getNewValue ();
    if         (key.equals ("x")) {
      // Fallback for text that is not a number: "abc" prints the exception and places the shape at
      // 0.
      int xKoord = 0;
      try {
        xKoord = Integer.parseInt (value);
      } catch (NumberFormatException exc) {
          System.out.println(exc);
      }
      if  (viewElement != null) {
        viewElement.setX                     (xKoord);
      }
      // Kept even once the view element exists (also for y): a figure may place itself through
      // this controller while it is being built, and buildUmlElement then applies the buffer.
      xBuf = xKoord;
    } else if  (key.equals ("y")) {
      int yKoord = 0;
      try {
        yKoord = Integer.parseInt (value);
      } catch (NumberFormatException exc) {
          System.out.println(exc);
      }
      if  (viewElement != null) {
        viewElement.setY                     (yKoord);
      }
      yBuf = yKoord;
    } else if  (key.equals ("width")) {
      int w = 0;
      try {
        w = Integer.parseInt (value);
      } catch (NumberFormatException exc) {
          System.out.println(exc);
      }
      // Unlike x and y, width and height are buffered only while no shape exists.
      if  (viewElement != null) {
        viewElement.setAllocatedWidth        (w);
      } else {
        widthBuf = w;
      }
    } else if  (key.equals ("height")) {
      int h = 0;
      try {
        h = Integer.parseInt (value);
      } catch (NumberFormatException exc) {
          System.out.println(exc);
      }
      if  (viewElement != null) {
        viewElement.setAllocatedHeight       (h);
      } else {
        heightBuf = h;
      }
    } else if  (key.equals ("parent")) {
      /* 
	 Das parent Attribut hat sich geaendert =>
	 dieser Knoten "viewElement" im Baum soll unter dem Knoten "value" haengen 
      */
      UmlCompositeElement parentViewElement = null;
      // The shape becomes a child of the parent's shape only if that controller is found, its
      // shape is composite and this shape is already built; otherwise nothing changes.
      ViewElementController parent = (ViewElementController)Externalizable.fromExternal (value);
      if  (parent != null) {
	if  (parent.getViewElement () instanceof UmlCompositeElement) {
	  parentViewElement = (UmlCompositeElement)parent.getViewElement ();
	  if  (viewElement != null) {
	    parentViewElement.addElement (viewElement);
	  }
	}
      }
    }
  }
  
}
}
