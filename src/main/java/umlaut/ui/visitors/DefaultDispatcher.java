/*
 * Gives every public dispatch method a default body that hands the same controller to the method
 * of its more general kind. Because the root returns null, a bare instance answers null for any
 * element. Chains are at most four calls long, e.g. UseCase → Class → Classifier →
 * GeneralizableElement → ModelElement. Overriding an intermediate kind such as dispatchClassifier
 * answers for every element whose chain passes through it, unless a more specific method is also
 * overridden. The class holds no fields, so calls share no state.
 */
package umlaut.ui.visitors;

import umlaut.ui.controllers.ActionController;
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
import umlaut.ui.controllers.BehavioralFeatureController;
import umlaut.ui.controllers.BindingController;
import umlaut.ui.controllers.CallActionController;
import umlaut.ui.controllers.CallEventController;
import umlaut.ui.controllers.ChangeEventController;
import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.ClassifierController;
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
import umlaut.ui.controllers.EnumerationController;
import umlaut.ui.controllers.EnumerationLiteralController;
import umlaut.ui.controllers.EventController;
import umlaut.ui.controllers.FeatureController;
import umlaut.ui.controllers.GeneralizableController;
import umlaut.ui.controllers.GeneralizationController;
import umlaut.ui.controllers.GuardController;
import umlaut.ui.controllers.InstanceController;
import umlaut.ui.controllers.InteractionController;
import umlaut.ui.controllers.InterfaceController;
import umlaut.ui.controllers.LinkController;
import umlaut.ui.controllers.LinkEndController;
import umlaut.ui.controllers.MessageController;
import umlaut.ui.controllers.MethodController;
import umlaut.ui.controllers.ModelController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.controllers.NodeController;
import umlaut.ui.controllers.ObjectController;
import umlaut.ui.controllers.ObjectFlowStateController;
import umlaut.ui.controllers.OperationController;
import umlaut.ui.controllers.PackageController;
import umlaut.ui.controllers.ParameterController;
import umlaut.ui.controllers.PatternOccurrenceController;
import umlaut.ui.controllers.PatternParticipationController;
import umlaut.ui.controllers.PseudoStateController;
import umlaut.ui.controllers.ReceptionController;
import umlaut.ui.controllers.ReturnActionController;
import umlaut.ui.controllers.SendActionController;
import umlaut.ui.controllers.SignalController;
import umlaut.ui.controllers.SignalEventController;
import umlaut.ui.controllers.SimpleStateController;
import umlaut.ui.controllers.StateController;
import umlaut.ui.controllers.StateMachineController;
import umlaut.ui.controllers.StateVertexController;
import umlaut.ui.controllers.StereotypeController;
import umlaut.ui.controllers.StructuralFeatureController;
import umlaut.ui.controllers.TaggedValueController;
import umlaut.ui.controllers.TimeEventController;
import umlaut.ui.controllers.TransitionController;
import umlaut.ui.controllers.UninterpretedActionController;
import umlaut.ui.controllers.UseCaseController;
import umlaut.ui.controllers.ViewElement;
import umlaut.ui.controllers.ViewElementController;

/**
 * Dispatcher whose methods return the result of the method for the kind their element is a
 * specialisation of (e.g. dispatchEnumeration returns dispatchDataType, which returns
 * dispatchClassifier), up to dispatchModelElement. So every element gets the result of the most
 * specific method a subclass overrides.
 */
