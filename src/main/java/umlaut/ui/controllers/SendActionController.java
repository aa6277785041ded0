package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

/**
 * The Send Action is a kind of request used to request the receiving object
 * to send a particular Signal to a designated object and to provide it with
 * actual arguments corresponding to the formal arguments of the Signal.
 * <p>
 *
 */

public class SendActionController extends ActionController {

  /** @return 69 meaning SendAction */
  public int getClassId(){return 69;}

  /**
   * Creates an unlinked SendAction; the signal association starts empty, so getSignal can return
   * null until setSignal is called.
   */
  public SendActionController() {
  }


  // ElementVisitor operation

  public void visit(NodeVisitor visitor) {
    visitor.visitSendAction(this);
  }

  // ElementDispatcher operation

  /**
   * @see umlaut.ui.visitors.ElementDispatcherBase#dispatchSendAction
   */
  public Object dispatch(Dispatcher dispatcher) {
    return dispatcher.dispatchSendAction(this);
  }


  //  associations

  // <pdl-start>
  //
  //locally 0..1 SendAction{ordered} - 0..* Signal association SA to S
  //end
  // <pdl-end>
  /**
   * A Send Action has the signal designated by SA to S.
   */

  public SignalController getSignal(){
    // The cast assumes only a SignalController is ever stored in this association, which
    // setSignal's parameter type ensures from this side.
    return (SignalController)signal.getRhsObject();
  }

  public void setSignal(SignalController obj){
    // setChanged runs after the association update so observers notified later see the new signal.
    signal.setRhsObject(obj);
    setChanged();
  }

  /**
   * @associates SignalController { "sendAction" }
   */
  public AssociationToOne signal = new AssociationToOne(this, "umlaut.ui.controllers.SignalController", "sendAction");

}
