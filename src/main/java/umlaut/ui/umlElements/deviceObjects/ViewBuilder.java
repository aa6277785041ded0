/*
 * Maps each kind of model element controller to the diagram figure that draws it, as a visitor.
 * The caller sets the target diagram first, runs one visit, and then reads the resulting figure
 * from getLastView. Each visit overwrites that shared result. Element kinds drawn inside other
 * figures or not drawn at all, such as attributes, operations and actions, set it to null.
 * visitDiagram instead builds the diagram window for a diagram controller and leaves the result
 * alone.
 */
package umlaut.ui.umlElements.deviceObjects;

import umlaut.ui.controllers.ActionSequenceController;
import umlaut.ui.controllers.ActionStateController;
import umlaut.ui.controllers.ActorController;
import umlaut.ui.controllers.AssociationController;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.AssociationRoleController;
import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.CallActionController;
import umlaut.ui.controllers.CallEventController;
import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.ClassifierInStateController;
import umlaut.ui.controllers.ClassifierRoleController;
import umlaut.ui.controllers.CommentController;
import umlaut.ui.controllers.ComponentController;
import umlaut.ui.controllers.CompositeStateController;
import umlaut.ui.controllers.ConstraintController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.CreateActionController;
import umlaut.ui.controllers.DataTypeController;
import umlaut.ui.controllers.DependencyController;
import umlaut.ui.controllers.DestroyActionController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.ElementOwnershipController;
import umlaut.ui.controllers.EnumerationController;
import umlaut.ui.controllers.EventController;
import umlaut.ui.controllers.GeneralizationController;
import umlaut.ui.controllers.GuardController;
import umlaut.ui.controllers.InterfaceController;
import umlaut.ui.controllers.LinkController;
import umlaut.ui.controllers.MessageController;
import umlaut.ui.controllers.ModelController;
import umlaut.ui.controllers.NodeController;
import umlaut.ui.controllers.ObjectController;
import umlaut.ui.controllers.ObjectFlowStateController;
import umlaut.ui.controllers.OperationController;
import umlaut.ui.controllers.PackageController;
import umlaut.ui.controllers.ParameterController;
import umlaut.ui.controllers.PatternOccurrenceController;
import umlaut.ui.controllers.PatternParticipationController;
import umlaut.ui.controllers.PseudoStateController;
import umlaut.ui.controllers.ReturnActionController;
import umlaut.ui.controllers.SendActionController;
import umlaut.ui.controllers.SignalController;
import umlaut.ui.controllers.SimpleStateController;
import umlaut.ui.controllers.StateMachineController;
import umlaut.ui.controllers.StereotypeController;
import umlaut.ui.controllers.TaggedValueController;
import umlaut.ui.controllers.TransitionController;
import umlaut.ui.controllers.UseCaseController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.datatypes.PseudoStateKind;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.diagrams.classDiagram.ClassDiagram;
import umlaut.ui.diagrams.collaborationDiagram.CollaborationDiagram;
import umlaut.ui.diagrams.sequenceDiagram.SequenceDiagram;
import umlaut.ui.diagrams.stateChartDiagram.StateChartDiagram;
import umlaut.ui.diagrams.useCaseDiagram.UseCaseDiagram;
import umlaut.ui.visitors.DefaultVisitor;

public class ViewBuilder extends DefaultVisitor {

  /**
   * Target diagram for the figures built; it must be set before any visit that looks up a
   * presentation, or view() fails on null.
   */
  NewDiagram diagram = null;

  /**
   * Figure built by the most recent visit, or null when that element kind has no figure of its
   * own.
   */
  UmlElement last = null;

  public UmlElement getLastView() {
    return last;
  }

  public void setDiagram(NewDiagram diagram) {
    this.diagram = diagram;
  }
  
  private ViewElementController view(Controller c) {
  	// Finds the element's presentation on the target diagram's controller. UmlPackage's drop code
  	// treats a null presentation as "not yet on this diagram".
  	return c.getPresentation(diagram.getController());
  }
  
