/*
 * Maps each kind of model controller to the relative path of a GIF icon for its tree node, by
 * overriding the per-kind dispatch methods of DefaultDispatcher. Most kinds return a fixed path.
 * Association ends, attributes, classes, diagrams, parameters and pseudo states instead inspect a
 * property of the controller to choose among several icons. Diagram, parameter and pseudo state
 * kinds with no matching case print a message to standard output and fall back to default.gif. A
 * view element has no icon of its own: it dispatches its model back into this same dispatcher, so
 * it shows the icon of the element it presents.
 */
package umlaut.ui.treeNodes;

import umlaut.ui.controllers.ActionSequenceController;
import umlaut.ui.controllers.ActorController;
import umlaut.ui.controllers.AssociationController;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.ClassifierRoleController;
import umlaut.ui.controllers.CollaborationController;
import umlaut.ui.controllers.CommentController;
import umlaut.ui.controllers.ComponentController;
import umlaut.ui.controllers.ConstraintController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DataTypeController;
import umlaut.ui.controllers.DependencyController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.GeneralizationController;
import umlaut.ui.controllers.InteractionController;
import umlaut.ui.controllers.InterfaceController;
import umlaut.ui.controllers.MessageController;
import umlaut.ui.controllers.MethodController;
import umlaut.ui.controllers.NodeController;
import umlaut.ui.controllers.ObjectController;
import umlaut.ui.controllers.OperationController;
import umlaut.ui.controllers.PackageController;
import umlaut.ui.controllers.ParameterController;
import umlaut.ui.controllers.PatternOccurrenceController;
import umlaut.ui.controllers.PatternParticipationController;
import umlaut.ui.controllers.PseudoStateController;
import umlaut.ui.controllers.StateController;
import umlaut.ui.controllers.StateMachineController;
import umlaut.ui.controllers.StereotypeController;
import umlaut.ui.controllers.TaggedValueController;
import umlaut.ui.controllers.TransitionController;
import umlaut.ui.controllers.UseCaseController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.datatypes.AggregationKind;
import umlaut.ui.datatypes.DiagramKind;
import umlaut.ui.datatypes.ParameterDirectionKind;
import umlaut.ui.datatypes.PseudoStateKind;
import umlaut.ui.visitors.DefaultDispatcher;

/**
 * Chooses the icon of a tree node depending on the kind of its controller.
 */

public class IconDispatcher extends DefaultDispatcher {

	// returns the path to an icon file
	public Object dispatchActor(ActorController controller) {
		return "./icons/actor.gif";
	};

	public Object dispatchActionSequence(ActionSequenceController controller) {
		return "./icons/action.gif";
	};

	public Object dispatchAssociation(AssociationController controller) {
		return "./icons/association.gif";
	};

	/**
	 * Aggregate and composite ends get their own icons; every other aggregation value, including
	 * none, gets the plain association end icon. The switch compares the int returned by get()
	 * with the AggregationKind constants.
	 */
	public Object dispatchAssociationEnd(AssociationEndController controller) {
		switch (controller.getAggregation().get()) {
		case AggregationKind.AGGREGATE:
			return "./icons/aggregateAssociationEnd.gif";
		case AggregationKind.COMPOSITE:
			return "./icons/compositeAssociationEnd.gif";
		default:
			return "./icons/associationEnd.gif";
		}
	};

	/**
	 * An attribute attached to an association end is shown as a qualifier; any other attribute
	 * gets the plain attribute icon.
	 */
	public Object dispatchAttribute(AttributeController controller) {
		if (controller.getAssociationEnd() != null) {
			return "./icons/qualifier.gif";
		}
		return "./icons/attribute.gif";
	};

	/**
	 * A class stereotyped "actor" reuses the actor icon, so it looks like an ActorController node.
	 * The null check keeps getName() from being called when there is no stereotype. The comparison
	 * is case-sensitive, so "Actor" still gets class.gif.
	 */
	public Object dispatchClass(ClassController controller) {
		if (controller.getStereotype() != null) {
			if (controller.getStereotype().getName().equals("actor")) {
				return "./icons/actor.gif";
			}
		}
		return "./icons/class.gif";

	}

	public Object dispatchComment(CommentController controller) {
		return "./icons/note.gif";
	}

	public Object dispatchComponent(ComponentController controller) {
		return "./icons/component.gif";
	}

	public Object dispatchConstraint(ConstraintController controller) {
		return "./icons/constraint.gif";
	}

	public Object dispatchDataType(DataTypeController controller) {
		return "./icons/datatype.gif";
	}

	public Object dispatchDependency(DependencyController controller) {
		return "./icons/dependency.gif";
	}

