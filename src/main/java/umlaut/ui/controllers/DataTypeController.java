/*
 * Adds the classifier subtype for data types; it routes visitors and dispatchers to their
 * data-type handlers.
 */
package umlaut.ui.controllers;

import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class DataTypeController extends ClassifierController
{
  public int getClassId() {
      return 29;
  }
  public void visit(NodeVisitor visitor)
   {
   visitor.visitDataType(this);
   }

  public Object dispatch(Dispatcher dispatcher)
   {
      return dispatcher.dispatchDataType(this);
   }
}
