package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

/**
 * A TaggedValue is used to attach properties associated with
 * an element. Thus one can specify arbitrary additional
 * properties in a model.
 */

public class TaggedValueController  extends Controller {

  /**
   * Initialize from template.
   */
  public TaggedValueController() {
    // Initialised empty so the getters never return null on a new instance.
    tag = new String();
    value = new String();
  }

  /** @return the value 80 meaning TaggedValue */
  public int getClassId() { return 80; }

  //----- Attributes ------------------------------------------------------------

  private String tag;
  private String value;

  /**
   * Setter for the tag type of the tagged value.
   * @param tag the tag type of the tagged value
   */
  public void setTag(String tag) {
    // Id 35 for the tag.
    this.tag = tag;
    setAttributeChanged(35);
  }

  /**
   * Getter for the tag type of the tagged value.
   * @return tag the tag type of the tagged value
   */
  public String getTag() {
    return tag;
  }

  /**
   * Setter for the value of the tagged value.
   * @param value the tagged value
   */
  public void setValue(String value) {
    // Id 38 for the value.
    this.value = value;
    setAttributeChanged(38);
  }

  /**
   * Getter for the value of the tagged value.
   * @return value the tagged value
   */
  public String getValue() {
    return value;
  }

  public boolean set(int i, String s) {
    switch (i) {
    case 35:
      setTag(s);
      return true;
    case 38:
      setValue(s);
      return true;
    }
    return super.set(i, s);
  }

  /**
   * @see umlaut.ui.visitors.ElementDispatcherBase#dispatchTaggedValue
   */
  public Object dispatch(Dispatcher dispatcher) {
    return dispatcher.dispatchTaggedValue(this);
  }

  /**
   * @see umlaut.ui.visitors.ElementVisitorBase#visitTaggedValue
   */
  public void visit(NodeVisitor visitor) {
    visitor.visitTaggedValue(this);
  }

  //----- Associations ----------------------------------------------------------

  // <pdl-start>
  //
  //locally Controller - 0..* TaggedValue association M to T
  //end
  // <pdl-end>
  /**
   * A Controller associates (M to T) with zero or more
   * TaggedValues.
   */

  /**
   * @associates Controller { "taggedValue" }
   */
  public AssociationToOne modelElement = new AssociationToOne(this, "umlaut.ui.controllers.Controller", "taggedValue");

  // <pdl-start>
  //
  //locally 0..1 Stereotype - 0..* TaggedValue association S to T
  //end
  // <pdl-end>
  /**
   * A TaggedValue may be required by a stereotype. Thus the closed
   * set of TaggedValue required by a stereotype is a subset of the
   * set of all TaggedValue stereotypes asserted in the model.
   */

  /**
   * @associates StereotypeController { "requiredTag" }
   */
  public AssociationToOne stereotype = new AssociationToOne(this, "umlaut.ui.controllers.StereotypeController", "requiredTag");
}
