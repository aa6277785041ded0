package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

/**
 * StateMachine is the specification of the dynamic behavior.
 * of a dynamic model.
 * <p>
 *
 */

public class StateMachineController extends Controller {

  /** @return the value 74 meaning StateMachine */
  public int getClassId() { return 74; }

  /**
   * Initialize from template.
   */
  public StateMachineController() {
  }

  //----- Associations ----------------------------------------------------------

  // <pdl-start>
  //
  //locally StateMachine - 0..1 Controller association S to B
  //end
  // <pdl-end>
  /**
   * The StateMachine associates inversely (S to B) with several
   * Controllers forming the set that may be the context in
   * which the StateMachine is a behavioral specification.
   */

  public void setContext(Controller obj){
    // Unlike the other setters in this class family, this one does not call setChanged, so
    // observers are not flagged by this change.
    context.setRhsObject(obj);
  }

  public Controller getContext(){
    // Null when no context controller is linked.
    return (Controller)context.getRhsObject();
  }
  /**
   * @associates Controller
   */
  public AssociationToOne context = new AssociationToOne(this, "umlaut.ui.controllers.Controller", "behavior");

  // <pdl-start>
  //
  //locally 1 StateMachine - 0..* Transition{ordered} association S to T
  //end
  // <pdl-end>
  /**
   * A StateMchine associates (S to T) with its Transitions,
   * which fire in response to events that occur in the context
   * of the StateMachine.
   */

  public void addTransition(TransitionController obj){
    // Appends in call order; the association is declared ordered.
    transition.addRhsObject(obj);
    setChanged();
  }

  public Vector getTransitions() {
    // Cast of the association's collection; it is empty, not null, when no transitions exist.
    return (Vector)transition.getRhsObjects();
  }
  /**
   * @associates TransitionController { "stateMachine" }
   */
  public AssociationToMany transition = new AssociationToMany(this, "umlaut.ui.controllers.TransitionController", "stateMachine");

  // <pdl-start>
  //
  //locally 1 StateMachine - 1 State association S to T
  //end
  // <pdl-end>
  /**
   * A StateMachine associates (S to T) with a single top-level
   * composite State.
   */

  public CompositeStateController getTop(){
    // The cast to CompositeStateController throws ClassCastException if setTop stored some other
    // StateController.
    return (CompositeStateController)top.getRhsObject();
  }

  public void setTop(StateController cs){
    // Accepts any StateController, which is wider than the getter's return type, and calls no
    // setChanged.
    top.setRhsObject(cs);
  }
  /**
   * @associates StateController { "stateMachine" }
   */
  public AssociationToOne top = new AssociationToOne(this, "umlaut.ui.controllers.StateController", "stateMachine");

  
  /**
   * @see umlaut.ui.visitors.ElementVisitorBase#visitStateMachine
   */
  public void visit(NodeVisitor visitor) {
    visitor.visitStateMachine(this);
  }
  /**
   * @see umlaut.ui.visitors.ElementDispatcherBase#dispatchStateMachine
   */
  public Object dispatch(Dispatcher dispatcher) {
    return dispatcher.dispatchStateMachine(this);
  }
  
}
