package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

/**
 * A stereotype can be used to create new kinds of modeling elements
 * from the standard elements of the language plus any user-defined
 * stereotypes applied to the standard elements (for example, in
 * implementations). It can also be used to declare special
 * meanings for certain elements that alter constraints and constructs
 * for use in metamodels or specialized applications.
 *
 * A stereotype (with the exception of a specialized form known as a parametrized
 * stereotype) is a fixed generalization of an existing element in the
 * UML metamodel. As such, a stereotype either extends a metaclass or a
 * list of metaclasses whose UML element class subsumes the given
 * metaclass.
 */

public class StereotypeController
extends GeneralizableController
{

  /**
   * Create a new instance.
   */
  public StereotypeController() {
    // Starts from an empty string so getBaseClass never returns null before a set; the icon, in
    // contrast, stays null.
    baseClass = new String("");
  }

  /**
   * Return the value associated with the unique class id associated with this class.
   * @return the class id
   */
  public int getClassId() { return 76; }

  //----- Associations ----------------------------------------------------------

  // <pdl-start>
  //
  //locally 0..* Stereotype - 0..* Controller{ordered} association E to S
  //end
  // <pdl-end>
  /**
   * This is a simplified version. no ordered, and a Controller must be referenced by
   * at most one Stereotype.
   *
   * A Controller may have zero or more Stereotypes attached to
   * it via the extendedElement to stereotype association (E to S).
   *
   */

  /**
   * @associates Controller { "stereotype" }
   */
  public AssociationToMany extendedElement = new AssociationToMany(this, "umlaut.ui.controllers.Controller", "stereotype");

  //----- Attributes ------------------------------------------------------------

  private String baseClass;
  private String icon;

  /**
   * Returns the name of the class of UML element to which this
   * stereotype applies (for example, Class or Method).
   */
  public String getBaseClass() {
    // Empty, not null, until setBaseClass is called with some other value.
    return baseClass;
  }

  /**
   * Return the value associated with the stereotype icon.
   * @return the graphical object for the stereotype
   */
  public String getIcon() { return icon; }

  /**
   * Set the name of the class of UML element to which this
   * stereotype applies (for example, Class or Method).
   * @param baseClass the name of the class
   */
  public void setBaseClass(String baseClass) {
    // Id 2 must match the case in set() so a persisted value is restored through this setter.
    this.baseClass = baseClass;
    setAttributeChanged(2);
  }

  /**
   * Set the value associated with the stereotype icon.
   * @param icon the graphical object for the stereotype
   */
  public void setIcon(String icon) {
    // Id 12 must match the case in set() for the same reason.
    this.icon = icon;
    setAttributeChanged(12);
  }

  /**
   * Maps persisted attribute ids to setters; ids not handled here pass to the superclass, and true
   * means the id was recognised.
   */
  public boolean set(int attribute, String value){
    switch (attribute){
    case 2:
      setBaseClass(value);
      return true;
    case 12:
      setIcon(value);
      return true;
    default:
      return super.set(attribute, value);
    }
  }
  /**
   * @see umlaut.ui.visitors.ElementVisitorBase#visitStereotype
   */
  public void visit(NodeVisitor visitor) { visitor.visitStereotype(this); }

  /**
   * @see umlaut.ui.visitors.ElementDispatcherBase#dispatchStereotype
   */
  public Object dispatch(Dispatcher dispatcher) {
    return dispatcher.dispatchStereotype(this);
  }


}
