package umlaut.ui.treeModel;

import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.AttributeLinkController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.EnumerationLiteralController;
import umlaut.ui.controllers.FeatureController;
import umlaut.ui.controllers.InteractionController;
import umlaut.ui.controllers.LinkEndController;
import umlaut.ui.controllers.MessageController;
import umlaut.ui.controllers.ParameterController;
import umlaut.ui.controllers.PatternParticipationController;
import umlaut.ui.controllers.PseudoStateController;
import umlaut.ui.controllers.StateController;
import umlaut.ui.controllers.StateMachineController;
import umlaut.ui.controllers.TransitionController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.repository.Repository;
import umlaut.ui.visitors.DefaultDispatcher;

/**
 * The inverse of ChildrenVisitor: each dispatch returns the controller under which the element
 * hangs. When an element has no such owner set, its namespace is used, and then the model, so that
 * callers walking up to a namespace or package never get null before the model. The model itself
 * has no parent and returns null.
 */
public class ParentVisitor extends DefaultDispatcher
{ /**
   * A qualifier belongs to its association end, any other attribute to its classifier.
   */
  public Object dispatchAttribute(AttributeController c)
  { if (c.getAssociationEnd()!=null) return c.getAssociationEnd();
    // Otherwise the attribute is handled as the superclass handles any attribute.
    return super.dispatchAttribute(c);
  }

  public Object dispatchAssociationEnd(AssociationEndController c)
  { return parentOr(c.getAssociation(), c);
  }

  public Object dispatchAttributeLink(AttributeLinkController c)
  { return parentOr(c.getInstance(), c);
  }

  public Object dispatchEnumerationLiteral(EnumerationLiteralController c)
  { return parentOr(c.getEnumeration(), c);
  }

  public Object dispatchFeature(FeatureController c)
  { return parentOr(c.getOwner(), c);
  }

  /**
   * A view element hangs under its diagram.
   */
  public Object dispatchGraphicElement(ViewElementController c)
  { return parentOr(c.getDiagram(), c);
  }

  public Object dispatchInteraction(InteractionController c)
  { return parentOr(c.getCollaboration(), c);
  }

  public Object dispatchLinkEnd(LinkEndController c)
  { return parentOr(c.getLink(), c);
  }

  /**
   * A successor hangs under its (first) predecessor, the start of an activated sequence under its
   * activator, and a root message under its interaction.
   */
  public Object dispatchMessage(MessageController c)
  { if (c.getPredecessors().size()>0) return c.getPredecessors().elementAt(0);
    // Checked only without predecessors: a predecessor wins over the activator.
    if (c.getActivator()!=null) return c.getActivator();
    // A message with neither falls back to its interaction, then its namespace or the model.
    return parentOr(c.getInteraction(), c);
  }

  /**
   * This is the base of the chain: the namespace, else the model. The model has no parent.
   */
  protected Object dispatchModelElement(Controller c)
  { if (c.getNamespace()!=null) return c.getNamespace();
    // The identity check ends the chain: only the model returns null, anything else without a
    // namespace lands on the model.
    return c==Repository.getModel() ? null : Repository.getModel();
  }

  public Object dispatchParameter(ParameterController c)
  { return parentOr(c.getBehavioralFeature(), c);
  }

  public Object dispatchPatternParticipation(PatternParticipationController c)
  { return parentOr(c.getPatternOccurrence(), c);
  }

  public Object dispatchPseudoState(PseudoStateController c)
  { return parentOr(c.getParent(), c);
  }

  /**
   * A substate hangs under its composite state, the top state under its state machine.
   */
  public Object dispatchState(StateController c)
  { if (c.getParent()!=null) return c.getParent();
    // The top state: its state machine, else its namespace or the model.
    return parentOr(c.getStateMachine(), c);
  }

  public Object dispatchStateMachine(StateMachineController c)
  { return parentOr(c.getContext(), c);
  }

  public Object dispatchTransition(TransitionController c)
  { return parentOr(c.getStateMachine(), c);
  }

  /**
   * Every owner-based dispatch falls back through dispatchModelElement, so these return null only
   * for the model.
   */
  private Object parentOr(Controller parent, Controller c)
  { return parent!=null ? parent : dispatchModelElement(c);
  }
}
