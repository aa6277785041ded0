/*
 * Class-diagram state that turns a drag between two generalizable elements into a generalization.
 * It overrides all three hooks of its parent, so none of the parent's association building runs
 * here. The generalization is owned by the diagram's package. The direction of the drag sets the
 * roles: the element dragged from becomes the child and the element dragged to becomes the parent.
 */
package umlaut.ui.diagrams.classDiagram;

import umlaut.ui.controllers.GeneralizableController;
import umlaut.ui.controllers.GeneralizationController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.stateMachine.BasicStateMachine;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public class InheritanceState 
extends AssociationState 
implements ClassList {

  public InheritanceState( BasicStateMachine stateMachine ) {
    super( stateMachine );
  }

  protected void newAssociation( ViewElementController fromElement, ViewElementController toElement ) {
    GeneralizationController association = ( GeneralizationController )Repository.createModelElement( GENERALIZATION );
    NamespaceController owner = stateMachine.getDiagram().getController().getPackage();  
    // Ownership is recorded before the child and parent links, the same order the other
    // association states use.
    Repository.addAssociation( owner.ownedElement, owner, association );
    
    GeneralizableController childElement = ( GeneralizableController )fromElement.getModel();
    GeneralizableController parentElement = ( GeneralizableController )toElement.getModel();
    
    // Dragging from a subclass box to its superclass box gives child = subclass and parent =
    // superclass.
    Repository.addAssociation( association.child, association, childElement );
    Repository.addAssociation( association.parent, association, parentElement );
    
    DiagramUtilities.addElement( stateMachine.getDiagram().getController(), association );
  }

  protected boolean hasFromRightType( ViewElementController fromElement ) {
    return ( fromElement.getModel() instanceof GeneralizableController );
  }

  protected boolean hasToRightType( ViewElementController toElement ) {
    return ( toElement.getModel() instanceof GeneralizableController );
  }
  
}
