/*
 * Draws a pattern participation as a dashed relationship line. Its name label shows the
 * participation's role name and its stereotype label shows its stereotype, both refreshed whenever
 * its view notifies it.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.util.Observable;

import umlaut.ui.base.userObjects.StrokeBuilder;
import umlaut.ui.controllers.PatternParticipationController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.editors.NodeRenderer;

public class UmlPatternParticipation extends UmlRelationship {

  public UmlPatternParticipation(NewDiagram d, ViewElementController view) {
    super(d, view);
    System.out.println("UmlPatternParticipation");

    setStroke(StrokeBuilder.dashed);
	// Calling update here fills both labels at construction.
	update(view,null);
  }

  /**
   * 
   * @see umlaut.ui.umlElements.deviceObjects.UmlRelationship#update(java.util.Observable,java.lang.Object)
   */
  public void update(Observable o, Object arg) {
    super.update(o,arg);
    if (o instanceof ViewElementController) {
      ViewElementController view = (ViewElementController)o;
      // The view's model is cast to a participation, so this figure serves only pattern
      // participations.
      PatternParticipationController objectInPattern = (PatternParticipationController)view.getModel();
      name.setLabel(objectInPattern.getRolename());
      stereotype.setLabel(NodeRenderer.toString(objectInPattern.getStereotype()));
    }
  }

}
