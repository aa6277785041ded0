/*
 * Turns a ClassList type id into a new controller of the matching class through a single switch,
 * with no cache or shared state. NewCommand calls it with the id resolved from a class name and
 * passes the result to Repository with the external id. Ids without a case log an error and yield
 * null.
 */
package umlaut.ui.repository;

import umlaut.ui.console.Console;
import umlaut.ui.controllers.ActionSequenceController;
import umlaut.ui.controllers.ActionStateController;
import umlaut.ui.controllers.ActorController;
import umlaut.ui.controllers.ArgumentController;
import umlaut.ui.controllers.AssociationController;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.AssociationEndRoleController;
import umlaut.ui.controllers.AssociationRoleController;
import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.AttributeLinkController;
import umlaut.ui.controllers.BindingController;
import umlaut.ui.controllers.CallActionController;
import umlaut.ui.controllers.CallEventController;
import umlaut.ui.controllers.ChangeEventController;
import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.ClassifierInStateController;
import umlaut.ui.controllers.ClassifierRoleController;
import umlaut.ui.controllers.CollaborationController;
import umlaut.ui.controllers.CommentController;
import umlaut.ui.controllers.ComponentController;
import umlaut.ui.controllers.CompositeStateController;
import umlaut.ui.controllers.ConstraintController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.CreateActionController;
import umlaut.ui.controllers.DataTypeController;
import umlaut.ui.controllers.DataValueController;
import umlaut.ui.controllers.DependencyController;
import umlaut.ui.controllers.DestroyActionController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.ElementOwnershipController;
import umlaut.ui.controllers.EnumerationController;
import umlaut.ui.controllers.EnumerationLiteralController;
import umlaut.ui.controllers.GeneralizationController;
import umlaut.ui.controllers.GuardController;
import umlaut.ui.controllers.InteractionController;
import umlaut.ui.controllers.InterfaceController;
import umlaut.ui.controllers.LinkController;
import umlaut.ui.controllers.LinkEndController;
import umlaut.ui.controllers.MessageController;
import umlaut.ui.controllers.MethodController;
import umlaut.ui.controllers.ModelController;
import umlaut.ui.controllers.NodeController;
import umlaut.ui.controllers.ObjectController;
import umlaut.ui.controllers.ObjectFlowStateController;
import umlaut.ui.controllers.OperationController;
import umlaut.ui.controllers.PackageController;
import umlaut.ui.controllers.ParameterController;
import umlaut.ui.controllers.PatternOccurrenceController;
import umlaut.ui.controllers.PatternParticipationController;
import umlaut.ui.controllers.PrimitiveController;
import umlaut.ui.controllers.PseudoStateController;
import umlaut.ui.controllers.ReceptionController;
import umlaut.ui.controllers.ReturnActionController;
import umlaut.ui.controllers.SendActionController;
import umlaut.ui.controllers.SignalController;
import umlaut.ui.controllers.SignalEventController;
import umlaut.ui.controllers.SimpleStateController;
import umlaut.ui.controllers.StateMachineController;
import umlaut.ui.controllers.StereotypeController;
import umlaut.ui.controllers.SubsystemController;
import umlaut.ui.controllers.TaggedValueController;
import umlaut.ui.controllers.TimeEventController;
import umlaut.ui.controllers.TransitionController;
import umlaut.ui.controllers.UninterpretedActionController;
import umlaut.ui.controllers.UseCaseController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.interpreter.ClassList;

/**
 * Builder used to create a Controller from a class integer type.
 */
