/*
 * Draws an association as a path labelled with a role name and a multiplicity at each end, plus an
 * end symbol chosen from each end's aggregation and navigability. update() refills the labels and
 * swaps the symbols in the shared composite whenever the view element controller notifies, then
 * passes the notification to the superclass. reSize() places each label beside its end point once
 * the superclass has computed fromPoint and toPoint.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;
import java.util.Observable;

import umlaut.ui.base.userObjects.ArrowSymbol;
import umlaut.ui.base.userObjects.HeirSymbol;
import umlaut.ui.base.userObjects.HollowSymbol;
import umlaut.ui.base.userObjects.StringObject;
import umlaut.ui.controllers.AssociationController;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.datatypes.OrderingKind;
import umlaut.ui.diagrams.NewDiagram;

/**
* Association path showing role names, multiplicities and the
* aggregation or navigability symbols at both ends.
*/
public class AssociationPath extends UmlRelationship {
 
  private StringObject fromRolename = new StringObject("");
  private StringObject toRolename;
  private StringObject fromMultiplicity;
  private StringObject toMultiplicity;
                          
  /**
   * The labels start empty and get text only on the first update() from a view element controller.
   */
  public AssociationPath(NewDiagram diagram, ViewElementController controller) {
	  
	  super( diagram, controller);
 
	  fromRolename.setForeground(Color.blue);
	  composite.addElement(fromRolename);
	  
	  toRolename = new StringObject("");	 
	  toRolename.setForeground(Color.blue);
	  composite.addElement(toRolename);

	  fromMultiplicity = new StringObject("");
	  fromMultiplicity.setForeground(new Color(80, 0, 80));
	  composite.addElement(fromMultiplicity);

	  toMultiplicity = new StringObject("");
	  toMultiplicity.setForeground(new Color(80, 0, 80));
	  composite.addElement(toMultiplicity);

    AssociationController assoc = (AssociationController) controller.getModel();
  }

  public void update(Observable o, Object arg) {
		
	  // A destroy event goes straight to the superclass and returns, without reading the
	  // association's ends or touching the labels.
	  if (arg instanceof DestroyEvent) {
		  super.update(o, arg);
		  return;
	  }
    // undraw() is called before the labels and symbols in the composite change.
    if (o instanceof ViewElementController) {
  		undraw();
  		
      AssociationController assoc = (AssociationController) ((ViewElementController)o).getModel();

      AssociationEndController fromAssociationEnd = assoc.getFromAssociationEnd();
      AssociationEndController toAssociationEnd   = assoc.getToAssociationEnd();
      // A role label is the end's name with " {ordered}" appended when its ordering is ORDERED, so
      // an ordered end named items reads "items {ordered}".
      fromRolename.setLabel(fromAssociationEnd.getName()+ 
                            (fromAssociationEnd.getOrdering().get()==OrderingKind.ORDERED ? " {ordered}" : ""));
      toRolename.setLabel(toAssociationEnd.getName()+ 
                          (toAssociationEnd.getOrdering().get()==OrderingKind.ORDERED ? " {ordered}" : ""));
      fromMultiplicity.setLabel(fromAssociationEnd.getMultiplicity().toString());
      toMultiplicity.setLabel(toAssociationEnd.getMultiplicity().toString());
      if (fromSymbol != null) {
        composite.removeElement(fromSymbol);
        fromSymbol = null;
      }
      // The aggregation int is switched on directly: 0 gives an arrow only for a navigable end, 1
      // a white HollowSymbol, 2 a black one and 3 a white HeirSymbol; other values leave no
      // symbol.
      switch (fromAssociationEnd.getAggregation().get()) {
      case 0:
        if (fromAssociationEnd.isNavigable()) {
          fromSymbol = new ArrowSymbol();
          composite.addElement(fromSymbol);
        }
        break;
      case 1:
        fromSymbol = new HollowSymbol(); 
        fromSymbol.setBackground(Color.white);
        composite.addElement(fromSymbol);
        break;
      case 2:
        fromSymbol = new HollowSymbol();
        fromSymbol.setBackground(Color.black);
        composite.addElement(fromSymbol);
        break;
      case 3:
        fromSymbol = new HeirSymbol();
        fromSymbol.setBackground(Color.white);
        composite.addElement(fromSymbol);
        break;
      }
      if (toSymbol != null) {
        composite.removeElement(toSymbol);
        toSymbol = null;
      }
      // Uses the same mapping as the from end, but without case 3, so that value leaves this end
      // with no symbol.
      switch (toAssociationEnd.getAggregation().get()) {
        case 0:
          if (toAssociationEnd.isNavigable()) {
            toSymbol = new ArrowSymbol();
            composite.addElement(toSymbol);
          }
          break;
        case 1:
          toSymbol = new HollowSymbol();
          toSymbol.setBackground(Color.white);
          composite.addElement(toSymbol);
          break;
        case 2:
          toSymbol = new HollowSymbol();
          toSymbol.setBackground(Color.black);
          composite.addElement(toSymbol);
          break;
      }
	  }
	 super.update(o, arg);
	  
  }
  
