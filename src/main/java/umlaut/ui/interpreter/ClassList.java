/*
 * Fixed integer indexes for each kind of model element, with two string tables indexed by them.
 * The constants form a chain from ACTION at 0 to PATTERN_PARTICIPATION at 94, each one more than
 * the previous, and both names and umlNames hold 95 entries in that same order. Externalizable
 * prints "NEW " + names[getClassId()] + " " + id for each controller it registers, and
 * Interpreter.load recognises lines starting with "NEW UML_MODEL", so the names entries are part
 * of that text format. ClassMethodsPanel implements this interface to use OPERATION by its simple
 * name.
 */
package umlaut.ui.interpreter;

////////////////////////////////////////////////////////////////////////////
//
//  ClassList: Model classes have an associated index.
//        This interface provides index values for each model class.
//
////////////////////////////////////////////////////////////////////////////

public interface ClassList {

	/**
	 * Base of the chain: each constant below is its predecessor plus one, so inserting or deleting
	 * one renumbers everything after it, and both arrays must be edited at the same position.
	 * These values overlap those of AttributeList, which also starts at 0, so a kind index and an
	 * attribute index must not be mixed.
	 */
	public static final int ACTION = 0;
	public static final int ACTION_SEQUENCE = ACTION + 1;
	public static final int ACTION_STATE = ACTION_SEQUENCE + 1;
	public static final int ACTIVITY_MODEL = ACTION_STATE + 1;
	public static final int ACTIVITY_STATE = ACTIVITY_MODEL + 1;
	public static final int ARGUMENT = ACTIVITY_STATE + 1;
	public static final int ASSOCIATION = ARGUMENT + 1;
	public static final int ASSOCIATION_CLASS = ASSOCIATION + 1;
	public static final int ASSOCIATION_END = ASSOCIATION_CLASS + 1;
	public static final int ASSOCIATION_END_ROLE = ASSOCIATION_END + 1;
	public static final int ASSOCIATION_ROLE = ASSOCIATION_END_ROLE + 1;
	public static final int ATTRIBUTE = ASSOCIATION_ROLE + 1;
	public static final int ATTRIBUTE_LINK = ATTRIBUTE + 1;
	public static final int BEHAVIORAL_FEATURE = ATTRIBUTE_LINK + 1;
	public static final int BINDING = BEHAVIORAL_FEATURE + 1;
	public static final int CALL_ACTION = BINDING + 1;
	public static final int CALL_EVENT = CALL_ACTION + 1;
	public static final int CHANGE_EVENT = CALL_EVENT + 1;
	/**
	 * CLASS is 18; names[18] is "UML_CLASS" and umlNames[18] is "Class".
	 */
	public static final int CLASS = CHANGE_EVENT + 1;
	public static final int CLASS_DIAGRAM = CLASS + 1;
	public static final int CLASSIFIER = CLASS_DIAGRAM + 1;
	public static final int CLASSIFIER_IN_STATE = CLASSIFIER + 1;
	public static final int CLASSIFIER_ROLE = CLASSIFIER_IN_STATE + 1;
	public static final int COLLABORATION = CLASSIFIER_ROLE + 1;
	public static final int COMMENT = COLLABORATION + 1;
	public static final int COMPONENT = COMMENT + 1;
	public static final int COMPOSITE_STATE = COMPONENT + 1;
	public static final int CONSTRAINT = COMPOSITE_STATE + 1;
	public static final int CREATE_ACTION = CONSTRAINT + 1;
	public static final int DATA_TYPE = CREATE_ACTION + 1;
	public static final int DATA_VALUE = DATA_TYPE + 1;
	public static final int DEPENDENCY = DATA_VALUE + 1;
	public static final int DESTROY_ACTION = DEPENDENCY + 1;
	public static final int ELEMENT_OWNERSHIP = DESTROY_ACTION + 1;
	public static final int ELEMENT_REFERENCE = ELEMENT_OWNERSHIP + 1;
	public static final int ENUMERATION = ELEMENT_REFERENCE + 1;
	public static final int ENUMERATION_LITERAL = ENUMERATION + 1;
	public static final int EVENT = ENUMERATION_LITERAL + 1;
	public static final int EXCEPTION = EVENT + 1;
	public static final int FEATURE = EXCEPTION + 1;
	public static final int GENERALIZABLE_ELEMENT = FEATURE + 1;
	public static final int GENERALIZATION = GENERALIZABLE_ELEMENT + 1;
	public static final int GUARD = GENERALIZATION + 1;
	public static final int INSTANCE = GUARD + 1;
	public static final int INTERACTION = INSTANCE + 1;
	public static final int INTERFACE = INTERACTION + 1;
	public static final int LINK = INTERFACE + 1;
	public static final int LINK_END = LINK + 1;
	public static final int LINK_OBJECT = LINK_END + 1;
	public static final int LOCAL_INVOCATION = LINK_OBJECT + 1;
	public static final int MESSAGE = LOCAL_INVOCATION + 1;
	public static final int MESSAGE_INSTANCE = MESSAGE + 1;
	public static final int METHOD = MESSAGE_INSTANCE + 1;
	/**
	 * MODEL is 53, giving names[53] = "UML_MODEL". Externalizable therefore writes a model as NEW
	 * UML_MODEL followed by its id, and Interpreter.load takes the id from character 14 onward,
	 * just past the 14-character prefix "NEW UML_MODEL ".
	 */
	public static final int MODEL = METHOD + 1;
	public static final int MODEL_ELEMENT = MODEL + 1;
	public static final int NAMESPACE = MODEL_ELEMENT + 1;
	public static final int NODE = NAMESPACE + 1;
	public static final int OBJECT = NODE + 1;
	public static final int OBJECT_FLOW_STATE = OBJECT + 1;
	/**
	 * OPERATION is 59; it is the kind that ClassMethodsPanel's list editor passes to
	 * Repository.createModelElement when it adds an operation.
	 */
	public static final int OPERATION = OBJECT_FLOW_STATE + 1;
	public static final int PACKAGE = OPERATION + 1;
	public static final int PARAMETER = PACKAGE + 1;
	public static final int PARTITION = PARAMETER + 1;
	public static final int PRIMITIVE = PARTITION + 1;
	public static final int PSEUDO_STATE = PRIMITIVE + 1;
	public static final int RECEPTION = PSEUDO_STATE + 1;
	public static final int REFINEMENT = RECEPTION + 1;
	public static final int REQUEST = REFINEMENT + 1;
	public static final int RETURN_ACTION = REQUEST + 1;
	public static final int SEND_ACTION = RETURN_ACTION + 1;
	public static final int SIGNAL = SEND_ACTION + 1;
	public static final int SIGNAL_EVENT = SIGNAL + 1;
	public static final int SIMPLE_STATE = SIGNAL_EVENT + 1;
	public static final int STATE = SIMPLE_STATE + 1;
	public static final int STATE_MACHINE = STATE + 1;
	public static final int STATE_VERTEX = STATE_MACHINE + 1;
	public static final int STEREOTYPE = STATE_VERTEX + 1;
	public static final int STRUCTURAL_FEATURE = STEREOTYPE + 1;
	public static final int SUBMACHINE_STATE = STRUCTURAL_FEATURE + 1;
	public static final int SUBSYSTEM = SUBMACHINE_STATE + 1;
	public static final int TAGGED_VALUE = SUBSYSTEM + 1;
	public static final int TERMINATE_ACTION = TAGGED_VALUE + 1;
	public static final int TIME_EVENT = TERMINATE_ACTION + 1;
	public static final int TRACE = TIME_EVENT + 1;
	public static final int TRANSITION = TRACE + 1;
	public static final int UNINTERPRETED_ACTION = TRANSITION + 1;
	public static final int USAGE = UNINTERPRETED_ACTION + 1;
	public static final int USE_CASE = USAGE + 1;
	public static final int USE_CASE_INSTANCE = USE_CASE + 1;
	public static final int VIEW_ELEMENT = USE_CASE_INSTANCE + 1;
	/**
	 * From here on the order is no longer alphabetical: ACTOR through PATTERN_PARTICIPATION follow
	 * VIEW_ELEMENT (89) and take indexes 90 to 94. Both arrays list these kinds at the end, in the
	 * same order.
	 */
	public static final int ACTOR = VIEW_ELEMENT + 1;
	public static final int DIAGRAM = ACTOR + 1;
	public static final int GRAPHIC_ELEMENT = DIAGRAM + 1;
	public static final int PATTERN_OCCURRENCE = GRAPHIC_ELEMENT + 1;
	/**
	 * Last link in the chain at 94; a kind appended after it would take 95, and LAST_ELEMENT would
	 * have to move to it.
	 */
	public static final int PATTERN_PARTICIPATION = PATTERN_OCCURRENCE + 1;
	