public class DefaultDispatcher implements Dispatcher {
	public Object dispatchActionSequence(ActionSequenceController controller) {
		// ActionSequence → Action → ModelElement; CallAction, CreateAction, DestroyAction,
		// ReturnAction, SendAction and UninterpretedAction take the same two steps.
		return dispatchAction(controller);
	}
	public Object dispatchActionState(ActionStateController controller) {
		// An action state is dispatched as a simple state: SimpleState → State → StateVertex →
		// ModelElement. An override of dispatchState therefore also answers for it.
		return dispatchSimpleState(controller);
	}
	public Object dispatchActor(ActorController controller) {
		// An actor goes through dispatchClass, so an override there answers for actors unless
		// dispatchActor is overridden too.
		return dispatchClass(controller);
	}
	public Object dispatchArgument(ArgumentController controller) {
		return dispatchModelElement(controller);
	}
	public Object dispatchAssociation(AssociationController controller) {
		// Association goes through GeneralizableElement but not Classifier, so a
		// dispatchClassifier override never sees associations.
		return dispatchGeneralizableElement(controller);
	}
	public Object dispatchAssociationEnd(AssociationEndController controller) {
		return dispatchModelElement(controller);
	}
	public Object dispatchAssociationEndRole(AssociationEndRoleController controller) {
		// AssociationEndRole → AssociationEnd → ModelElement.
		return dispatchAssociationEnd(controller);
	}
	public Object dispatchAssociationRole(AssociationRoleController controller) {
		// AssociationRole → Association → GeneralizableElement → ModelElement.
		return dispatchAssociation(controller);
	}
	public Object dispatchAttribute(AttributeController controller) {
		// Attribute → StructuralFeature → Feature → ModelElement. dispatchFeature is also the step
		// shared with Operation, Method and Reception.
		return dispatchStructuralFeature(controller);
	}
	public Object dispatchAttributeLink(AttributeLinkController controller) {
		return dispatchModelElement(controller);
	}
	public Object dispatchBinding(BindingController controller) {
		// Binding → Dependency → ModelElement.
		return dispatchDependency(controller);
	}
	public Object dispatchCallAction(CallActionController controller) {
		return dispatchAction(controller);
	}
	public Object dispatchCallEvent(CallEventController controller) {
		return dispatchEvent(controller);
	}
	public Object dispatchChangeEvent(ChangeEventController controller) {
		return dispatchEvent(controller);
	}
	public Object dispatchClass(ClassController controller) {
		// Class → Classifier → GeneralizableElement → ModelElement; Actor and UseCase enter the
		// chain here.
		return dispatchClassifier(controller);
	}
	public Object dispatchClassifierInState(ClassifierInStateController controller) {
		return dispatchClassifier(controller);
	}
	public Object dispatchClassifierRole(ClassifierRoleController controller) {
		return dispatchClassifier(controller);
	}
	public Object dispatchCollaboration(CollaborationController controller) {
		// Collaboration → Namespace → ModelElement, the namespace step it shares with Package and
		// Model.
		return dispatchNamespace(controller);
	}
	public Object dispatchComment(CommentController controller) {
		// Comment has no intermediate kind and goes straight to the root.
		return dispatchModelElement(controller);
	}
	public Object dispatchComponent(ComponentController controller) {
		return dispatchClassifier(controller);
	}
	public Object dispatchCompositeState(CompositeStateController controller) {
		// CompositeState skips SimpleState: CompositeState → State → StateVertex → ModelElement.
		return dispatchState(controller);
	}
	public Object dispatchConstraint(ConstraintController controller) {
		return dispatchModelElement(controller);
	}
	public Object dispatchCreateAction(CreateActionController controller) {
		return dispatchAction(controller);
	}
	public Object dispatchDataType(DataTypeController controller) {
		// Enumeration reaches dispatchClassifier through here as well.
		return dispatchClassifier(controller);
	}
	public Object dispatchDataValue(DataValueController controller) {
		// DataValue → Instance → ModelElement, the instance step it shares with Object.
		return dispatchInstance(controller);
	}
	public Object dispatchDependency(DependencyController controller) {
		return dispatchModelElement(controller);
	}
	public Object dispatchDestroyAction(DestroyActionController controller) {
		return dispatchAction(controller);
	}
	public Object dispatchDiagram(DiagramController controller) {
		// Diagram → ViewElement → ModelElement.
		return dispatchViewElement(controller);
	}
	public Object dispatchEnumeration(EnumerationController controller) {
		return dispatchDataType(controller);
	}
	public Object dispatchEnumerationLiteral(EnumerationLiteralController controller) {
		return dispatchModelElement(controller);
	}
	public Object dispatchGeneralization(GeneralizationController controller) {
		return dispatchModelElement(controller);
	}
	public Object dispatchGraphicElement(ViewElementController controller) {
		// Accepts any ViewElementController and joins the Diagram chain at dispatchViewElement.
		return dispatchViewElement(controller);
	}
	public Object dispatchGuard(GuardController controller) {
		return dispatchModelElement(controller);
	}
	public Object dispatchInteraction(InteractionController controller) {
		return dispatchModelElement(controller);
	}
	public Object dispatchInterface(InterfaceController controller) {
		return dispatchClassifier(controller);
	}
	public Object dispatchLink(LinkController controller) {
		return dispatchModelElement(controller);
	}
	public Object dispatchLinkEnd(LinkEndController controller) {
		return dispatchModelElement(controller);
	}
	public Object dispatchMessage(MessageController controller) {
		return dispatchModelElement(controller);
	}
	public Object dispatchMethod(MethodController controller) {
		return dispatchBehavioralFeature(controller);
	}
	public Object dispatchModel(ModelController controller) {
		// Model → Package → Namespace → ModelElement.
		return dispatchPackage(controller);
	}
	public Object dispatchNode(NodeController controller) {
		return dispatchClassifier(controller);
	}
	public Object dispatchObject(ObjectController controller) {
		return dispatchInstance(controller);
	}
	public Object dispatchObjectFlowState(ObjectFlowStateController controller) {
		return dispatchSimpleState(controller);
	}
	public Object dispatchOperation(OperationController controller) {
		return dispatchBehavioralFeature(controller);
	}
	public Object dispatchPackage(PackageController controller) {
		return dispatchNamespace(controller);
	}
	public Object dispatchParameter(ParameterController controller) {
		return dispatchModelElement(controller);
	}
	public Object dispatchPatternOccurrence(PatternOccurrenceController controller) {
		return dispatchModelElement(controller);
	}
	public Object dispatchPatternParticipation(PatternParticipationController controller) {
		return dispatchModelElement(controller);
	}
	public Object dispatchPseudoState(PseudoStateController controller) {
		// PseudoState goes to StateVertex and skips State, so a dispatchState override does not
		// see pseudo states.
		return dispatchStateVertex(controller);
	}
	public Object dispatchReception(ReceptionController controller) {
		return dispatchBehavioralFeature(controller);
	}
	public Object dispatchReturnAction(ReturnActionController controller) {
		return dispatchAction(controller);
	}
	public Object dispatchSendAction(SendActionController controller) {
		return dispatchAction(controller);
	}
	public Object dispatchSignal(SignalController controller) {
		return dispatchClassifier(controller);
	}
	public Object dispatchSignalEvent(SignalEventController controller) {
		return dispatchEvent(controller);
	}
	public Object dispatchSimpleState(SimpleStateController controller) {
		return dispatchState(controller);
	}
	public Object dispatchStateMachine(StateMachineController controller) {
		return dispatchModelElement(controller);
	}
	public Object dispatchStereotype(StereotypeController controller) {
		// Stereotype → GeneralizableElement → ModelElement, bypassing Classifier like Association
		// does.
		return dispatchGeneralizableElement(controller);
	}
	public Object dispatchTaggedValue(TaggedValueController controller) {
		return dispatchModelElement(controller);
	}
	public Object dispatchTimeEvent(TimeEventController controller) {
		return dispatchEvent(controller);
	}
	public Object dispatchTransition(TransitionController controller) {
		return dispatchModelElement(controller);
	}
	public Object dispatchUninterpretedAction(UninterpretedActionController controller) {
		return dispatchAction(controller);
	}
	public Object dispatchUseCase(UseCaseController controller) {
		// UseCase → Class → Classifier → GeneralizableElement → ModelElement, four calls like
		// Actor.
		return dispatchClass(controller);
	}

