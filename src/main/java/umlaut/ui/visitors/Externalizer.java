/*
 * Serializes controller attributes as text lines through a chain of visit methods. Each public
 * visit method calls a more general visit method, and every level calls exportAttribute for the
 * attributes its kind owns. exportAttribute reads each attribute by its name in
 * AttributeList.names and skips it when the controller returns null. Otherwise it prints one
 * quoted SET line through UmlautOutputFilter. Each visit writes only the lines of the single
 * controller it is given.
 */
package umlaut.ui.visitors;

import umlaut.ui.controllers.ActionController;
import umlaut.ui.controllers.ActionSequenceController;
import umlaut.ui.controllers.ActionStateController;
import umlaut.ui.controllers.ActorController;
import umlaut.ui.controllers.ArgumentController;
import umlaut.ui.controllers.AssociationController;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.BehavioralFeatureController;
import umlaut.ui.controllers.CallActionController;
import umlaut.ui.controllers.CallEventController;
import umlaut.ui.controllers.ChangeEventController;
import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.CollaborationController;
import umlaut.ui.controllers.CommentController;
import umlaut.ui.controllers.ComponentController;
import umlaut.ui.controllers.CompositeStateController;
import umlaut.ui.controllers.ConstraintController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.CreateActionController;
import umlaut.ui.controllers.DependencyController;
import umlaut.ui.controllers.DestroyActionController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.ElementOwnershipController;
import umlaut.ui.controllers.EventController;
import umlaut.ui.controllers.FeatureController;
import umlaut.ui.controllers.GeneralizableController;
import umlaut.ui.controllers.GeneralizationController;
import umlaut.ui.controllers.GuardController;
import umlaut.ui.controllers.InstanceController;
import umlaut.ui.controllers.InterfaceController;
import umlaut.ui.controllers.MessageController;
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
import umlaut.ui.interpreter.AttributeList;
import umlaut.ui.interpreter.StringEscaper;
import umlaut.ui.interpreter.UmlautOutputFilter;

/**
 * Writes each controller's set attributes as SET lines. Each visit method first calls the method
 * for its parent kind, so NAME comes first and the most specific kind's attributes come last.
 */
