package umlaut.ui.controllers;

import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

/**
 * A SimpleState is a concrete State.
 *
 * <p>
 * @see StateVertexController
 *
 */

public class SimpleStateController extends StateController
{

  /** @return 72 meaning SimpleState */
  public int getClassId() { return 72; }
  /**
   * Initialize from template.
   */
  public SimpleStateController() {
  }

  // ElementVisitor operation

  public void visit(NodeVisitor visitor) {
    // Routes to the SimpleState handler rather than a generic State one.
    visitor.visitSimpleState(this);
  }

  // ElementDispatcher operation

  /**
   * @see umlaut.ui.visitors.ElementDispatcherBase#dispatchSimpleState
   */
  public Object dispatch(Dispatcher dispatcher) {
    // The concrete class supplies dispatch because StateController declares it abstract.
    return dispatcher.dispatchSimpleState(this);
  }
}
