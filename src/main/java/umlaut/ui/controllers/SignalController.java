package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

/**
 * The Signal (NamedElement) is not exported, the Signal
 * is a NamedElement.
 *
 * Signal specifies the specification of an asynchronous
 * stimulus (communication). Receipt of a Signal gives
 * the invoking object information by which to perform
 * some activity. A Signal may convey information with
 * its formal parameters.
 *
 * An example is Console Signals input and output to and
 * from a command line application.
 *
 */



public class SignalController extends ClassifierController {

  /** @return 70 meaning Signal */
  public int getClassId() { return 70; }

  /**
   * Initialize from template.
   */
    
  public SignalController() {}

  //----- Associations ----------------------------------------------------------

  // <pdl-start>
  //
  //locally 0..* Signal - 0..1 SignalEvent association S to O
  //end
  // <pdl-end>
  /**
   * A Signal is associated with a SignalEvents by S to O.
   *
   */
  public SignalEventController getOccurrence() {
    // Returns null while no SignalEvent is linked; the multiplicity allows zero or one.
    return (SignalEventController)occurrence.getRhsObject();
  }

  public void setOccurrence(SignalEventController controller) {
    // The inverse end is named "signal", matching the field of that name in SignalEventController.
    occurrence.setRhsObject(controller);
    setChanged();
  }
  /**
   * @associates SignalEventController { "signal" }
   */
  public AssociationToOne occurrence = new AssociationToOne(this, "umlaut.ui.controllers.SignalEventController", "signal");

  // <pdl-start>
  //
  //locally 0..1 Signal - 0..* Reception association S to R
  //end
  // <pdl-end>
  /**
   * A Signal is associated with a number of Receptions by S to R.
   *
   */

  
  public AssociationToMany reception = new AssociationToMany(this, "umlaut.ui.controllers.ReceptionController", "signal");

  // <pdl-start>
  //
  //locally 0..1 Signal - 0..* BehavioralFeatureController association S to B
  //end
  // <pdl-end>
  /**
   * A Signal is associated with a number of BehavioralFeatures by S to B.
   *
   */

  public AssociationToMany context = new AssociationToMany(this, "umlaut.ui.controllers.BehavioralFeatureController", "raisedSignal");

  // <pdl-start>
  //
  //locally 1 Signal - 0..* SendAction association S to S
  //end
  // <pdl-end>
  /**
   * A Signal is associated with a number of Send Actions
   * by the signal association.
   *
   */

  public AssociationToMany sendAction = new AssociationToMany(this, "umlaut.ui.controllers.SendActionController", "signal");

  /**
   * @see umlaut.ui.visitors.ElementVisitorBase#visitSignal
   */
  public void visit(NodeVisitor visitor) {
    // Double dispatch: the visitor picks its Signal handler from this call.
    visitor.visitSignal(this);
  }

  /**
   * @see umlaut.ui.visitors.ElementDispatcherBase#dispatchSignal
   */
  public Object dispatch(Dispatcher dispatcher) {
    return dispatcher.dispatchSignal(this);
  }

}