	// the kinds: abstract metaclasses, up to the root ModelElement

	protected Object dispatchAction(ActionController controller) {
		// The kind methods are protected, so callers outside the package and subclasses must start
		// from a public concrete method.
		return dispatchModelElement(controller);
	}
	protected Object dispatchBehavioralFeature(BehavioralFeatureController controller) {
		return dispatchFeature(controller);
	}
	protected Object dispatchClassifier(ClassifierController controller) {
		// This is the step shared by every classifier kind; Association and Stereotype join only
		// at dispatchGeneralizableElement.
		return dispatchGeneralizableElement(controller);
	}
	protected Object dispatchEvent(EventController controller) {
		return dispatchModelElement(controller);
	}
	protected Object dispatchFeature(FeatureController controller) {
		return dispatchModelElement(controller);
	}
	protected Object dispatchGeneralizableElement(GeneralizableController controller) {
		return dispatchModelElement(controller);
	}
	protected Object dispatchInstance(InstanceController controller) {
		return dispatchModelElement(controller);
	}
	protected Object dispatchNamespace(NamespaceController controller) {
		return dispatchModelElement(controller);
	}
	protected Object dispatchState(StateController controller) {
		// State → StateVertex, the point where PseudoState's shorter chain joins.
		return dispatchStateVertex(controller);
	}
	protected Object dispatchStateVertex(StateVertexController controller) {
		return dispatchModelElement(controller);
	}
	protected Object dispatchStructuralFeature(StructuralFeatureController controller) {
		return dispatchFeature(controller);
	}
	protected Object dispatchViewElement(ViewElement controller) {
		// Ends both the Diagram chain and the GraphicElement chain.
		return dispatchModelElement(controller);
	}

	/**
	 * Root of every chain; the result for an element no other method handles.
	 */
	protected Object dispatchModelElement(Controller controller) {
		// Because everything ends here, a bare DefaultDispatcher returns null for every
		// controller; callers must expect null for kinds that no override handles.
		return null;
	}
}
