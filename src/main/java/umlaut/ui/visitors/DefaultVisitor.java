/*
 * Gives each public visit method a default body that passes the controller to the visit method of
 * its more general kind. It ends at visitModelElement, which does nothing, so a bare instance
 * visits any element without effect. Chains are at most four calls long, e.g. visitActionState →
 * visitSimpleState → visitState → visitStateVertex → visitModelElement. Overriding a concrete
 * method such as visitActor stops the chain there unless the override calls super. The class holds
 * no fields, so visits share no state.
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
import umlaut.ui.controllers.ElementOwnershipController;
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
import umlaut.ui.controllers.SubsystemController;
import umlaut.ui.controllers.TaggedValueController;
import umlaut.ui.controllers.TimeEventController;
import umlaut.ui.controllers.TransitionController;
import umlaut.ui.controllers.UninterpretedActionController;
import umlaut.ui.controllers.UseCaseController;
import umlaut.ui.controllers.ViewElement;

/**
 * Visitor that does nothing by itself: each visit method calls the method for the kind its element
 * is a specialisation of (e.g. visitActor calls visitClass, visitClass calls visitClassifier), up to
 * visitModelElement. A subclass overrides the methods of the kinds it handles and still reaches the
 * more general ones through super or the chain.
 */
public class DefaultVisitor implements NodeVisitor {
	public void visitActionSequence(ActionSequenceController controller) {
		// visitActionSequence → visitAction → visitModelElement; the other action kinds below take
		// the same two steps.
		visitAction(controller);
	}
	public void visitActionState(ActionStateController controller) {
		// An action state is visited as a simple state, so overrides of visitSimpleState,
		// visitState or visitStateVertex all run for it.
		visitSimpleState(controller);
	}
	public void visitActor(ActorController controller) {
		// An actor is visited as a class, then as a classifier.
		visitClass(controller);
	}
	public void visitArgument(ArgumentController controller) {
		visitModelElement(controller);
	}
	public void visitAssociation(AssociationController controller) {
		// An association is visited as a generalizable element but never as a classifier.
		visitGeneralizableElement(controller);
	}
	public void visitAssociationEnd(AssociationEndController controller) {
		visitModelElement(controller);
	}
	public void visitAssociationEndRole(AssociationEndRoleController controller) {
		// visitAssociationEndRole → visitAssociationEnd → visitModelElement.
		visitAssociationEnd(controller);
	}
	public void visitAssociationRole(AssociationRoleController controller) {
		// visitAssociationRole → visitAssociation → visitGeneralizableElement → visitModelElement.
		visitAssociation(controller);
	}
	public void visitAttribute(AttributeController controller) {
		// visitAttribute → visitStructuralFeature → visitFeature → visitModelElement.
		visitStructuralFeature(controller);
	}
	public void visitAttributeLink(AttributeLinkController controller) {
		visitModelElement(controller);
	}
	public void visitBinding(BindingController controller) {
		// visitBinding → visitDependency → visitModelElement.
		visitDependency(controller);
	}
	public void visitCallAction(CallActionController controller) {
		visitAction(controller);
	}
	public void visitCallEvent(CallEventController controller) {
		visitEvent(controller);
	}
	public void visitChangeEvent(ChangeEventController controller) {
		visitEvent(controller);
	}
	public void visitClass(ClassController controller) {
		// Every classifier kind passes through visitClassifier: Class, Actor, UseCase, DataType,
		// Enumeration, Interface, Node, Signal, Component, ClassifierInState and ClassifierRole.
		visitClassifier(controller);
	}
	public void visitClassifierInState(ClassifierInStateController controller) {
		visitClassifier(controller);
	}
	public void visitClassifierRole(ClassifierRoleController controller) {
		visitClassifier(controller);
	}
	public void visitCollaboration(CollaborationController controller) {
		// A collaboration is visited as a namespace, like packages, models and subsystems.
		visitNamespace(controller);
	}
	public void visitComment(CommentController controller) {
		visitModelElement(controller);
	}
	public void visitComponent(ComponentController controller) {
		visitClassifier(controller);
	}
	public void visitCompositeState(CompositeStateController controller) {
		// A composite state skips visitSimpleState and goes straight to visitState.
		visitState(controller);
	}
	public void visitConstraint(ConstraintController controller) {
		visitModelElement(controller);
	}
	public void visitCreateAction(CreateActionController controller) {
		visitAction(controller);
	}
	public void visitDataType(DataTypeController controller) {
		visitClassifier(controller);
	}
	public void visitDataValue(DataValueController controller) {
		// visitDataValue → visitInstance → visitModelElement, the instance step it shares with
		// visitObject.
		visitInstance(controller);
	}
	public void visitDependency(DependencyController controller) {
		visitModelElement(controller);
	}
	public void visitDestroyAction(DestroyActionController controller) {
		visitAction(controller);
	}
	public void visitDiagram(DiagramController controller) {
		// visitDiagram → visitViewElement → visitModelElement.
		visitViewElement(controller);
	}
	public void visitElementOwnership(ElementOwnershipController controller) {
		// Element ownership has no intermediate kind and goes straight to the root.
		visitModelElement(controller);
	}
	public void visitEnumeration(EnumerationController controller) {
		// visitEnumeration → visitDataType → visitClassifier → visitGeneralizableElement →
		// visitModelElement.
		visitDataType(controller);
	}
	public void visitEnumerationLiteral(EnumerationLiteralController controller) {
		visitModelElement(controller);
	}
	public void visitGeneralization(GeneralizationController controller) {
		visitModelElement(controller);
	}
	public void visitGuard(GuardController controller) {
		visitModelElement(controller);
	}
	public void visitInteraction(InteractionController controller) {
		visitModelElement(controller);
	}
	public void visitInterface(InterfaceController controller) {
		visitClassifier(controller);
	}
	public void visitLink(LinkController controller) {
		visitModelElement(controller);
	}
	public void visitLinkEnd(LinkEndController controller) {
		visitModelElement(controller);
	}
	public void visitMessage(MessageController controller) {
		visitModelElement(controller);
	}
	public void visitMethod(MethodController controller) {
		visitBehavioralFeature(controller);
	}
	public void visitModel(ModelController controller) {
		// visitModel → visitPackage → visitNamespace → visitModelElement.
		visitPackage(controller);
	}
	public void visitNode(NodeController controller) {
		visitClassifier(controller);
	}
	public void visitObject(ObjectController controller) {
		visitInstance(controller);
	}
	public void visitObjectFlowState(ObjectFlowStateController controller) {
		visitSimpleState(controller);
	}
	public void visitOperation(OperationController controller) {
		visitBehavioralFeature(controller);
	}
	public void visitPackage(PackageController controller) {
		visitNamespace(controller);
	}
	public void visitParameter(ParameterController controller) {
		visitModelElement(controller);
	}
	public void visitPatternOccurrence(PatternOccurrenceController controller) {
		visitModelElement(controller);
	}
	public void visitPatternParticipation(PatternParticipationController controller) {
		visitModelElement(controller);
	}
	public void visitPseudoState(PseudoStateController controller) {
		// A pseudo state goes to visitStateVertex, so visitState is not called for it.
		visitStateVertex(controller);
	}
	public void visitReception(ReceptionController controller) {
		visitBehavioralFeature(controller);
	}
	public void visitReturnAction(ReturnActionController controller) {
		visitAction(controller);
	}
	public void visitSendAction(SendActionController controller) {
		visitAction(controller);
	}
	public void visitSignal(SignalController controller) {
		visitClassifier(controller);
	}
	public void visitSignalEvent(SignalEventController controller) {
		visitEvent(controller);
	}
	public void visitSimpleState(SimpleStateController controller) {
		visitState(controller);
	}
	public void visitStateMachine(StateMachineController controller) {
		visitModelElement(controller);
	}
	public void visitStereotype(StereotypeController controller) {
		// A stereotype is visited as a generalizable element but not as a classifier.
		visitGeneralizableElement(controller);
	}
	public void visitSubsystem(SubsystemController controller) {
		// visitSubsystem → visitPackage → visitNamespace → visitModelElement, the same path as a
		// model.
		visitPackage(controller);
	}
	public void visitTaggedValue(TaggedValueController controller) {
		visitModelElement(controller);
	}
	public void visitTimeEvent(TimeEventController controller) {
		visitEvent(controller);
	}
	public void visitTransition(TransitionController controller) {
		visitModelElement(controller);
	}
	public void visitUninterpretedAction(UninterpretedActionController controller) {
		visitAction(controller);
	}
	public void visitUseCase(UseCaseController controller) {
		// visitUseCase → visitClass → visitClassifier → visitGeneralizableElement →
		// visitModelElement.
		visitClass(controller);
	}