  public void visitActionState(ActionStateController controller) {
    // Action states reuse the plain state figure, as simple states do below.
    last = new UmlState(diagram,view(controller));
  }

  public void visitAssociation(AssociationController controller) {
    last = new UmlAssociation(diagram,view(controller));
  }

  public void visitAssociationRole(AssociationRoleController controller) {
    last = new UmlAssociationRole(diagram,view(controller));
  }

  public void visitActionSequence(ActionSequenceController controller) {
    // Action sequences have no figure of their own; null tells the caller there is nothing to
    // draw. The other visits that set null follow the same rule.
    last = null;
  }

  public void visitActor(ActorController controller) {
    last = new UmlActor(diagram,view(controller));
  }

  public void visitAssociationEnd(AssociationEndController controller) {
    last = null;
  }

  public void visitAttribute(AttributeController controller) {
    last = null;
  }

  public void visitCallAction(CallActionController controller) {
    last = null;
  }

  public void visitCallEvent(CallEventController controller) {
    last = null;
  }

  public void visitClass(ClassController controller) {
    last = new UmlClass(diagram,view(controller));
  }

  public void visitClassifierInState(ClassifierInStateController controller) {
    last = new UmlClassifierInState(diagram,view(controller));
  }

  /**
   * @see umlaut.ui.visitors.DefaultVisitor#visitClassifierRole(umlaut.ui.controllers.ClassifierRoleController)
   */
  public void visitClassifierRole(ClassifierRoleController controller) {
    // In a diagram of kind "sequence" a classifier role gets the variant with a lifeline; every
    // other kind gets the plain classifier role figure.
    if (diagram.getController().getKind().toString().equals("sequence") ) {
      last = new UmlClassifierRoleWithLifeLine(diagram,view(controller));
    } else {
      last = new UmlClassifierRole(diagram,view(controller));
    }
  }

  public void visitCreateAction(CreateActionController controller) {
    last = null;
  }

  public void visitMessage(MessageController controller) {
    last = new UmlMessage(diagram,view(controller));
  }

  public void visitComment(CommentController controller) {
    last = new UmlNote(diagram,view(controller));
  }

  public void visitComponent(ComponentController controller) {
    // Component, composite state, dependency, node and package figures take the diagram's
    // controller rather than the diagram itself.
    last = new UmlComponent(diagram.getController(),view(controller));
	
  }

  public void visitConstraint(ConstraintController controller) {
    last = new UmlConstraint(diagram,view(controller));
  }

  public void visitCompositeState(CompositeStateController controller) {
    last = new UmlCompositeState(diagram.getController(),view(controller));
  }

  public void visitDataType(DataTypeController controller) {
    last = new UmlDataType(diagram,view(controller));
  }

  public void visitDependency(DependencyController controller) {
    last = new UmlDependency(diagram.getController(),view(controller));
  }

  public void visitDestroyAction(DestroyActionController controller) {
    last = null;
  }

  /**
   * @see umlaut.ui.visitors.DefaultVisitor#visitDiagram(umlaut.ui.controllers.DiagramController)
   */
  public void visitDiagram(DiagramController controller) {
    
    // Picks the window class from the kind string: class, usecase, statechart, collaboration or
    // sequence.
    if (controller.getKind().equals("class") ) {
      controller.setDiagram(new ClassDiagram(controller));
    } else if (controller.getKind().equals("usecase") ) {
      controller.setDiagram(new UseCaseDiagram(controller));
    } else if (controller.getKind().equals("statechart") ) {
      controller.setDiagram(new StateChartDiagram(controller));
	} else if (controller.getKind().equals("collaboration")) {
	  controller.setDiagram(new CollaborationDiagram(controller));
	} else if (controller.getKind().equals("sequence")) {
          controller.setDiagram(new SequenceDiagram(controller));
    }

    // This sizes and shows the controller's own window, not the diagram field of this builder.
    controller.getDiagram().setBounds(150,40,800,600);
	// A diagram window built here is shown at x 150, y 40 and 800 by 600 pixels.
	controller.getDiagram().setVisible(true);
	
  }