public class Externalizer extends DefaultVisitor {
	private static StringEscaper enquoter = new StringEscaper();
	/**
	 * Writes one attribute for one controller, or nothing when the attribute is unset. For
	 * example, a controller whose NAME is set produces SET, its external id, NAME, and the escaped
	 * value in double quotes. An empty but non-null value is still written, because only null is
	 * skipped.
	 */
	public static void exportAttribute(Controller c, int attrId) {
		// c.get is keyed by the name string taken from AttributeList.names, not by attrId itself.
		String value = c.get(AttributeList.names[attrId]);
		if (value == null)
			return;  // attribute not set
		// The quotes are added after escaping, so they are not escaped themselves.
		value = '"' +StringEscaper.escapedString(value)+ '"';
		// Fields are separated by single spaces in the order keyword, external id, attribute name,
		// value.
		UmlautOutputFilter.println("SET " + c.getExternalId() + " " +
				AttributeList.names[attrId] + " " + value);
	}
	/**
	 * Every action kind routes here. Order: NAME, then RECURRENCE, SCRIPT, TARGET, IS_ASYNCHRONOUS.
	 */
	protected void visitAction(ActionController controller) {
		visitModelElement(controller);
		// Each of the four is checked on its own, so any subset may appear, always in this
		// relative order.
		exportAttribute(controller,AttributeList.RECURRENCE);
		exportAttribute(controller,AttributeList.SCRIPT);
		exportAttribute(controller,AttributeList.TARGET);
		exportAttribute(controller,AttributeList.IS_ASYNCHRONOUS);
	}
	/**
	 * Action sequences and call, create, destroy, return, send and uninterpreted actions add
	 * nothing beyond visitAction.
	 */
	public void visitActionSequence(ActionSequenceController controller) {
		visitAction(controller);
	}
	/**
	 * Action states and object flow states write only NAME, since the simple state, state and
	 * state vertex levels add no attributes.
	 */
	public void visitActionState(ActionStateController controller) {
		visitSimpleState(controller);
	}
	public void visitActor(ActorController controller) {
		visitClassifier(controller);
	}
	public void visitArgument(ArgumentController controller) {
		visitModelElement(controller);
		exportAttribute(controller,AttributeList.VALUE);
	}
	/**
	 * Associations write NAME, IS_ABSTRACT, IS_ROOT and IS_LEAF, the same lines a classifier
	 * writes.
	 */
	public void visitAssociation(AssociationController controller) {
		visitGeneralizableElement(controller);
	}
	/**
	 * Writes the same CHANGEABILITY, MULTIPLICITY and TARGET_SCOPE as a structural feature, plus
	 * AGGREGATION, IS_NAVIGABLE and ORDERING, without going through visitFeature.
	 */
	public void visitAssociationEnd(AssociationEndController controller) {
		visitModelElement(controller);
		// IS_NAVIGABLE and ORDERING sit between CHANGEABILITY and MULTIPLICITY here, so the shared
		// attributes appear in a different order than in visitStructuralFeature.
		exportAttribute(controller,AttributeList.AGGREGATION);
		exportAttribute(controller,AttributeList.CHANGEABILITY);
		exportAttribute(controller,AttributeList.IS_NAVIGABLE);
		exportAttribute(controller,AttributeList.ORDERING);
		// Example: an end with only NAME and MULTIPLICITY set yields exactly two SET lines, NAME
		// first.
		exportAttribute(controller,AttributeList.MULTIPLICITY);
		exportAttribute(controller,AttributeList.TARGET_SCOPE);
	}
	/**
	 * Full order: NAME, OWNER_SCOPE, VISIBILITY, CHANGEABILITY, MULTIPLICITY, TARGET_SCOPE,
	 * INITIAL_VALUE.
	 */
	public void visitAttribute(AttributeController controller) {
		visitStructuralFeature(controller);
		exportAttribute(controller,AttributeList.INITIAL_VALUE);
	}
	protected void visitBehavioralFeature(BehavioralFeatureController controller) {
		// Within this class only visitOperation reaches this level, so IS_QUERY comes after the
		// feature's lines and before the operation's own lines.
		visitFeature(controller);
		exportAttribute(controller,AttributeList.IS_QUERY);
	}
	public void visitCallAction(CallActionController controller) {
		visitAction(controller);
	}
	public void visitCallEvent(CallEventController controller) {
		// Call and signal events write only NAME; change and time events add one attribute each.
		visitEvent(controller);
	}
	public void visitChangeEvent(ChangeEventController controller) {
		visitEvent(controller);
		exportAttribute(controller,AttributeList.CHANGE_EXPRESSION);
	}
	public void visitCollaboration(CollaborationController controller) {
		// Collaborations, like packages, get NAME through visitNamespace, which adds nothing
		// itself.
		visitNamespace(controller);
	}
	/**
	 * Comments and constraints both write BODY.
	 */
	public void visitComment(CommentController controller) {
		visitModelElement(controller);
		exportAttribute(controller,AttributeList.BODY);
	}
	public void visitComponent(ComponentController controller) {
		visitClassifier(controller);
	}
	/**
	 * The state levels add nothing, so the order is NAME, IS_CONCURRENT, IS_REGION.
	 */
	public void visitCompositeState(CompositeStateController controller) {
		visitState(controller);
		// Example: a composite state with only IS_CONCURRENT set writes that single line; if it
		// also has a name, NAME comes first.
		exportAttribute(controller,AttributeList.IS_CONCURRENT);
		exportAttribute(controller,AttributeList.IS_REGION);
	}
	public void visitConstraint(ConstraintController controller) {
		visitModelElement(controller);
		exportAttribute(controller,AttributeList.BODY);
	}
	public void visitClass(ClassController controller) {
		visitClassifier(controller);
		// IS_ACTIVE is the last line for a class. Example: a class with NAME, IS_ABSTRACT and
		// IS_ACTIVE set writes those three in that order and skips the unset IS_ROOT and IS_LEAF.
		exportAttribute(controller,AttributeList.IS_ACTIVE);
	}
	protected void visitClassifier(ClassifierController controller) {
		// Classifiers add no attributes of their own; actors, components, interfaces, nodes, use
		// cases and classes all pass through here.
		visitGeneralizableElement(controller);
	}
	public void visitCreateAction(CreateActionController controller) {
		visitAction(controller);
	}
	public void visitDependency(DependencyController controller) {
		visitModelElement(controller);
		exportAttribute(controller,AttributeList.DESCRIPTION);
	}
	public void visitDestroyAction(DestroyActionController controller) {
		visitAction(controller);
	}
	/**
	 * Diagrams, parameters and pseudo-states all write KIND.
	 */
	public void visitDiagram(DiagramController controller) {
		// Diagrams reach NAME through visitViewElement before writing KIND.
		visitViewElement(controller);
		exportAttribute(controller,AttributeList.KIND);
	}
	/**
	 * Skips visitModelElement, so only VISIBILITY is written. visitFeature also writes VISIBILITY.
	 */
	public void visitElementOwnership(ElementOwnershipController controller) {
		exportAttribute(controller,AttributeList.VISIBILITY);
	}
	public void visitEvent(EventController controller) {
		// Shared by every event kind and adds no attributes itself.
		visitModelElement(controller);
	}
	/**
	 * Shared by attributes and operations: OWNER_SCOPE and VISIBILITY follow NAME.
	 */
	protected void visitFeature(FeatureController controller) {
		visitModelElement(controller);
		exportAttribute(controller,AttributeList.OWNER_SCOPE);
		exportAttribute(controller,AttributeList.VISIBILITY);
	}
	/**
	 * Reached by classifiers, associations, signals and stereotypes. IS_ROOT is written before
	 * IS_LEAF.
	 */
	protected void visitGeneralizableElement(GeneralizableController controller) {
		visitModelElement(controller);
		// Any kind built on this level writes its own attributes only after all three of these
		// flags.
		exportAttribute(controller,AttributeList.IS_ABSTRACT);
		exportAttribute(controller,AttributeList.IS_ROOT);
		exportAttribute(controller,AttributeList.IS_LEAF);
	}
	public void visitGeneralization(GeneralizationController controller) {
		visitModelElement(controller);
		exportAttribute(controller,AttributeList.DISCRIMINATOR);
	}
	public void visitGuard(GuardController controller) {
		visitModelElement(controller);
		exportAttribute(controller,AttributeList.EXPRESSION);
	}
	public void visitInstance(InstanceController controller) {
		// Objects route through here, so an object writes only its NAME.
		visitModelElement(controller);
	}
	public void visitInterface(InterfaceController controller) {
		visitClassifier(controller);
	}
	public void visitMessage(MessageController controller) {
		// Messages and pattern occurrences write only NAME.
		visitModelElement(controller);
	}
	public void visitModel(ModelController controller) {
		// Models and subsystems go from package to namespace to model element, so they write only
		// NAME.
		visitPackage(controller);
	}
	/**
	 * Root of every chain except element ownership and pattern participation. Writes NAME
	 * only.
	 */
	protected void visitModelElement(Controller controller) {
		exportAttribute(controller,AttributeList.NAME);
	}
	protected void visitNamespace(NamespaceController controller) {
		visitModelElement(controller);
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
	/**
	 * Full order: NAME, OWNER_SCOPE, VISIBILITY, IS_QUERY, CONCURRENCY, IS_POLYMORPHIC,
	 * SPECIFICATION.
	 */
	public void visitOperation(OperationController controller) {
		visitBehavioralFeature(controller);
		exportAttribute(controller,AttributeList.CONCURRENCY);
		exportAttribute(controller,AttributeList.IS_POLYMORPHIC);
		exportAttribute(controller,AttributeList.SPECIFICATION);
	}
	public void visitPackage(PackageController controller) {
		visitNamespace(controller);
	}
	public void visitParameter(ParameterController controller) {
		// Order: NAME, then DEFAULT_VALUE, then KIND.
		visitModelElement(controller);
		exportAttribute(controller,AttributeList.DEFAULT_VALUE);
		exportAttribute(controller,AttributeList.KIND);
	}
	public void visitPatternOccurrence(PatternOccurrenceController controller) {
		visitModelElement(controller);
	}
	/**
	 * Like visitElementOwnership, this skips visitModelElement, so only ROLENAME is written.
	 */
	public void visitPatternParticipation(PatternParticipationController controller) {
		exportAttribute(controller,AttributeList.ROLENAME);
	}
	public void visitPseudoState(PseudoStateController controller) {
		visitStateVertex(controller);
		exportAttribute(controller,AttributeList.KIND);
	}
	public void visitReturnAction(ReturnActionController controller) {
		visitAction(controller);
	}
	public void visitSendAction(SendActionController controller) {
		visitAction(controller);
	}
	public void visitSignal(SignalController controller) {
		// Signals go straight to visitGeneralizableElement instead of visitClassifier; the output
		// is the same, because visitClassifier adds nothing.
		visitGeneralizableElement(controller);
	}
	public void visitSignalEvent(SignalEventController controller) {
		visitEvent(controller);
	}
	public void visitSimpleState(SimpleStateController controller) {
		visitState(controller);
	}
	protected void visitState(StateController controller) {
		visitStateVertex(controller);
	}
	public void visitStateMachine(StateMachineController controller) {
		// State machines and transitions write only NAME.
		visitModelElement(controller);
	}
	protected void visitStateVertex(StateVertexController controller) {
		visitModelElement(controller);
	}
	/**
	 * Order: NAME, IS_ABSTRACT, IS_ROOT, IS_LEAF, then ICON before BASE_CLASS.
	 */
	public void visitStereotype(StereotypeController controller) {
		visitGeneralizableElement(controller);
		exportAttribute(controller,AttributeList.ICON);
		exportAttribute(controller,AttributeList.BASE_CLASS);
	}
	/**
	 * Writes the same CHANGEABILITY, MULTIPLICITY and TARGET_SCOPE as visitAssociationEnd, after
	 * the feature's OWNER_SCOPE and VISIBILITY.
	 */
	protected void visitStructuralFeature(StructuralFeatureController controller) {
		visitFeature(controller);
		// Example: an attribute with only NAME, VISIBILITY and MULTIPLICITY set writes those three
		// lines in that order, followed by INITIAL_VALUE only if that is set.
		exportAttribute(controller,AttributeList.CHANGEABILITY);
		exportAttribute(controller,AttributeList.MULTIPLICITY);
		exportAttribute(controller,AttributeList.TARGET_SCOPE);
	}
	public void visitSubsystem(SubsystemController controller) {
		visitPackage(controller);
	}
	/**
	 * Order: NAME, TAG, VALUE. Arguments also write VALUE.
	 */
	public void visitTaggedValue(TaggedValueController controller) {
		visitModelElement(controller);
		exportAttribute(controller,AttributeList.TAG);
		exportAttribute(controller,AttributeList.VALUE);
	}
	public void visitTimeEvent(TimeEventController controller) {
		visitEvent(controller);
		exportAttribute(controller,AttributeList.DURATION);
	}
	public void visitTransition(TransitionController controller) {
		visitModelElement(controller);
	}
	public void visitUninterpretedAction(UninterpretedActionController controller) {
		visitAction(controller);
	}
	public void visitUseCase(UseCaseController controller) {
		visitClassifier(controller);
	}
	public void visitViewElement(ViewElement controller) {
		// Public, unlike intermediate levels such as visitNamespace and visitState, and it adds
		// nothing beyond NAME.
		visitModelElement(controller);
	}
}
