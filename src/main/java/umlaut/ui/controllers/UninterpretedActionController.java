package umlaut.ui.controllers;

import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

/**
 * An UninterpretedAction is an action that has no semantics for
 * interpretation by the action Machine or is a semantic variation
 * and is a semantic variation point in the definition.
 */

public class UninterpretedActionController
extends ActionController
{

  /**
   * Initialize from template.
   */
  public UninterpretedActionController() {
  }

  // ElementVisitor operation

  public void visit(NodeVisitor visitor) {
    // Routes to the UninterpretedAction handler of the visitor.
    visitor.visitUninterpretedAction(this);
  }
  
  // ElementDispatcher
  
  public Object dispatch(Dispatcher dispatcher) {
    // Returns the dispatcher's result unchanged.
    return dispatcher.dispatchUninterpretedAction(this);
  }
  
  /** Return the class-id associated with this class.
   */
  public int getClassId(){return 85;}
  
}
