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
 * for its parent kind, so index 30 comes first and the most specific kind's indexes come last.
 */
public class Externalizer extends DefaultVisitor {
	private static StringEscaper enquoter = new StringEscaper();
	/**
	 * attrId indexes AttributeList.names, so an index outside that array throws
	 * ArrayIndexOutOfBoundsException. A null value emits nothing. For example, external id E, name
	 * N and value v give the line: SET E N "v".
	 */
	public static void exportAttribute(Controller c, int attrId) {
		String value = c.get(AttributeList.names[attrId]);
		if (value == null)
			return;  // attribute not set
		// The value is escaped before the quotes are added, so the enclosing quotes are never
		// escaped themselves.
		value = '"' +StringEscaper.escapedString(value)+ '"';
		UmlautOutputFilter.println("SET " + c.getExternalId() + " " +
				AttributeList.names[attrId] + " " + value);
	}
	/**
	 * Every action kind routes here. Order: 30, then 32, 33, 36, 16.
	 */
	protected void visitAction(ActionController controller) {
		visitModelElement(controller);
		exportAttribute(controller,32);
		exportAttribute(controller,33);
		exportAttribute(controller,36);
		exportAttribute(controller,16);
	}
	public void visitActionSequence(ActionSequenceController controller) {
		visitAction(controller);
	}
	public void visitActionState(ActionStateController controller) {
		visitSimpleState(controller);
	}
	public void visitActor(ActorController controller) {
		visitClassifier(controller);
	}
	public void visitArgument(ArgumentController controller) {
		visitModelElement(controller);
		exportAttribute(controller,38);
	}
	public void visitAssociation(AssociationController controller) {
		visitGeneralizableElement(controller);
	}
	/**
	 * Writes the same 5, 29 and 37 as a structural feature, plus 0, 21 and 22, without going
	 * through visitFeature.
	 */
	public void visitAssociationEnd(AssociationEndController controller) {
		visitModelElement(controller);
		exportAttribute(controller,0);
		exportAttribute(controller,5);
		exportAttribute(controller,21);
		exportAttribute(controller,22);
		exportAttribute(controller,29);
		exportAttribute(controller,37);
	}
	/**
	 * Full order: 30, 31, 39, 5, 29, 37, 13.
	 */
	public void visitAttribute(AttributeController controller) {
		visitStructuralFeature(controller);
		exportAttribute(controller,13);
	}
	protected void visitBehavioralFeature(BehavioralFeatureController controller) {
		visitFeature(controller);
		exportAttribute(controller,24);
	}
	public void visitCallAction(CallActionController controller) {
		visitAction(controller);
	}
	public void visitCallEvent(CallEventController controller) {
		visitEvent(controller);
	}
	public void visitChangeEvent(ChangeEventController controller) {
		visitEvent(controller);
		exportAttribute(controller,4);
	}
	public void visitCollaboration(CollaborationController controller) {
		visitNamespace(controller);
	}
	/**
	 * Comments and constraints both write index 3.
	 */
	public void visitComment(CommentController controller) {
		visitModelElement(controller);
		exportAttribute(controller,3);
	}
	public void visitComponent(ComponentController controller) {
		visitClassifier(controller);
	}
	/**
	 * The state levels add nothing, so the order is 30, 17, 25.
	 */
	public void visitCompositeState(CompositeStateController controller) {
		visitState(controller);
		exportAttribute(controller,17);
		exportAttribute(controller,25);
	}
	public void visitConstraint(ConstraintController controller) {
		visitModelElement(controller);
		exportAttribute(controller,3);
	}
	public void visitClass(ClassController controller) {
		visitClassifier(controller);
		exportAttribute(controller,15);
	}
	protected void visitClassifier(ClassifierController controller) {
		visitGeneralizableElement(controller);
	}
	public void visitCreateAction(CreateActionController controller) {
		visitAction(controller);
	}
	public void visitDependency(DependencyController controller) {
		visitModelElement(controller);
		exportAttribute(controller,8);
	}
	public void visitDestroyAction(DestroyActionController controller) {
		visitAction(controller);
	}
	/**
	 * Diagrams, parameters and pseudo-states all write index 26 under the same name.
	 */
	public void visitDiagram(DiagramController controller) {
		visitViewElement(controller);
		exportAttribute(controller,26);
	}
	/**
	 * Skips visitModelElement, so only index 39 is written. visitFeature also writes 39.
	 */
	public void visitElementOwnership(ElementOwnershipController controller) {
		exportAttribute(controller,39);
	}
	public void visitEvent(EventController controller) {
		visitModelElement(controller);
	}
	/**
	 * Shared by attributes and operations: 31 and 39 follow index 30.
	 */
	protected void visitFeature(FeatureController controller) {
		visitModelElement(controller);
		exportAttribute(controller,31);
		exportAttribute(controller,39);
	}
	/**
	 * Reached by classifiers, associations, signals and stereotypes. Index 20 is written before
	 * 19.
	 */
	protected void visitGeneralizableElement(GeneralizableController controller) {
		visitModelElement(controller);
		exportAttribute(controller,14);
		exportAttribute(controller,20);
		exportAttribute(controller,19);
	}
	public void visitGeneralization(GeneralizationController controller) {
		visitModelElement(controller);
		exportAttribute(controller,9);
	}
	public void visitGuard(GuardController controller) {
		visitModelElement(controller);
		exportAttribute(controller,11);
	}
	public void visitInstance(InstanceController controller) {
		visitModelElement(controller);
	}
	public void visitInterface(InterfaceController controller) {
		visitClassifier(controller);
	}
	public void visitMessage(MessageController controller) {
		visitModelElement(controller);
	}
	public void visitModel(ModelController controller) {
		visitPackage(controller);
	}
	/**
	 * Root of every chain except element ownership and pattern participation. Writes index 30
	 * only.
	 */
	protected void visitModelElement(Controller controller) {
		exportAttribute(controller,30);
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
	 * Full order: 30, 31, 39, 24, 6, 23, 34.
	 */
	public void visitOperation(OperationController controller) {
		visitBehavioralFeature(controller);
		exportAttribute(controller,6);
		exportAttribute(controller,23);
		exportAttribute(controller,34);
	}
	public void visitPackage(PackageController controller) {
		visitNamespace(controller);
	}
	public void visitParameter(ParameterController controller) {
		visitModelElement(controller);
		exportAttribute(controller,7);
		exportAttribute(controller,26);
	}
	public void visitPatternOccurrence(PatternOccurrenceController controller) {
		visitModelElement(controller);
	}
	/**
	 * Like visitElementOwnership, this skips visitModelElement, so only index 46 is written.
	 */
	public void visitPatternParticipation(PatternParticipationController controller) {
		exportAttribute(controller,46);
	}
	public void visitPseudoState(PseudoStateController controller) {
		visitStateVertex(controller);
		exportAttribute(controller,26);
	}
	public void visitReturnAction(ReturnActionController controller) {
		visitAction(controller);
	}
	public void visitSendAction(SendActionController controller) {
		visitAction(controller);
	}
	public void visitSignal(SignalController controller) {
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
		visitModelElement(controller);
	}
	protected void visitStateVertex(StateVertexController controller) {
		visitModelElement(controller);
	}
	/**
	 * Order: 30, 14, 20, 19, then 12 before 2.
	 */
	public void visitStereotype(StereotypeController controller) {
		visitGeneralizableElement(controller);
		exportAttribute(controller,12);
		exportAttribute(controller,2);
	}
	/**
	 * Writes the same 5, 29 and 37 as visitAssociationEnd, after the feature's 31 and 39.
	 */
	protected void visitStructuralFeature(StructuralFeatureController controller) {
		visitFeature(controller);
		exportAttribute(controller,5);
		exportAttribute(controller,29);
		exportAttribute(controller,37);
	}
	public void visitSubsystem(SubsystemController controller) {
		visitPackage(controller);
	}
	/**
	 * Order: 30, 35, 38. Arguments also write 38.
	 */
	public void visitTaggedValue(TaggedValueController controller) {
		visitModelElement(controller);
		exportAttribute(controller,35);
		exportAttribute(controller,38);
	}
	public void visitTimeEvent(TimeEventController controller) {
		visitEvent(controller);
		exportAttribute(controller,10);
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
	/**
	 * Diagrams reach visitModelElement through here.
	 */
	public void visitViewElement(ViewElement controller) {
		visitModelElement(controller);
	}
}
