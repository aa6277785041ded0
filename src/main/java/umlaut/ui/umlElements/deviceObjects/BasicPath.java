package umlaut.ui.umlElements.deviceObjects;

import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Stroke;
import java.awt.geom.GeneralPath;
import java.util.Enumeration;
import java.util.Observable;

import umlaut.ui.base.deviceObjects.DeviceObject;
import umlaut.ui.base.userObjects.Composite;
import umlaut.ui.base.userObjects.Direction;
import umlaut.ui.base.userObjects.Link;
import umlaut.ui.base.userObjects.StrokeBuilder;
import umlaut.ui.base.userObjects.UserObject;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.RelationshipController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;

/**
* BasicPath contains just a single link. 
*/
public class BasicPath extends Path {

    private static final int LOOP_OFFSET_X = 50;
    private static final int LOOP_OFFSET_Y = 50;

    /**
     * Constructor: sets a solid stroke, adds the link to the composite, observes the
     * view elements at the ends of the path and initialises the from and to points 
     */  
    public BasicPath(NewDiagram diagram, ViewElementController controller) {
	super(diagram, controller);
	// The ends must be resolved before their view elements are read below.
	updateEnds();
	composite.addElement(link);
	setUserObject(composite);
	setStroke(StrokeBuilder.solid);
	DeviceObject fo = fromObject.getViewElement();
	DeviceObject to = toObject.getViewElement();
	int foW = fo.getWidth();
	int foH = fo.getHeight();
	int toW = to.getWidth();
	int toH = to.getHeight();
	// Each end point is where the line between the two centres crosses an element's outline; for
	// boxes at (0,0,100,50) and (200,0,100,50) the centres are (50,25) and (250,25).
	Point fromCenter = new Point(fo.getX()+foW/2, fo.getY()+foH/2);
	fromPoint = fo.intersects(new Point(to.getX()+toW/2, to.getY()+toH/2));
	toPoint = to.intersects(fromCenter);
    }

    public Rectangle getBounds()  {
	    // uses the current end points
	    int x = Math.min(fromPoint.x, toPoint.x);
	    int y = Math.min(fromPoint.y, toPoint.y);
	    int w = Math.abs(fromPoint.x - toPoint.x);
	    int h = Math.abs(fromPoint.y - toPoint.y);
	    return new Rectangle(x, y, w, h);  
    };

    /**
     * destroy()
     * stops observing the end objects and calls destroy() of the super class.
     */  
    public void destroy(){
        // Passing null only unregisters the observer; the field keeps its old controller because
        // setFromObject assigns only non-null values.
        setFromObject(null);
        setToObject(null);
        super.destroy();
    }

    /**
     * update(Observable o, Object arg)
     * updates the ends and calls update of Path.
     * @param o - observable object
     * @param arg - deeper information about observer
     */
    public void update(Observable o, Object arg) {
	if (arg instanceof DestroyEvent){
	    destroy();
	    return;
	}
	// A change on a view element may mean the ends moved or were replaced, so they are looked up
	// again.
	if (o instanceof ViewElementController){
	    updateEnds();
	}
	super.update(o, arg);
    }

