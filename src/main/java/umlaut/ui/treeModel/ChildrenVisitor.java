/*
 * Computes the direct children of a model element for the tree model and for Repository's
 * recursive removal, returned as a Vector by the dispatch method matching the element's kind.
 * dispatchModelElement builds a fresh Vector from members that every element carries. The other
 * overrides take the Vector the inherited dispatch yields and append the children their kind adds.
 * Messages form a tree: an interaction lists only messages that start a sequence, and each message
 * lists what it activates and what follows it. A diagram ignores the inherited result and yields
 * only its components.
 */
package umlaut.ui.treeModel;

import java.util.Enumeration;
import java.util.Vector;

import umlaut.ui.controllers.AssociationController;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.BehavioralFeatureController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.CollaborationController;
import umlaut.ui.controllers.CompositeStateController;
import umlaut.ui.controllers.ConstraintController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.EnumerationController;
import umlaut.ui.controllers.InteractionController;
import umlaut.ui.controllers.LinkController;
import umlaut.ui.controllers.MessageController;
import umlaut.ui.controllers.ModelController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.controllers.ObjectController;
import umlaut.ui.controllers.PackageController;
import umlaut.ui.controllers.PatternOccurrenceController;
import umlaut.ui.controllers.PatternParticipationController;
import umlaut.ui.controllers.StateMachineController;
import umlaut.ui.visitors.DefaultDispatcher;

public class ChildrenVisitor extends DefaultDispatcher
{ public Object dispatchAssociation(AssociationController c)
  { Vector v = (Vector) super.dispatchAssociation(c);
    Enumeration k = c.getAssociationEnds().elements();
    while (k.hasMoreElements())
     v.addElement(k.nextElement());
    return v;
  }

  /**
   * The end's qualifier attributes become its children.
   */
  public Object dispatchAssociationEnd(AssociationEndController c)
  { Vector v = (Vector) super.dispatchAssociationEnd(c);
    Enumeration k = c.qualifier.elements();
    while (k.hasMoreElements())
     v.addElement(k.nextElement());
    return v;
  }

  /**
   * Parameters follow whatever the inherited dispatch already placed in the Vector.
   */
  protected Object dispatchBehavioralFeature(BehavioralFeatureController c)
  { Vector v = (Vector) super.dispatchBehavioralFeature(c);
    Enumeration k = c.getParameters().elements();
    while (k.hasMoreElements())
     v.addElement(k.nextElement());
    return v;
  }

  protected Object dispatchClassifier(ClassifierController c)
  { Vector v = (Vector) super.dispatchClassifier(c);
    Enumeration k = c.getFeatures().elements();
    while (k.hasMoreElements())
     v.addElement(k.nextElement());
    return v;
  }

  /**
   * Constraining elements are listed before interactions.
   */
  public Object dispatchCollaboration(CollaborationController c)
  { Vector v = (Vector) super.dispatchCollaboration(c);
    Enumeration k = c.getConstrainingElements().elements();
    while (k.hasMoreElements())
     v.addElement(k.nextElement());
    k = c.getInteractions().elements();
    while (k.hasMoreElements())
     v.addElement(k.nextElement());
    return v;
  }

  public Object dispatchCompositeState(CompositeStateController c)
  { Vector v = (Vector) super.dispatchCompositeState(c);
    Enumeration k = c.getSubstates().elements();
    while (k.hasMoreElements())
     v.add(k.nextElement());
    return v;
  }

  public Object dispatchConstraint(ConstraintController c)
  { Vector v = (Vector) super.dispatchConstraint(c);
    return v;
  }

  /**
   * Skips the inherited dispatch entirely, so a diagram's children are only its components.
   */
  public Object dispatchDiagram(DiagramController c)
  { Vector v = c.getComponents(); 
    return v;
  }

  public Object dispatchEnumeration(EnumerationController c)
  { Vector v = (Vector) super.dispatchEnumeration(c);
    Enumeration k = c.getLiterals().elements();
    while (k.hasMoreElements())
     v.addElement(k.nextElement());
    return v;
  }

