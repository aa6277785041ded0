/*
 * State machine for implementation diagrams that adds node-selected, dependency and link-drawing
 * states to those of BasicStateMachine. Actions such as NewLink switch to these states by reading
 * the public fields.
 */
package umlaut.ui.diagrams.implementationDiagram;

import umlaut.ui.diagrams.DependencyState;
import umlaut.ui.diagrams.stateMachine.BasicStateMachine;

public class ImplementationDiagramStateMachine extends BasicStateMachine {

  public NodeSelectedState NODE_SELECTED_STATE = new NodeSelectedState( this );
  public DependencyState DEPENDENCY_STATE = new DependencyState( this );
  public LinkState LINK_STATE = new LinkState( this );
  
  public ImplementationDiagramStateMachine( ImplementationDiagram diagram ) {
    super( diagram );
  }

}
