package umlaut.ui.diagrams.classDiagram;

import umlaut.ui.diagrams.stateMachine.BasicStateMachine;

/**
 * State machine for class diagrams, adding association and inheritance modes to the basic states.
 */
public class ClassDiagramStateMachine extends BasicStateMachine {

  /**
   * These are initialized after the BasicStateMachine constructor returns, so that constructor
   * cannot enter them.
   */
  public AssociationState ASSOCIATION_STATE = new AssociationState( this );
  public InheritanceState INHERITANCE_STATE = new InheritanceState( this );

  public ClassDiagramStateMachine( ClassDiagram diagram ) {
    super( diagram );
  }

}
