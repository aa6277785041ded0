package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

/**
 *
 * SignalEvent is a communication events where signals from
 * an object have the potential to trigger the firing of a
 * transition.
 * <p>
 * @see EventController
 *
 */



public class SignalEventController  extends EventController
{

  /** @return the value 71 meaning SignalEvent */
  public int getClassId() { return 71; }

  /**
   * Initialize from template.
   */
  public SignalEventController() {
  }

  //----- Associations ----------------------------------------------------------

  // <pdl-start>
  //
  //locally 0..* SignalEvent - 0..1 Signal association O to S
  //end
  // <pdl-end>
  /**
   * A SignalEvent references is associated with a Signal via association O to S.
   *
   */

  public SignalController getSignal() {
    // Returns null when no Signal is linked, which the 0..1 multiplicity permits.
    return (SignalController)signal.getRhsObject();
  }

  public void setSignal(SignalController controller) {
    // The inverse end "occurrence" matches the field of that name in SignalController.
    signal.setRhsObject(controller);
    setChanged();
  }
  /**
   * @associates SignalController { "occurrence" }
   */
  public AssociationToOne signal = new AssociationToOne(this, "umlaut.ui.controllers.SignalController", "occurrence");

  /**
   * @see umlaut.ui.visitors.ElementVisitorBase#visitSignalEvent
   */
  public void visit(NodeVisitor visitor) {
    visitor.visitSignalEvent(this);
  }

  /**
   * @see umlaut.ui.visitors.ElementDispatcherBase#dispatchSignalEvent
   */
  public Object dispatch(Dispatcher dispatcher) {
    return dispatcher.dispatchSignalEvent(this);
  }

}
