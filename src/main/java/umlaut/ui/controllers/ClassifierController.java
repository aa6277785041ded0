/*
 * Base controller for classifiers: its constructor builds one to-many association per
 * relationship, each naming a target controller class and a role string, and it keeps a separate
 * Vector of ClassProperty objects. Features of every kind share the single feature association;
 * getAttributes and getOperations filter it by runtime type, while the add and remove helpers
 * write into it and mark the controller changed. The getAll variants climb generalization links
 * recursively and concatenate results. Deletion is allowed only when the superclass agrees and no
 * association ends remain.
 */
package umlaut.ui.controllers;

import java.util.Enumeration;
import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public abstract class ClassifierController extends GeneralizableController {

	// *********************************************
	// Associations
	// *********************************************

	// The set of features directly declared by this classifier.
	public AssociationToMany feature;

	public AssociationToMany structuralFeature;
	public AssociationToMany parameter;

	// An interface realized by this classifier.
	public AssociationToMany specification;

	// An interface specifying the set of features to which a given classifier conforms.
	public AssociationToMany realization;

	// The association end defined for this classifier.
	public AssociationToMany associationEnd;

	// The association ends specified by this classifier.
	public AssociationToMany participant;

	public AssociationToMany instance;
	public AssociationToMany classifierInState;
	public AssociationToMany classifierRole;
	public AssociationToMany objectFlowState;
	public AssociationToMany collaboration;
	public AssociationToMany createAction;
 
	/**
	 * Subclasses shown here override this with their own ids, such as 21 and 22.
	 */
	public int getClassId() {
		return 20;
	}

	// **************************************************
	// Interface Controller
	// **************************************************

	/**
	 * Concrete classifiers are realized by using visitor on specific class
	 * controllers.
	 */
	public abstract void visit(NodeVisitor visitor);
	public abstract Object dispatch(Dispatcher visitor);

	// **************************************************
	// Interface Instance
	// **************************************************

	public boolean isDeletable() {
		// A classifier that any association end still uses as its type cannot be deleted, even
		// when the inherited checks pass.
		return super.isDeletable() && getAssociationEnds().isEmpty();
	}

	// **************************************************
	// Constructor
	// **************************************************

	public ClassifierController() {
		super();

		// Instanciating association respecting the controller hierarchy
		this.feature = new AssociationToMany(
			this, 
			"umlaut.ui.controllers.FeatureController",
			"owner");	
		
		// structuralFeature, parameter, associationEnd, classifierInState and objectFlowState all
		// use the role string type and differ only in their target class.
		this.structuralFeature = new AssociationToMany(
				this, 
				"umlaut.ui.controllers.StructuralFeatureController",
				"type");	
		
		this.parameter = new AssociationToMany(
				this, 
				"umlaut.ui.controllers.ParameterController",
				"type");
		
		// specification and realization both target ClassifierController and each uses the other's
		// name as its role string.
		this.specification = new AssociationToMany(
			this, 
			"umlaut.ui.controllers.ClassifierController",
			"realization");
		
		this.realization = new AssociationToMany(
			this, 
			"umlaut.ui.controllers.ClassifierController",
			"specification");	
	
		this.associationEnd = new AssociationToMany(
			this, 
			"umlaut.ui.controllers.AssociationEndController",
			"type");
		
		this.participant = new AssociationToMany(
				this, 
				"umlaut.ui.controllers.AssociationEndController",
				"specification");

		this.instance = new AssociationToMany(
				this, 
				"umlaut.ui.controllers.InstanceController",
			"classifier");

		this.classifierInState = new AssociationToMany(
				this, 
				"umlaut.ui.controllers.ClassifierInStateController",
				"type");
		
		this.classifierRole = new AssociationToMany(
				this, 
				"umlaut.ui.controllers.ClassifierRoleController",
				"base");
		
		this.objectFlowState = new AssociationToMany(
				this, 
				"umlaut.ui.controllers.ObjectFlowStateController",
				"type");
		
		this.collaboration = new AssociationToMany(
				this, 
				"umlaut.ui.controllers.CollaborationController",
				"representedClassifier");
		
		this.createAction = new AssociationToMany(
				this, 
				"umlaut.ui.controllers.CreateActionController",
				"instanciation");
		
		// Starts as an empty Vector so addProperty and removeProperty work on a new controller
		// without a prior setProperties call.
		this.properties = new Vector();
	}

	// **************************************************
	// Methods to process properties
	// **************************************************

	private Vector properties;
	
	public Vector getProperties(){
		return this.properties;
	}
	/**
	 * Replaces the list by reference, so later addProperty calls write into the caller's Vector;
	 * passing null makes addProperty and removeProperty throw a NullPointerException.
	 */
	public void setProperties(Vector properties){
		this.properties = properties;
		setChanged();
	}
	
	public void addProperty(ClassProperty property){
		properties.addElement(property);
		setChanged();
	}
	public void removeProperty(ClassProperty property){
		properties.removeElement(property);
		setChanged();
	}	
	
	// **************************************************
	// Methods to process CLASS features
	// **************************************************

	public Vector getAttributes() {
		// Builds a fresh Vector on each call, keeping feature order and only
		// StructuralFeatureController entries; for features [attribute a, operation f, attribute
		// b] the result is [a, b].
		Vector attributes = new Vector();
		Vector features = getFeatures();
		Object element;
		Enumeration enumeration = features.elements();
		while (enumeration.hasMoreElements()) {
			element = enumeration.nextElement();
			if (element instanceof StructuralFeatureController)
				attributes.addElement(element);
		}
		return attributes;
	}
	
	/**
	 * @return all ordinary attributes, included attributes of the parent classes
	 */	
	public Vector getAllAttributes() {
		// Starts from this classifier's own attributes, then appends each parent's full recursive
		// list in generalization order. Nothing is deduplicated: if A and B both specialize P and
		// C specializes A and B, P's attributes appear twice in C's result. Each generalization's
		// parent must be a ClassifierController or the cast throws.
		Vector allAttributes = getAttributes();		
		Vector generalizations = getGeneralizations();
		Vector parentAttributes;
		for (int i=0; i< generalizations.size(); i++){
			parentAttributes = ((ClassifierController)((GeneralizationController)generalizations.elementAt(i)).getParent()).getAllAttributes();
			for (int j=0; j<parentAttributes.size(); j++){
				allAttributes.addElement(parentAttributes.elementAt(j));
			}
		}
		return allAttributes;
	}	
	
	/**
	 * addAttribute, addFeature and addMethod all write into the same feature association; the
	 * typed getters separate the entries by class afterwards.
	 */
	public void addAttribute(AttributeController att){
		feature.addRhsObject(att);
		setChanged();
	}
	public void removeAttribute(AttributeController att){
		feature.removeRhsObject(att);
		setChanged();
	}	
	
	/**
	 * getAttributes and getOperations both read from this result, so they see attributes and
	 * operations mixed in one sequence.
	 */
	public Vector getFeatures(){
		return (Vector) feature.getRhsObjects();
	}
	public void addFeature(FeatureController att) {
		feature.addRhsObject(att);
		setChanged();
	}
	public void removeFeature(FeatureController att) {
		feature.removeRhsObject(att);
		setChanged();
	}
	
	public Vector getParticipants(){
		return (Vector) participant.getRhsObjects();
	}

	/**
	 * Mirrors getAttributes but keeps only OperationController entries, in feature order.
	 */
	public Vector getOperations() {

		Vector methods = new Vector();
		Object element;
		Vector features = getFeatures();		
		Enumeration enumeration = features.elements();
		while (enumeration.hasMoreElements()) {
			element = enumeration.nextElement();
			if (element instanceof OperationController)
				methods.addElement(element);
		}
		return methods;
	}
	
	public void addMethod(OperationController method) {
		feature.addRhsObject(method);
		setChanged();
	}
	public void removeMethod(OperationController method) {
		feature.removeRhsObject(method);
		setChanged();
	}
	
	// **************************************************
	// Methods to process relationships
	// **************************************************

	public Vector getAssociationEnds(){
	  return (Vector) associationEnd.getRhsObjects();
	}
	
	/**
	 * @return all associationEnds, included those of the parent classes
	 */	
	public Vector getAllAssociationEnds(){
		// Same recursive walk as getAllAttributes, over association ends: own ends come first,
		// each parent's ends follow with no duplicate removal, and each parent must be a
		// ClassifierController.
		Vector allAssociationEnds = getAssociationEnds();		
		Vector generalizations = getGeneralizations();
		Vector parentAssociationEnds;
		for (int i=0; i< generalizations.size(); i++){
			parentAssociationEnds = ((ClassifierController)((GeneralizationController)generalizations.elementAt(i)).getParent()).getAllAssociationEnds();
			for (int j=0; j<parentAssociationEnds.size(); j++){
				allAssociationEnds.addElement(parentAssociationEnds.elementAt(j));
			}
		}
		return allAssociationEnds;
	}	
	
}