	// the kinds: abstract metaclasses, up to the root ModelElement

	protected void visitAction(ActionController controller) {
		// The kind methods are protected, so callers outside the package and subclasses start from
		// a public concrete visit method.
		visitModelElement(controller);
	}
	protected void visitBehavioralFeature(BehavioralFeatureController controller) {
		visitFeature(controller);
	}
	protected void visitClassifier(ClassifierController controller) {
		// The shared classifier step; association and stereotype chains join only one step later.
		visitGeneralizableElement(controller);
	}
	protected void visitEvent(EventController controller) {
		visitModelElement(controller);
	}
	protected void visitFeature(FeatureController controller) {
		visitModelElement(controller);
	}
	protected void visitGeneralizableElement(GeneralizableController controller) {
		visitModelElement(controller);
	}
	protected void visitInstance(InstanceController controller) {
		visitModelElement(controller);
	}
	protected void visitNamespace(NamespaceController controller) {
		visitModelElement(controller);
	}
	protected void visitState(StateController controller) {
		// visitState → visitStateVertex, where the pseudo state chain joins.
		visitStateVertex(controller);
	}
	protected void visitStateVertex(StateVertexController controller) {
		visitModelElement(controller);
	}
	protected void visitStructuralFeature(StructuralFeatureController controller) {
		visitFeature(controller);
	}
	protected void visitViewElement(ViewElement controller) {
		// Ends the diagram chain; a diagram is never visited as a classifier or namespace.
		visitModelElement(controller);
	}

	/**
	 * Root of every chain; does nothing.
	 */
	protected void visitModelElement(Controller controller) {
	}
}
