/*
 * Implementation-diagram state that adds nothing to BasicState beyond requiring an
 * ImplementationDiagramStateMachine.
 */
package umlaut.ui.diagrams.implementationDiagram;

import umlaut.ui.diagrams.stateMachine.BasicState;

public class NodeSelectedState extends BasicState {

  public NodeSelectedState( ImplementationDiagramStateMachine stateMachine ) {
    super( stateMachine );
  }

}
