package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.datatypes.ChangeableKind;
import umlaut.ui.datatypes.DefaultParser;
import umlaut.ui.datatypes.Multiplicity;
import umlaut.ui.datatypes.ScopeKind;
import umlaut.ui.visitors.NodeVisitor;

/**
 * StructualFeature represents a StructuralFeature of a Classifier.
 * <p>
 * @see FeatureController
 *
 */

public abstract class StructuralFeatureController extends FeatureController {

  /** @return the value 77 meaning StructuralFeature */
  public int getClassId() { return 77; }

  /**
   * Initialize from template.
   */
  protected StructuralFeatureController() {
    // Defaults are applied through the setters, so each default also fires setAttributeChanged
    // with its attribute id.
    setTargetScope(new ScopeKind(1));
    setChangeability(new ChangeableKind(0));
    setMultiplicity(Multiplicity.from1To1);
  }

  //----- Associations ----------------------------------------------------------

  // <pdl-start>
  //
  //locally 0..* StructuralFeature{ordered} - 0..1 Classifier association T to C
  //end
  // <pdl-end>
  /**
   * Each StructuralFeature is an element of it's Classifier's
   * structural composition (T to C)
   */

  public void setType(ClassifierController obj){
    // Null clears the type, which the 0..1 multiplicity allows.
    type.setRhsObject(obj);
    setChanged();
  }

  public ClassifierController getType(){
    return (ClassifierController)type.getRhsObject();
  }
  /**
   * @associates ClassifierController { "structuralFeature" }
   */
  public AssociationToOne type = new AssociationToOne(this, "umlaut.ui.controllers.ClassifierController", "structuralFeature");

  /**
   * Operations.
   */
  public abstract void visit(NodeVisitor visitor);

  //----- Attributes ------------------------------------------------------------

  private ScopeKind targetScope;
  private ChangeableKind changeability;
  private Multiplicity multiplicity;

  /**
   * Set the scope of the this targeted feature in the Classifier.
   * @param targetScope the ScopeKind value
   * @see umlaut.ui.datatypes.ScopeKind
   */
  public void setTargetScope(ScopeKind targetScope) {
    // Id 37 must match the case in set().
    this.targetScope = targetScope;
    setAttributeChanged(37);
  }

  /**
   * Get the scope of the this targeted feature in the Classifier.
   * @return targetScope
   * @see umlaut.ui.datatypes.ScopeKind
   */
  public ScopeKind getTargetScope() {
    return targetScope;
  }

  /**
   * Set the multiplicity to the given one.
   * @param multiplicity the multiplicity to set
   * @see umlaut.ui.datatypes.Multiplicity
   */
  public void setMultiplicity(Multiplicity multiplicity) {
    // Id 29 must match the case in set().
    this.multiplicity = multiplicity;
    setAttributeChanged(29);
  }

  /**
   * Get the multiplicity.
   * @return multiplicity the Multiplicity value
   * @see umlaut.ui.datatypes.Multiplicity
   */
  public Multiplicity getMultiplicity() {
    return multiplicity;
  }

  /**
   * Setter for the changeablity of features in objects.
   * @param changeability the ChangeableKind to set
   * @see umlaut.ui.datatypes.ChangeableKind
   */
  public void setChangeability(ChangeableKind changeability) {
    // Id 5 must match the case in set().
    this.changeability = changeability;
    setAttributeChanged(5);
  }

  /**
   * Get the changeablity of features in objects.
   * @return changeability the ChangeableKind value
   * @see umlaut.ui.datatypes.ChangeableKind
   */
  public ChangeableKind getChangeability() {
    return changeability;
  }

  /**
   * Parses stored strings back into typed values; for example, multiplicity text uses "," between
   * ranges and ".." within a range, as in "0..1,3".
   */
  public boolean set(int attribute, String value){
    switch (attribute){
    case 29:
      setMultiplicity(DefaultParser.parseMultiplicity(value, ",", ".."));
      return true;
    case 37:
      setTargetScope(DefaultParser.parseScopeKind(value));
      return true;
    case 5:
      setChangeability(DefaultParser.parseChangeableKind(value));
      return true;
    default:
      return super.set(attribute, value);
    }
  }
}
