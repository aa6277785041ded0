package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

/**
 * To model Use Case refinement, we need the following concepts:
 * 1. extension point: which specify where on the base use case that extend
 * use case can be applied, but do not have any impact on the base use.
 * case or extended use case itself (the extend use case always stand alone).
 * 2. Inclusion: specify that behavior of included use case is inserted into
 * the behavior of the including use case.
 *
 * For include relationship, we can simply create a relationship. But for
 * extend, the user has to define extension and extension point names, and
 * there could be more than one relationship between the two use cases.
 * So we add an attribute extensionPoints to the use case for holding
 * extension points for extend use case, and change the figure in use case
 * and extend relationship to reflect extension points.
 *
 * 1. extension points of extend use case has to be created before extend
 * relationship can be created from the use case
 * 2. if an extension point is deleted, all relationships relying on this
 * extension point has to be deleted.
 *
 */

public class UseCaseController
extends ClassController
{

  /**
   * Creates a new instance of UseCaseController.
   */
  public UseCaseController() {
  }

  /**
   * @return the value 87 meaning UseCase
   */
  public int getClassId(){return 87;}

  /**
   * Holds extension point names as strings; it starts empty, never null.
   */
  private Vector extensionPoints = new Vector();

  public Vector getExtensionPoints(){
    // Returns the live list itself, so edits by callers change this use case without notifying
    // observers.
    return extensionPoints;
  }

  /**
   * Replace the list with the given list.
   * the content of list is a set of strings
   */
  public void setExtensionPoints(Vector list){
    // Stores the given list itself, not a copy, and calls no setChanged; passing null makes
    // getExtensionPoints return null.
    extensionPoints = list;
  }

  public void visit(NodeVisitor visitor) {
    visitor.visitUseCase(this);
  }

  public Object dispatch(Dispatcher dispatcher) {
    return dispatcher.dispatchUseCase(this);
  }
}
