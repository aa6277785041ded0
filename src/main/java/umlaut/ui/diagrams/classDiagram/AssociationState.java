/*
 * Class-diagram version of the shared association-drawing state. It accepts only classifier models
 * at both ends and turns a finished drag into an association owned by the diagram's package. The
 * model work goes to NodeBuilder.addAssociation, and the new association is then placed on the
 * diagram. InheritanceState extends this class.
 */
package umlaut.ui.diagrams.classDiagram;

import umlaut.ui.controllers.AssociationController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.NodeBuilder;
import umlaut.ui.diagrams.stateMachine.BasicStateMachine;
import umlaut.ui.interpreter.ClassList;

public class AssociationState 
extends umlaut.ui.diagrams.stateMachine.AssociationState 
implements ClassList {

  public AssociationState( BasicStateMachine stateMachine ) {
    super( stateMachine );
  }

  /**
   * The casts to ClassifierController succeed only for the kinds of model that the two type checks
   * below accept.
   */
  protected void newAssociation( ViewElementController fromElement, ViewElementController toElement ) {
    AssociationController association = 
      NodeBuilder.addAssociation( 
        stateMachine.getDiagram().getController().getPackage(), 
        ( ClassifierController )fromElement.getModel(), 
        ( ClassifierController )toElement.getModel() 
      ); 
    
    DiagramUtilities.addElement( stateMachine.getDiagram().getController(), association );
  }

  protected boolean hasFromRightType( ViewElementController fromElement ) {
    return ( fromElement.getModel() instanceof ClassifierController );
  }

  protected boolean hasToRightType( ViewElementController toElement ) {
    return ( toElement.getModel() instanceof ClassifierController );
  }
  
}
