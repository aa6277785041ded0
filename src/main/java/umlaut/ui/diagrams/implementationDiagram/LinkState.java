/*
 * Implementation-diagram state that turns a drag between two instances into a link. It creates the
 * link and two link ends through the Repository and places the link under the diagram's package.
 * It then attaches the ends, ties each end to the dragged element's model through the end's
 * instance slot, and adds the link to the diagram.
 */
package umlaut.ui.diagrams.implementationDiagram;

import umlaut.ui.controllers.InstanceController;
import umlaut.ui.controllers.LinkController;
import umlaut.ui.controllers.LinkEndController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.stateMachine.AssociationState;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

public class LinkState 
extends AssociationState 
implements ClassList {

  public LinkState( ImplementationDiagramStateMachine stateMachine ) {
    super( stateMachine );
  }

  protected void newAssociation( ViewElementController fromElement, ViewElementController toElement ) {
    LinkController link = ( LinkController )Repository.createModelElement( LINK );
    LinkEndController fromEnd = ( LinkEndController )Repository.createModelElement( LINK_END );
    LinkEndController toEnd = ( LinkEndController )Repository.createModelElement( LINK_END );
    // Links, like the nodes and objects on this diagram, are owned by the diagram's package.
    NamespaceController owner = stateMachine.getDiagram().getController().getPackage(); 

    Repository.addAssociation( owner.ownedElement, owner, link );
    link.setFromLinkEnd( fromEnd );
    link.setToLinkEnd( toEnd );
    
    // Ends are tied to instances through their instance slot, not a type slot. The type checks
    // below admit only InstanceController models.
    Repository.addAssociation( fromEnd.instance, fromEnd, fromElement.getModel() );
    Repository.addAssociation( toEnd.instance, toEnd, toElement.getModel() );
    
    DiagramUtilities.addElement( stateMachine.getDiagram().getController(), link );
  }

  protected boolean hasFromRightType( ViewElementController fromElement ) {
    return ( fromElement.getModel() instanceof InstanceController );
  }

  protected boolean hasToRightType( ViewElementController toElement ) {
    return ( toElement.getModel() instanceof InstanceController );
  }

}
