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
	 * Creates a new controller for a class id. The ids must match ClassList positions, because NEW
	 * passes classTable values straight in. An id without a case gives null and a console error.
	 * Adding a controller type needs a case here as well as a name in ClassList: ClassBuilder
	 * finds classes by name, but this switch does not.
	 */
	public static Controller createModelElement (int type)
	{
		Controller result;

		switch (type) {

			case 60 :

				result = new PackageController();
				break;

			case 1 :

				result = new ActionSequenceController();
				break;
			case 2 :

				result = new ActionStateController();
				break;
			case 5 :

				result = new ArgumentController();
				break;
			case 6 :

				result = new AssociationController();
				break;
			case 8 :

				result = new AssociationEndController();
				break;
			case 9 :

				result = new AssociationEndRoleController();
				break;
			case 10 :

				result = new AssociationRoleController();
				break;
			case 11 :

				result = new AttributeController();
				break;
			case 12 :

				result = new AttributeLinkController();
				break;
			case 14 :

				result = new BindingController();
				break;
			case 15 :

				result = new CallActionController();
				break;
			case 16 :

				result = new CallEventController();
				break;
			case 17 :

				result = new ChangeEventController();
				break;
			case 18 :

				result = new ClassController();
				break;
			case 21 :

				result = new ClassifierInStateController();
				break;
			case 22 :

				result = new ClassifierRoleController();
				break;
			case 23 :

				result = new CollaborationController();
				break;
			case 24 :

				result = new CommentController();
				break;
			case 25 :

				result = new ComponentController();
				break;
			case 26 :

				result = new CompositeStateController();
				break;
			case 27 :

				result = new ConstraintController();
				break;
			case 28 :

				result = new CreateActionController();
				break;
			case 29 :

				result = new DataTypeController();
				break;
			case 30 :

				result = new DataValueController();
				break;
			case 31 :

				result = new DependencyController();
				break;
			case 32 :

				result = new DestroyActionController();
				break;
			case 91 :

				result = new DiagramController();
				break;
			case 33 :

				result = new ElementOwnershipController();
				break;
			case 35 :

				result = new EnumerationController();
				break;
			case 36 :

				result = new EnumerationLiteralController();
				break;
			case 41 :

				result = new GeneralizationController();
				break;
			case 42 :

				result = new GuardController();
				break;
			case 44 :

				result = new InteractionController();
				break;
			case 45 :

				result = new InterfaceController();
				break;
			case 46 :

				result = new LinkController();
				break;
			case 47 :

				result = new LinkEndController();
				break;
			case 50 :

				result = new MessageController();
				break;
			case 52 :

				result = new MethodController();
				break;
			case 53 :

				result = new ModelController();
				break;
			case 56 :

				result = new NodeController();
				break;
			case 57 :

				result = new ObjectController();
				break;
			case 58 :

				result = new ObjectFlowStateController();
				break;
			case 59 :

				result = new OperationController();
				break;
			case 61 :

				result = new ParameterController();
				break;
			case 93 :

				result = new PatternOccurrenceController();
				break;
			case 94 :

				result = new PatternParticipationController();
				break;
			case 63 :

				result = new PrimitiveController();
				break;
			case 64 :

				result = new PseudoStateController();
				break;
			case 65 :

				result = new ReceptionController();
				break;
			case 68 :

				result = new ReturnActionController();
				break;
			case 69 :

				result = new SendActionController();
				break;
			case 70 :

				result = new SignalController();
				break;
			case 71 :

				result = new SignalEventController();
				break;
			case 72 :

				result = new SimpleStateController();
				break;
			case 74 :

				result = new StateMachineController();
				break;
			case 76 :

				result = new StereotypeController();
				break;
			case 79 :

				result = new SubsystemController();
				break;
			case 80 :

				result = new TaggedValueController();
				break;
			case 82 :

				result = new TimeEventController();
				break;
			case 84 :

				result = new TransitionController();
				break;
			case 85 :

				result = new UninterpretedActionController();
				break;
			case 87 :

				result = new UseCaseController();
				break;
			case 92 :

				result = new ViewElementController();
				break;
			case 90 :

				result = new ActorController();
				break;
			default :

				result = null;
				Console.error("Tried to create an unknown class in ModelElementBuilder (type = " + umlNames[type] + ")");
				break;

		}
		return result;
	}
}