  /**
   * Lists only root messages, those with no predecessor and no activator. Every other message is
   * reached through dispatchMessage, under its activator or under a predecessor.
   */
  public Object dispatchInteraction(InteractionController c)
  { Vector v = (Vector) super.dispatchInteraction(c);
    Enumeration k = c.getMessages().elements();
    while (k.hasMoreElements())
    { MessageController p = (MessageController) k.nextElement();
      if (p.getPredecessors().size()==0 && p.getActivator()==null)
         v.addElement(p);
    }
    return v;
  }

  public Object dispatchLink(LinkController c)
  { Vector v = (Vector) super.dispatchLink(c);
    Enumeration k = c.connection.elements();
    while (k.hasMoreElements())
     v.addElement(k.nextElement());
    return v;
  }

  /**
   * Children are the activated messages that begin a sequence, followed by all successors. If m
   * activates a1, a1 precedes a2, and n follows m, then m's children are [a1, n] and a2 appears
   * under a1.
   */
  public Object dispatchMessage(MessageController c)
  { Vector v = (Vector) super.dispatchMessage(c);
    Enumeration k = c.getActivated().elements();
    while (k.hasMoreElements())
    { MessageController p = (MessageController) k.nextElement();
      if (p.getPredecessors().size()==0)
         v.addElement(p);
    }
    v.addAll(c.getSuccessors());
    return v;
  }

  public Object dispatchModel(ModelController c)
  { Vector v = (Vector) super.dispatchModel(c);
    return v;
  }

  /**
   * Base case: starts a new Vector and fills it with template parameters, constraints, behaviors,
   * requirements and tagged values, in that order.
   */
  protected Object dispatchModelElement(Controller c)
  { Vector v = new Vector();
    Enumeration k = c.templateParameter.elements();
    while (k.hasMoreElements()) { v.addElement(k.nextElement()); }
    k = c.constraint.elements();
    while (k.hasMoreElements()) { v.addElement(k.nextElement()); }
    k = c.behavior.elements();
    while (k.hasMoreElements()) { v.addElement(k.nextElement()); }
    k = c.getRequirements().elements();
    while (k.hasMoreElements()) { v.addElement(k.nextElement()); }
    k = c.taggedValue.elements();
    while (k.hasMoreElements()) { v.addElement(k.nextElement()); }
    return v;
  }

  /**
   * A namespace's owned elements are appended after the inherited children.
   */
  protected Object dispatchNamespace(NamespaceController c)
  { Vector v = (Vector) super.dispatchNamespace(c);
    Enumeration k = c.getOwnedElements().elements();
    while (k.hasMoreElements())
     v.addElement(k.nextElement());
    return v;
  }

  /**
   * Classifier references come before slots.
   */
  public Object dispatchObject(ObjectController c)
  { Vector v = (Vector) super.dispatchObject(c);
    Enumeration k = c.classifier.elements();
    while (k.hasMoreElements())
     v.addElement(k.nextElement());
    k = c.slot.elements();
    while (k.hasMoreElements())
     v.addElement(k.nextElement());
    return v;
  }

  public Object dispatchPackage(PackageController c)
  { Vector v = (Vector) super.dispatchPackage(c);
    return v;
  }

  public Object dispatchPatternOccurrence(PatternOccurrenceController c)
  { Vector v = (Vector) super.dispatchPatternOccurrence(c);
    Enumeration k = c.getParticipants().elements();
    while (k.hasMoreElements())
     v.addElement(k.nextElement());
    return v;
  }

  public Object dispatchPatternParticipation(PatternParticipationController c)
  { Vector v = (Vector) super.dispatchPatternParticipation(c);
    return v;
  }

  /**
   * The top composite state is added only when one is set, followed by every transition.
   */
  public Object dispatchStateMachine(StateMachineController c)
  { Vector v = (Vector) super.dispatchStateMachine(c);
    CompositeStateController cs = c.getTop();
    if (cs!=null) v.add(cs);
    Enumeration k = c.getTransitions().elements();
    while (k.hasMoreElements())
     v.add(k.nextElement());
    return v;
  }
}