	/**
	 * Equals 94, the highest index, so an array covering every kind needs LAST_ELEMENT + 1 = 95
	 * slots.
	 */
	public final static int LAST_ELEMENT = PATTERN_PARTICIPATION;

	/**
	 * Names used in the text format: each entry is "UML_" plus the constant's name, placed at the
	 * constant's index. The field is implicitly public static final, so the reference is fixed but
	 * its entries are not.
	 */
	static String names[] = { "UML_ACTION", "UML_ACTION_SEQUENCE",
			"UML_ACTION_STATE", "UML_ACTIVITY_MODEL", "UML_ACTIVITY_STATE",
			"UML_ARGUMENT", "UML_ASSOCIATION", "UML_ASSOCIATION_CLASS",
			"UML_ASSOCIATION_END", "UML_ASSOCIATION_END_ROLE",
			"UML_ASSOCIATION_ROLE", "UML_ATTRIBUTE", "UML_ATTRIBUTE_LINK",
			"UML_BEHAVIORAL_FEATURE", "UML_BINDING", "UML_CALL_ACTION",
			"UML_CALL_EVENT", "UML_CHANGE_EVENT", "UML_CLASS",
			"UML_CLASS_DIAGRAM", "UML_CLASSIFIER", "UML_CLASSIFIER_IN_STATE",
			"UML_CLASSIFIER_ROLE", "UML_COLLABORATION", "UML_COMMENT",
			"UML_COMPONENT", "UML_COMPOSITE_STATE", "UML_CONSTRAINT",
			"UML_CREATE_ACTION", "UML_DATA_TYPE", "UML_DATA_VALUE",
			"UML_DEPENDENCY", "UML_DESTROY_ACTION", "UML_ELEMENT_OWNERSHIP",
			"UML_ELEMENT_REFERENCE", "UML_ENUMERATION",
			"UML_ENUMERATION_LITERAL", "UML_EVENT", "UML_EXCEPTION",
			"UML_FEATURE", "UML_GENERALIZABLE_ELEMENT",
			"UML_GENERALIZATION", "UML_GUARD", "UML_INSTANCE",
			"UML_INTERACTION", "UML_INTERFACE", "UML_LINK", "UML_LINK_END",
			"UML_LINK_OBJECT", "UML_LOCAL_INVOCATION",
			"UML_MESSAGE", "UML_MESSAGE_INSTANCE", "UML_METHOD",
			"UML_MODEL", "UML_MODEL_ELEMENT", "UML_NAMESPACE", "UML_NODE",
			"UML_OBJECT", "UML_OBJECT_FLOW_STATE", "UML_OPERATION",
			"UML_PACKAGE", "UML_PARAMETER", "UML_PARTITION", "UML_PRIMITIVE",
			"UML_PSEUDO_STATE", "UML_RECEPTION", "UML_REFINEMENT",
			"UML_REQUEST", "UML_RETURN_ACTION", "UML_SEND_ACTION",
			"UML_SIGNAL", "UML_SIGNAL_EVENT", "UML_SIMPLE_STATE",
			"UML_STATE", "UML_STATE_MACHINE", "UML_STATE_VERTEX",
			"UML_STEREOTYPE", "UML_STRUCTURAL_FEATURE", "UML_SUBMACHINE_STATE",
			"UML_SUBSYSTEM", "UML_TAGGED_VALUE", "UML_TERMINATE_ACTION",
			"UML_TIME_EVENT", "UML_TRACE", "UML_TRANSITION",
			"UML_UNINTERPRETED_ACTION", "UML_USAGE", "UML_USE_CASE",
			"UML_USE_CASE_INSTANCE", "UML_VIEW_ELEMENT", "UML_ACTOR",
			"UML_DIAGRAM", "UML_GRAPHIC_ELEMENT", "UML_PATTERN_OCCURRENCE",
			"UML_PATTERN_PARTICIPATION"
	};

