package umlaut.ui.controllers;

import java.util.Observable;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

/**
 * A Transition represents a relationship between two StateVertices
 * indicating that an object in the first state [source] will perform
 * certain specified actions and enter the second state [target] when 
 * a specified event occurs and specified conditions are satisfied.
 * <p>
 * A Transition from a concurrent composite transitions from the 
 * composite as a unit without synchronization of the state within 
 * the regions.
 * <p>
 * A Transition has exactly one source and one target State Vertex.
 * <p>
 * A Transition that has neither an Event nor a guard specified and 
 * that specifies completion of the source State causes the fire 
 * execution to begin as soon as the source State is entered.
 * <p>
 * A Transition that has not trigger Event but that has a guard 
 * specified triggers execution as soon as the source State is 
 * entered, and again each time the state context of the StateMachine 
 * changes.
 * <p>
 * A Transition with no source StateVertex is a single target 
 * Pseudostate. The execution of a Transition in this form would 
 * be triggered only when History was restored to the Pseudostate.

 * @see StateVertexController
 *
 */
public class TransitionController
extends Controller
implements RelationshipController 
{
  
  //----- RelationshipController ------------------------------------------------
  
  public Controller getFromObject() {
    // Relationship ends map to source and target; either may be null for a partially specified
    // transition.
    return getSource();
  }
  
  public Controller getToObject() {
    return getTarget();
  }

  /**
   * Destroys this transition when an observed element is destroyed.
   */
  public void update(Observable o, Object arg) {
    // Only DestroyEvent notifications matter here; destroying itself keeps a transition from
    // outliving a destroyed endpoint.
    if (arg instanceof DestroyEvent)
      destroy();
  }

  
  /** @return the value 84 meaning Transition */
  public int getClassId() { return 84; }
  
  /**
   * Initialize from template.
   */
  public TransitionController() { }
  
  //----- Associations ----------------------------------------------------------

  // <pdl-start>
  //
  //locally 0..* Transition{ordered} - 1 StateMachine association T to S
  //end
  // <pdl-end>
  /**
   * A Transition associates (T to S) with the StateMahine whose
   * behavior it defines.
   */
  
  /**
   * @associates StateMachineController { "transition" }
   */
  public AssociationToOne stateMachine = new AssociationToOne(this, "umlaut.ui.controllers.StateMachineController", "transition");

  public StateMachineController getStateMachine(){
    return (StateMachineController)stateMachine.getRhsObject();
  }

  /**
   * The inverse end "transition" adds this to the machine's transition list.
   */
  public void setStateMachine(StateMachineController obj){
    stateMachine.setRhsObject(obj);
    setChanged();
  }

   // <pdl-start>
  //
  //locally Transition - 1 StateVertex association T to O
  //end
  // <pdl-end>
  /**
   * A transition associates (T to O) with a single 'source' StateVertex.
   * One of the two association ends can be 'adjusted' (optionally),
   * thus violating multiplicity constraints but allowing partial
   * specification of a Transition.
   */


  public void setSource(StateVertexController obj){
    // Unlike most setters here, this does not call setChanged.
    source.setRhsObject(obj);
  }

  public StateVertexController getSource(){
    // Null while the source end is left unset.
    return (StateVertexController)source.getRhsObject();
  }
  /**
   * @associates StateVertexController { "outgoing" }
   */
  public AssociationToOne source = new AssociationToOne(this, "umlaut.ui.controllers.StateVertexController", "outgoing");

  // <pdl-start>
  //
  //locally Transition - 1 StateVertex association T to I
  //end
  // <pdl-end>
  /**
   * A Transition associates (T to I) with a single incoming StateVertex.
   * One of the two association ends can be 'adjusted' (optionally),
   * thus violating multiplicity constraints, but allowing partial
   * specification of a Transition. The incoming StateVertex may be a
   * State, Pseudostate [SynchState]. 
   */
  public void setTarget(StateVertexController obj){
    // This also skips setChanged, the same as setSource.
    target.setRhsObject(obj);
  }

  public StateVertexController getTarget(){
    // Null while the target end is left unset.
    return (StateVertexController)target.getRhsObject();
  }

  /**
   * @associates StateVertexController { "incoming" }
   */
  public AssociationToOne target = new AssociationToOne(this, "umlaut.ui.controllers.StateVertexController", "incoming");

  // <pdl-start>
  //
  //locally 0..* Transition{ordered} - 0..1 State association T to S
  //end
  // <pdl-end>
  /**
   * Transition optionally associates (T to S) with the State within
   * which the Transition is located. If no State is associated
   * (i.e. one 'adjusts' end...not Site Adjustments...) with the
   * Transition it belongs to the top Composite assoc.:  T to S
   */

  public StateController getState() {
    // Null means the transition is not internal to any State.
    return (StateController)state.getRhsObject();
  }

  public void setState(StateController state) {
    // this.state refers to the field; the parameter of the same name shadows it.
    this.state.setRhsObject(state);
    setChanged();
  }
  /**
   * @associates StateController { "internalTransition" }
   */
  public AssociationToOne state = new AssociationToOne(this, "umlaut.ui.controllers.StateController", "internalTransition");

  // <pdl-start>
  //
  //locally 0..1 Transition - 0..1 Guard association T to G
  //end
  // <pdl-end>
  /**
   * A Transition optionally associates (T to G) with a Guard.
   */
  public GuardController getGuard(){
    // Null when the transition has no guard.
    return (GuardController)guard.getRhsObject();
  }

  public void setGuard(GuardController obj){
    guard.setRhsObject(obj);
    setChanged();
  }
  /**
   * @associates GuardController { "transition" }
   */
  public AssociationToOne guard = new AssociationToOne(this, "umlaut.ui.controllers.GuardController", "transition");

  // <pdl-start>
  //
  //locally 0..1 Transition - 0..1 Event  association T to E
  //end
  // <pdl-end>
  /**
   * A Transition optionally associates (T to E) with an Event, which
   * must occur before the Transition.
   */
  public void setTrigger(EventController obj){
    trigger.setRhsObject(obj);
    setChanged();
  }

  public EventController getTrigger(){
    // Null when the transition has no trigger event.
    return (EventController)trigger.getRhsObject();
  }

  /**An        Event        with        no        associated        name
   *acts        as        a        completion        implicit        Event.
   * @associates EventController { "transition" }
   */
  public AssociationToOne trigger = new AssociationToOne(this, "umlaut.ui.controllers.EventController", "transition");

  // <pdl-start>
  //
  //locally 0..1 Transition - 0..1 ActionController association T to E
  //end
  // <pdl-end>
  /**
   * A Transition optionally associates (T to E) with an Action
   * to be performed if a Transition fires.
   */

  public ActionController getEffect(){
    // Null when no action is attached.
    return (ActionController)effect.getRhsObject();
  }

  public void setEffect(ActionController obj){
    effect.setRhsObject(obj);
    setChanged();
  }
  /**
   * @associates ActionController { "transition" }
   */
  public AssociationToOne effect = new AssociationToOne(this, "umlaut.ui.controllers.ActionController", "transition");


  //----- Visitor ---------------------------------------------------------------
  /**
   * @see umlaut.ui.visitors.ElementVisitorBase#visitTransition
   */
  public void visit(NodeVisitor visitor) {
    visitor.visitTransition(this);
  }
  /**
   * @see umlaut.ui.visitors.ElementDispatcherBase#dispatchTransition
   */
  public Object dispatch(Dispatcher dispatcher) {
    return dispatcher.dispatchTransition(this);
  }
 
  
  
}