  public void visitElementOwnership(ElementOwnershipController controller) {
    last = null;
  }

  public void visitEnumeration(EnumerationController controller) {
    last = new UmlEnumeration(diagram,view(controller));
  }

  public void visitEvent(EventController controller) {
    last = null;
  }

  public void visitGeneralization(GeneralizationController controller) {
    last = new UmlGeneralization(diagram,view(controller));
  }

  public void visitGuard(GuardController controller) {
    last = null;
  }

  public void visitInterface(InterfaceController controller) {
    last = new UmlInterface(diagram,view(controller));
  }

  public void visitLink(LinkController controller) {
	last = new UmlLink(diagram,view(controller));
  }

  public void visitModel(ModelController controller) {
    // A model is drawn with the package figure; the ModelController is passed straight to
    // visitPackage.
    visitPackage(controller);
  }

  public void visitNode(NodeController controller) {
    last = new UmlNode(diagram.getController(),view(controller));
  }

  public void visitObject(ObjectController controller) {
    last = new UmlObject(diagram,view(controller));
  }

  public void visitObjectFlowState(ObjectFlowStateController controller) {
    last = new UmlObjectFlowState(diagram,view(controller));
  }

  public void visitOperation(OperationController controller) {
    last = null;
  }

  public void visitPackage(PackageController controller) {
    // Builds the package figure that also serves as a drop target for model elements.
    last = new UmlPackage(diagram.getController(),view(controller));
  }

  public void visitParameter(ParameterController controller) {
    last = null;
  }
  
  public void visitPatternOccurrence(PatternOccurrenceController controller) {
  	last = new UmlPatternOccurrence(diagram,view(controller));
  }
  
  public void visitPatternParticipation(PatternParticipationController controller) {
  	// Pattern participations become dashed relationship lines labelled with their role name.
  	last = new UmlPatternParticipation(diagram,view(controller));
  }

  /**
   * Other pseudo state kinds leave the last view unchanged.
   */
  public void visitPseudoState(PseudoStateController controller) {
    // Dispatches on the pseudo state's kind value; branch, join, fork, initial, shallow history
    // and final each have their own figure.
    switch (controller.getKind().get()) {
      case PseudoStateKind.BRANCH:
        {
            last = new UmlBranchState(diagram,view(controller));
            break;
        }
      case PseudoStateKind.JOIN:
        {
            last = new UmlJoinPseudoState(diagram,view(controller));
            break;
        }
      case PseudoStateKind.FORK:
        {
            last = new UmlForkPseudoState(diagram,view(controller));
            break;
        }
      case PseudoStateKind.INITIAL:
        {
          last = new UmlInitialState(diagram,view(controller));
          break;
          }
      case PseudoStateKind.SHALLOW_HISTORY:
        {
            last = new UmlShallowHistoryState(diagram,view(controller));
            break;
        }
      case PseudoStateKind.FINAL:
        {
            last = new UmlFinalState(diagram,view(controller));
            break;
        }
    }

  }

  public void visitReturnAction(ReturnActionController controller) {
    last = null;
  }

  public void visitSendAction(SendActionController controller) {
    last = null;
  }

  public void visitSignal(SignalController controller) {
    // Signals get their own figure, unlike events and actions, which set null.
    last = new UmlSignal(diagram,view(controller));
  }

  public void visitSimpleState(SimpleStateController controller) {
    // Simple states share UmlState with action states.
    last = new UmlState(diagram,view(controller));
  }

  public void visitStateMachine(StateMachineController controller) {
    last = null;
  }

  public void visitStereotype(StereotypeController controller) {
    last = new UmlStereotype(diagram,view(controller));
  }

  public void visitTaggedValue(TaggedValueController controller) {
    last = null;
  }

  public void visitTransition(TransitionController controller) {
    // Transitions become the figure that joins states on a diagram.
    last = new UmlTransition(diagram,view(controller));
  }

  public void visitUseCase(UseCaseController controller) {
    last = new UmlUseCase(diagram,view(controller));
  }
}