	/**
	 * Mixed-case names without the prefix, in the same index order; for example umlNames[59] is
	 * "Operation". They can't all be derived mechanically from the constant names, since index 40
	 * (GENERALIZABLE_ELEMENT) holds "Generalizable". Like every interface field, this is
	 * implicitly static, so it is one shared array.
	 */
	String[] umlNames = {
			"Action", 
			"ActionSequence",
			"ActionState", 
			"ActivityModel", 
			"ActivityState",
			"Argument", 
			"Association", 
			"AssociationClass",                        
			"AssociationEnd", 
			"AssociationEndRole",
			"AssociationRole",
			"Attribute", 
			"AttributeLink",
			"BehavioralFeature", 
			"Binding", 
			"CallAction",
			"CallEvent",
			"ChangeEvent", 
			"Class", 
			"ClassDiagram", 
			"Classifier",
			"ClassifierInState", 
			"ClassifierRole", 
			"Collaboration",
			"Comment", 
			"Component", 
			"CompositeState", 
			"Constraint", 
			"CreateAction", 
			"DataType", 
			"DataValue", 
			"Dependency",
			"DestroyAction", 
			"ElementOwnership", 
			"ElementReference",
			"Enumeration", 
			"EnumerationLiteral", 
			"Event", 
			"Exception",
			"Feature",
			"Generalizable",
			"Generalization", 
			"Guard", 
			"Instance", 
			"Interaction",
			"Interface",
			"Link", 
			"LinkEnd", 
			"LinkObject", 
			"LocalInvocation", 
			"Message", 
			"MessageInstance", 
			"Method", 
			"Model", 
			"ModelElement",
			"Namespace",
			"Node", 
			"Object", 
			"ObjectFlowState", 
			"Operation", 
			"Package", 
			"Parameter", 
			"Partition", 
			"Primitive", 
			"PseudoState",
			"Reception", 
			"Refinement",
			"Request", 
			"ReturnAction", 
			"SendAction", 
			"Signal", 
			"SignalEvent", 
			"SimpleState", 
			"State", 
			"StateMachine",
			"StateVertex",
			"Stereotype", 
			"StructuralFeature", 
			"SubmachineState", 
			"Subsystem", 
			"TaggedValue", 
			"TerminateAction", 
			"TimeEvent", 
			"Trace", 
			"Transition", 
			"UninterpretedAction", 
			"Usage", 
			"UseCase", 
			"UseCaseInstance", 
			"ViewElement", 
			"Actor", 
			"Diagram", 
			"GraphicElement", 
			"PatternOccurrence", 
			"PatternParticipation" 
	};
	
}
