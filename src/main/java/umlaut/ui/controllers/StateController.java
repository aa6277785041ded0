package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

/**
 * State is the abstract superclass for concrete
 * SimpleState, CompositState, SubmachineState
 *  and SynchState.
 * <p>
 * @see StateVertexController
 *
 */

abstract public class StateController extends StateVertexController {

  /** @return the value 73 meaning State */
  public int getClassId() { return 73; }

  /**
   * Initialize from template.
   */
  protected StateController() { }

  //----- Associations ----------------------------------------------------------

  // <pdl-start>
  //
  //locally 0..* State{ordered} - 0..1 StateMachine association ST to M
  //end
  // <pdl-end>
  /**
   * A StateMachine associates (ST to M) with its containing State.
   *
   * Only the top composite State does not participate in a ST to M association.
   */

  public StateMachineController getStateMachine(){
    // Returns null for a State that is not directly owned by a StateMachine.
    return (StateMachineController)stateMachine.getRhsObject();
  }

  public void setStateMachine(StateMachineController obj){
    // This end's inverse is StateMachineController's "top" field, so this link is the top-state
    // relation.
    stateMachine.setRhsObject(obj);
    setChanged();
  }
  /**
   * @associates StateMachineController { "top" }
   */
  public AssociationToOne stateMachine = new AssociationToOne(this, "umlaut.ui.controllers.StateMachineController", "top");

  // <pdl-start>
  //
  //locally State - Transition new association ST to T
  //end
  // <pdl-end>
  /**
   * The State associates (ST to T) with one or more internally
   * nested Transitions.
   */

  public void addInternalTransition(TransitionController obj){
    // Each call appends one transition; nothing here prevents the same transition being added
    // twice.
    internalTransition.addRhsObject(obj);
    setChanged();
  }

  public Vector getInternalTransitions(){
    // The association returns a copy of its collection, so changing the Vector leaves the state
    // untouched.
    return (Vector)internalTransition.getRhsObjects();
  }
  /**
   * @associates TransitionController { "state" }
   */
  public AssociationToMany internalTransition = new AssociationToMany(this, "umlaut.ui.controllers.TransitionController", "state");

  // <pdl-start>
  //
  //locally 0..1 State - 0..1 ActionSequence association S to E
  //end
  // <pdl-end>
  /**
   * The State optionally associates (S to E) with an ActionSequence,
   * invoked on entry to the State.
   */

  public ActionSequenceController getEntry(){
    // Null when no entry ActionSequence is set.
    return (ActionSequenceController)entry.getRhsObject();
  }

  public void setEntry(ActionSequenceController obj){
    // Pairs with the "entryState" end, kept apart from "exitState" so one sequence can serve
    // either role independently.
    entry.setRhsObject(obj);
    setChanged();
  }
  /**
   * @associates ActionSequenceController { "entryState" }
   */
  public AssociationToOne entry = new AssociationToOne(this, "umlaut.ui.controllers.ActionSequenceController", "entryState");

  // <pdl-start>
  //
  //locally 0..1 State - 0..1 ActionSequence association S to E
  //end
  // <pdl-end>
  /**
   * The State may associate (S to E) with an ActionSequence to be
   * performed on exit from the State.
   */

  public ActionSequenceController getExit(){
    // Null when no exit ActionSequence is set.
    return (ActionSequenceController)exit.getRhsObject();
  }

  public void setExit(ActionSequenceController obj){
    // Pairs with the "exitState" end.
    exit.setRhsObject(obj);
    setChanged();
  }
  /**
   * @associates ActionSequenceController { "exitState" }
   */
  public AssociationToOne exit = new AssociationToOne(this, "umlaut.ui.controllers.ActionSequenceController", "exitState");

  // <pdl-start>
  //
  //locally 0..* State - 0..* Event association S to D
  //end
  // <pdl-end>
  /**
   * Event for deferral.
   */

  /**
   * @associates EventController { "state" }
   */
  public AssociationToMany deferredEvent = new AssociationToMany(this, "umlaut.ui.controllers.EventController", "state");

  // <pdl-start>
  //
  //locally State - ClassifierInState association S to C
  //end
  // <pdl-end>
  /**
   * A ClassifierInState associates (S to C) with zero or more States.
   */

  public AssociationToMany classifierInState = new AssociationToMany(this, "umlaut.ui.controllers.ClassifierInStateController", "inState");

  
  /**
   * @see umlaut.ui.visitors.ElementVisitorBase#visitState
   */
  abstract public void visit(NodeVisitor visitor);
  /**
   * @see umlaut.ui.visitors.ElementDispatcherBase#dispatchState
   */
  abstract public Object dispatch(Dispatcher dispatcher);
  
}
