/*
 * Adds the instance subtype for data values; it routes visitors and dispatchers to their
 * data-value handlers.
 */
package umlaut.ui.controllers;

import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class DataValueController extends InstanceController
{
  public int getClassId() {
      return 30;
  }
  public void visit(NodeVisitor visitor)
   {
   visitor.visitDataValue(this);
   }

  public Object dispatch(Dispatcher dispatcher)
   {
      return dispatcher.dispatchDataValue(this);
   }
}