  /**
   * super.reSize() runs first because the placement below reads fromPoint and toPoint.
   */
  public void reSize() {
	super.reSize();

	  int offset = 2;
	  int deltaX = toPoint.x - fromPoint.x;
	  int deltaY = toPoint.y - fromPoint.y;
	 
	  fromRolename.setAllocatedSize(fromRolename.getPreferredSize().width, 
				  fromRolename.getPreferredSize().height);
	  toRolename.setAllocatedSize(toRolename.getPreferredSize().width, 
			    toRolename.getPreferredSize().height);
	  fromMultiplicity.setAllocatedSize(fromMultiplicity.getPreferredSize().width, 
						  fromMultiplicity.getPreferredSize().height);
	  toMultiplicity.setAllocatedSize(toMultiplicity.getPreferredSize().width, 
				    toMultiplicity.getPreferredSize().height);

	  int xOffset;
	  int yOffset;
	  
	  // The from role name goes on the side of fromPoint that faces the to end. Example: fromPoint
	  // (100,100), toPoint (200,50) and a 40 by 12 label give deltaX 100 and deltaY -50, so
	  // xOffset is 2, yOffset is -14 and the label sits at (102,86).
	  xOffset = (deltaX < 0) ? (- fromRolename.getWidth() - offset) : offset;
	  yOffset = (deltaY < 0) ? (- fromRolename.getHeight()- offset): offset;
	  fromRolename.setCoordinates(fromPoint.x + xOffset, fromPoint.y + yOffset);

	  xOffset = (deltaX < 0) ? offset : (- toRolename.getWidth() - offset);
	  yOffset = (deltaY < 0) ? offset: (- toRolename.getHeight()- offset);
	  toRolename.setCoordinates(toPoint.x + xOffset, toPoint.y + yOffset);

	  // Multiplicities swap the tests, taking x from deltaY and y from deltaX. With the same
	  // points and a 20 by 12 label, deltaY < 0 gives xOffset 2 and deltaX >= 0 gives yOffset 2,
	  // placing the label at (102,102).
	  xOffset = (deltaY < 0) ? offset : (- fromMultiplicity.getWidth() - offset);
	  yOffset = (deltaX < 0) ? fromMultiplicity.getHeight() + offset: offset;
	  fromMultiplicity.setCoordinates(fromPoint.x + xOffset, fromPoint.y + yOffset);
	  
	  xOffset = (deltaY < 0) ? toMultiplicity.getWidth() + offset : offset;
	  yOffset = (deltaX < 0) ? offset: toMultiplicity.getHeight() + offset;
	  toMultiplicity.setCoordinates(toPoint.x + xOffset, toPoint.y + yOffset);

  }
}
