package umlaut.ui.repository;

import java.util.EventObject;

import umlaut.ui.controllers.Controller;

/**
 * Event about model elements inserted into, removed from or changed in the repository.
 */
public class ModelElementEvent extends EventObject
{
 private Controller[] elements;

 public ModelElementEvent(Object source, Controller[] elements)
 { super(source);
   this.elements = elements;
 }

 /**
  * Returns the array given at construction, not a copy; changing it changes what later listeners
  * see.
  */
 public Controller[] getModelElements()
 { return elements; }
}
