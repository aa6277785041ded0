package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.AssociationToOne;

/**
 * StateVertex is an abstraction of a vertex in a graph, that
 * can be the source or target of any number of transitions.
 * A StateVertex can be an instance of a concrete subclass
 * such as State,Pseudostate or SynchState.
 * <p>
 */

abstract public class StateVertexController extends Controller {

  /** @return the value 75 meaning StateVertex */
  public int getClassId() { return 75; }

  /**
   * Initialize from template.
   */
  protected StateVertexController() {
  }

  //----- Associations ----------------------------------------------------------

  // <pdl-start>
  //
  //locally source StateVertex - 0..* Transition association O to T
  //end
  // <pdl-end>
  /**
   * The StateVertex associates (O to T) with any number of
   * outgoing Transitions.
   */

  public Vector getOutgoings(){
    // Transitions whose "source" end points here.
    return (Vector)outgoing.getRhsObjects();
  }

  /**
   * @associates TransitionController { "source" }
   */
  public AssociationToMany outgoing = new AssociationToMany(this, "umlaut.ui.controllers.TransitionController", "source");

  // <pdl-start>
  //
  //locally StateVertex - 0..* Transition association I to T
  //end
  // <pdl-end>
  /**
   * The StateVertex associates (I  to T) with any number of
   * incoming Transitions.
   */

  public Vector getIncomings(){
    // Transitions whose "target" end points here.
    return (Vector)incoming.getRhsObjects();
  }

  /**
   * @associates TransitionController { "target" }
   */
  public AssociationToMany incoming = new AssociationToMany(this, "umlaut.ui.controllers.TransitionController", "target");

  // <pdl-start>
  //
  //composite CompositeState part substate
  //end
  // <pdl-end>
  /**
   * CompositeState is an aggregation of StateVertex
   */

  public void setParent(CompositeStateController obj){
    // The inverse end "substate" lets the parent composite list this vertex.
    parent.setRhsObject(obj);
    setChanged();
  }

  public CompositeStateController getParent(){
    // Null for a vertex with no enclosing composite, such as a top state.
    return (CompositeStateController)parent.getRhsObject();
  }
  /**
   * @associates CompositeStateController { "substate" }
   */
  public AssociationToOne parent = new AssociationToOne(this, "umlaut.ui.controllers.CompositeStateController", "substate");

  
  /**
   * StateVertex specializes the base version to prohibit deletion
   * if there are transitions attached.
   */
  public boolean isDeletable(){
    // Deletable only when the base rule allows it and no transition starts or ends here; a
    // dangling transition would otherwise lose an endpoint.
    return super.isDeletable() &&
      getOutgoings().isEmpty() &&
      getIncomings().isEmpty();
  }
  
  
}
