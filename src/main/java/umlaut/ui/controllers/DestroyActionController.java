/*
 * Adds the action subtype for destroying objects; it routes visitors and dispatchers to their
 * destroy-action handlers.
 */
package umlaut.ui.controllers;

import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class DestroyActionController extends ActionController
{
  public int getClassId() {
      return 32;
  }
  public void visit(NodeVisitor visitor)
   {
   visitor.visitDestroyAction(this);
   }


  public Object dispatch(Dispatcher dispatcher)
   {
      return dispatcher.dispatchDestroyAction(this);
   }
}