	/**
	 * Each listed diagram kind has its own icon except collaboration, which shares default.gif. An
	 * unlisted kind prints a message and also returns default.gif.
	 */
	public Object dispatchDiagram(DiagramController controller) {
		switch (controller.getKind().get()) {
		case DiagramKind.CLASS:
			return "./icons/classDiagram.gif";
		case DiagramKind.IMPLEMENTATION:
			return "./icons/implementationDiagram.gif";
		case DiagramKind.STATE_CHART:
			return "./icons/stateChartDiagram.gif";
		case DiagramKind.USE_CASE:
			return "./icons/useCaseDiagram.gif";
		case DiagramKind.COLLABORATION:
			return "./icons/default.gif";
		case DiagramKind.SEQUENCE:
			return "./icons/sequenceDiagram.gif";
		default: {
			System.out.println("unmatch kind in dispatchDiagram");
			return "./icons/default.gif";
		}

		}
	}

	public Object dispatchGeneralization(GeneralizationController controller) {
		return "./icons/generalization.gif";
	}

	public Object dispatchInterface(InterfaceController controller) {
		return "./icons/interface.gif";
	}

	public Object dispatchClassifierRole(ClassifierRoleController controller) {
		return "./icons/classifierRole.gif";
	}

	public Object dispatchCollaboration(CollaborationController controller) {
		return "./icons/collaboration.gif";
	}

	public Object dispatchInteraction(InteractionController controller) {
		return "./icons/interaction.gif";
	}

	public Object dispatchMessage(MessageController controller) {
		return "./icons/message.gif";
	}

	public Object dispatchMethod(MethodController controller) {
		return "./icons/method.gif";
	}

	/**
	 * Returns the same default icon that the unmatched cases below use.
	 */
	protected Object dispatchModelElement(Controller controller) {
		return "./icons/default.gif";
	}

	public Object dispatchNode(NodeController controller) {
		return "./icons/node.gif";
	}

	public Object dispatchObject(ObjectController controller) {
		return "./icons/object.gif";
	}

	public Object dispatchOperation(OperationController controller) {
		return "./icons/operation.gif";
	}

	public Object dispatchPackage(PackageController controller) {
		return "./icons/package.gif";
	}

	/**
	 * Each of the four parameter directions has its own icon; any other value prints a warning and
	 * returns default.gif.
	 */
	public Object dispatchParameter(ParameterController controller) {
		switch (controller.getKind().get()) {
		case ParameterDirectionKind.IN:
			return "./icons/inParameter.gif";
		case ParameterDirectionKind.IN_OUT:
			return "./icons/inOutParameter.gif";
		case ParameterDirectionKind.OUT:
			return "./icons/outParameter.gif";
		case ParameterDirectionKind.RETURN:
			return "./icons/returnParameter.gif";
		default: {
			System.out.println("warning : unmatch kind in dispatchParameter");
			return "./icons/default.gif";
		}

		}
	}

	public Object dispatchPatternOccurrence(PatternOccurrenceController controller) {
		return "./icons/patternOccurrence.gif";
	}

	public Object dispatchPatternParticipation(PatternParticipationController controller) {
		return "./icons/patternParticipation.gif";
	}

	/**
	 * Seven pseudo state kinds have their own icons, for example INITIAL gives initialState.gif;
	 * an unlisted kind prints a warning and returns default.gif.
	 */
	public Object dispatchPseudoState(PseudoStateController controller) {
		switch (controller.getKind().get()) {
		case PseudoStateKind.INITIAL:
			return "./icons/initialState.gif";
		case PseudoStateKind.DEEP_HISTORY:
			return "./icons/deepHistoryState.gif";
		case PseudoStateKind.SHALLOW_HISTORY:
			return "./icons/shallowHistoryState.gif";
		case PseudoStateKind.JOIN:
			return "./icons/joinPseudoState.gif";
		case PseudoStateKind.FORK:
			return "./icons/forkPseudoState.gif";
		case PseudoStateKind.BRANCH:
			return "./icons/branchState.gif";
		case PseudoStateKind.FINAL:
			return "./icons/finalState.gif";
		default: {
			System.out.println("warning : unmatch kind in dispatchPseudoState");
			return "./icons/default.gif";
		}

		}
	}

	public Object dispatchState(StateController controller) {
		return "./icons/state.gif";
	}

	public Object dispatchStateMachine(StateMachineController controller) {
		return "./icons/stateMachine.gif";
	}

	public Object dispatchStereotype(StereotypeController controller) {
		return "./icons/stereotype.gif";
	}

	public Object dispatchTaggedValue(TaggedValueController controller) {
		return "./icons/taggedValue.gif";
	}

	public Object dispatchTransition(TransitionController controller) {
		return "./icons/transition.gif";
	}

	public Object dispatchUseCase(UseCaseController controller) {
		return "./icons/useCase.gif";
	}

	/**
	 * The icon comes from the model the view element presents. getModel().dispatch(this) calls
	 * back into the method of this dispatcher for the model's kind, so a view of a class
	 * stereotyped "actor" ends up with actor.gif. A view element without a model gets default.gif.
	 */
	public Object dispatchGraphicElement(ViewElementController controller) {
		if (controller.getModel() != null) {
			return controller.getModel().dispatch(this);
		}
		return "./icons/default.gif";
	}
}