    /**
     * reSize()
     * sets to- and from point, creates the path (a loop for reflexive relations), sets the
     * symbols to the points, updates the elements of the composite and sets changed
     */ 
    public void reSize()  {
        DeviceObject fo = fromObject.getViewElement();
        DeviceObject to = toObject.getViewElement();
        // A missing view element means the ends may have been replaced, so they are looked up
        // again and read anew.
        if (fo == null  || to == null) {
          updateEnds();
          fo = fromObject.getViewElement();
          to = toObject.getViewElement();
        }

	int foW = fo.getWidth();
	int foH = fo.getHeight();
	int toW = to.getWidth();
	int toH = to.getHeight();
	Point fromCenter = new Point(fo.getX()+foW/2, fo.getY()+foH/2);
	fromPoint = fo.intersects(new Point(to.getX()+toW/2, to.getY()+toH/2));

	toPoint = to.intersects(fromCenter);           
	GeneralPath graphicPath = new GeneralPath();
	graphicPath.moveTo(fromPoint.x, fromPoint.y);	  
	// A reflexive relation, where both ends are the same element, is drawn as a loop 50 pixels
	// below and right of the from point.
	if (fo != to) {
	    graphicPath.lineTo(toPoint.x, toPoint.y);
	}	   
	else{
	    graphicPath.lineTo(fromPoint.x, fromPoint.y + LOOP_OFFSET_Y);
	    graphicPath.lineTo(fromPoint.x + LOOP_OFFSET_X, fromPoint.y + LOOP_OFFSET_Y);
	    graphicPath.lineTo(fromPoint.x + LOOP_OFFSET_X, toPoint.y);
	    graphicPath.lineTo(toPoint.x, toPoint.y);	      
	}
	link.setPath(graphicPath);
	if (fromSymbol != null) {
            fromSymbol.setCoordinates(fromPoint.x, fromPoint.y);
            ((Direction) fromSymbol).setDirection(toPoint);
        }
	if (toSymbol != null) {
            toSymbol.setCoordinates(toPoint.x, toPoint.y);
            ((Direction) toSymbol).setDirection(fromPoint);
        }	
	composite.setAllocatedSize(Math.abs(fromPoint.x - toPoint.x), Math.abs(fromPoint.y - toPoint.y));
	// Every child is sized to its preferred size and resized after the path is set, so labels and
	// symbols follow the new geometry.
	Enumeration elements = composite.elements();
	while (elements.hasMoreElements()) {
	    UserObject uo = (UserObject)elements.nextElement();
	    uo.setAllocatedSize(uo.getPreferredSize().width, uo.getPreferredSize().height);
	    uo.reSize();
	}
	setChanged();
    }  
  
    /**
     * Position comes only from the end elements, so direct moves and allocated sizes are ignored.
     */
    public void setX(int newX) {
    }

    public void setY(int newY){
    }
    
    public int getX1(){
	return (int) fromPoint.getX();
    }
    
    public int getX2(){
	return (int) toPoint.getX();
    }

    public int getY1(){
	return (int) fromPoint.getY();
    }

    public int getY2(){
	return (int) toPoint.getY();
    }

    public void setAllocatedWidth (int newWidth){
    }

    public void setAllocatedHeight (int newHeight){
    }
  
    public void setFromSymbol (UserObject symbol) {
	if (symbol == null) {
            // Passing null removes the symbol from the composite but leaves the field set, so
            // reSize keeps positioning it.
            if (fromSymbol != null) 
              composite.removeElement(fromSymbol);
        }
	else {
	    // A symbol already present is replaced, so only one is drawn at the end.
	    if (fromSymbol != null)
	      composite.removeElement(fromSymbol);
	    fromSymbol = symbol;
	    composite.addElement(fromSymbol);
	}
	setChanged();
    }

    public void setToSymbol (UserObject symbol) {
	if (symbol == null) {
            if (toSymbol != null)
              composite.removeElement(toSymbol);
        } 
	else {
	    if (toSymbol != null)
	      composite.removeElement(toSymbol);
	    toSymbol = symbol;
	    composite.addElement(toSymbol);
	}
	setChanged();
    }
	
    public void setStroke(Stroke linkStroke) {
       link.setStroke(linkStroke);
       setChanged();
    }

    protected void setFromObject(final ViewElementController fo) {
	// The observer is moved to the new end's view element so changes to it reach update.
	if (fo != fromObject) {
            if (fromObject != null)
                fromObject.getViewElement().deleteObserver(this);
	    if (fo != null) {
	        fromObject = fo;  
                fromObject.getViewElement().addObserver(this);
            }
	}
    }
    protected void setToObject(final ViewElementController to) {
	if (to != toObject) {
  	    if (toObject != null)		   		
                toObject.getViewElement().deleteObserver(this);
	    if (to != null){
	        toObject = to;
                toObject.getViewElement().addObserver(this);   
            }

	}
    }   

    protected void updateEnds(){
        // get the ends from the relationship controller
        RelationshipController rc = (RelationshipController)controller;
        // Each end is the presentation of the model element in this path's diagram.
        ViewElementController fo = rc.getFromObject().getPresentation(getDiagramController());
        ViewElementController to = rc.getToObject().getPresentation(getDiagramController());
        setFromObject(fo);
        setToObject(to);
    }
    
    //---------
    //fields
      protected ViewElementController fromObject; 	// from class view controller
      protected ViewElementController toObject;		// to class view controller 

      protected UserObject fromSymbol;      		// UserObject front symbol
      protected UserObject toSymbol;                  // UserObject rear symbol
	
      protected Point fromPoint;
      protected Point toPoint; 

      protected Link link = new Link();
      protected Composite composite = new Composite();

}