public final class ModelElementBuilder
implements ClassList 
{
	/**
	 * NewCommand passes ids taken from InterpreterTables.classTable, which numbers ClassList.names
	 * from 0 to LAST_ELEMENT.
	 */
	public static Controller createModelElement (int type)
	{
		// Has no initializer; the compiler accepts the return only because every branch, default
		// included, assigns it.
		Controller result;

		// Case labels must be distinct compile-time constants, so two ClassList names with the
		// same value would not compile. MODEL_ELEMENT has no case and falls to default.
		switch (type) {

			// Each branch assigns result and then breaks; without the break, control would fall
			// into the next case and replace the controller.
			case PACKAGE :

				result = new PackageController();
				break;

			case ACTION_SEQUENCE :

				result = new ActionSequenceController();
				break;
			case ACTION_STATE :

				result = new ActionStateController();
				break;
			case ARGUMENT :

				result = new ArgumentController();
				break;
			case ASSOCIATION :

				result = new AssociationController();
				break;
			// ASSOCIATION_END, like PARAMETER, yields a controller kind that UmlautOutputFilter
			// turns into no command when it filters owned_element messages.
			case ASSOCIATION_END :

				result = new AssociationEndController();
				break;
			case ASSOCIATION_END_ROLE :

				result = new AssociationEndRoleController();
				break;
			case ASSOCIATION_ROLE :

				result = new AssociationRoleController();
				break;
			case ATTRIBUTE :

				result = new AttributeController();
				break;
			case ATTRIBUTE_LINK :

				result = new AttributeLinkController();
				break;
			case BINDING :

				result = new BindingController();
				break;
			case CALL_ACTION :

				result = new CallActionController();
				break;
			case CALL_EVENT :

				result = new CallEventController();
				break;
			case CHANGE_EVENT :

				result = new ChangeEventController();
				break;
			case CLASS :

				result = new ClassController();
				break;
			case CLASSIFIER_IN_STATE :

				result = new ClassifierInStateController();
				break;
			case CLASSIFIER_ROLE :

				result = new ClassifierRoleController();
				break;
			case COLLABORATION :

				result = new CollaborationController();
				break;
			case COMMENT :

				result = new CommentController();
				break;
			case COMPONENT :

				result = new ComponentController();
				break;
			case COMPOSITE_STATE :

				result = new CompositeStateController();
				break;
			case CONSTRAINT :

				result = new ConstraintController();
				break;
			case CREATE_ACTION :

				result = new CreateActionController();
				break;
			case DATA_TYPE :

				result = new DataTypeController();
				break;
			case DATA_VALUE :

				result = new DataValueController();
				break;
			case DEPENDENCY :

				result = new DependencyController();
				break;
			case DESTROY_ACTION :

				result = new DestroyActionController();
				break;
			case DIAGRAM :

				result = new DiagramController();
				break;
			// UmlautOutputFilter reads element ownership objects from controllers to split
			// owned_element and namespace messages into two commands each.
			case ELEMENT_OWNERSHIP :

				result = new ElementOwnershipController();
				break;
			case ENUMERATION :

				result = new EnumerationController();
				break;
			case ENUMERATION_LITERAL :

				result = new EnumerationLiteralController();
				break;
			case GENERALIZATION :

				result = new GeneralizationController();
				break;
			case GUARD :

				result = new GuardController();
				break;
			case INTERACTION :

				result = new InteractionController();
				break;
			case INTERFACE :

				result = new InterfaceController();
				break;
			case LINK :

				result = new LinkController();
				break;
			case LINK_END :

				result = new LinkEndController();
				break;
			case MESSAGE :

				result = new MessageController();
				break;
			case METHOD :

				result = new MethodController();
				break;
			case MODEL :

				result = new ModelController();
				break;
			case NODE :

				result = new NodeController();
				break;
			case OBJECT :

				result = new ObjectController();
				break;
			case OBJECT_FLOW_STATE :

				result = new ObjectFlowStateController();
				break;
			case OPERATION :

				result = new OperationController();
				break;
			// MetaModelUtilities.getSurroundingNamespace reaches a parameter's namespace through
			// its behavioral feature rather than asking the parameter directly.
			case PARAMETER :

				result = new ParameterController();
				break;
			case PATTERN_OCCURRENCE :

				result = new PatternOccurrenceController();
				break;
			case PATTERN_PARTICIPATION :

				result = new PatternParticipationController();
				break;
			case PRIMITIVE :

				result = new PrimitiveController();
				break;
			case PSEUDO_STATE :

				result = new PseudoStateController();
				break;
			case RECEPTION :

				result = new ReceptionController();
				break;
			case RETURN_ACTION :

				result = new ReturnActionController();
				break;
			case SEND_ACTION :

				result = new SendActionController();
				break;
			case SIGNAL :

				result = new SignalController();
				break;
			case SIGNAL_EVENT :

				result = new SignalEventController();
				break;
			case SIMPLE_STATE :

				result = new SimpleStateController();
				break;
			case STATE_MACHINE :

				result = new StateMachineController();
				break;
			case STEREOTYPE :

				result = new StereotypeController();
				break;
			case SUBSYSTEM :

				result = new SubsystemController();
				break;
			case TAGGED_VALUE :

				result = new TaggedValueController();
				break;
			case TIME_EVENT :

				result = new TimeEventController();
				break;
			case TRANSITION :

				result = new TransitionController();
				break;
			case UNINTERPRETED_ACTION :

				result = new UninterpretedActionController();
				break;
			case USE_CASE :

				result = new UseCaseController();
				break;
			// GRAPHIC_ELEMENT builds a ViewElementController, the only case whose constant does
			// not match the controller's class name.
			case GRAPHIC_ELEMENT :

				result = new ViewElementController();
				break;
			// ACTOR follows GRAPHIC_ELEMENT, but the order of cases does not change which branch
			// runs.
			case ACTOR :

				result = new ActorController();
				break;
			// Callers receive null here and must cope with it themselves.
			default :

				result = null;
				// umlNames is indexed with the same id, so the message shows the metamodel name of
				// the rejected type. A type outside umlNames' bounds throws before anything is
				// logged.
				Console.error("Tried to create an unknown class in ModelElementBuilder (type = " + umlNames[type] + ")");
				break;

		}
		return result;
	}
}
