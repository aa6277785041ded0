/*
 * Binding controller: a dependency that reports class id 14, routes visitors to their binding
 * methods, and owns a to-many argument association that targets any Controller under the role
 * string binding.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class BindingController extends DependencyController {

	public int getClassId() {
		return 14;
	}
	
	/**
	 * visit and dispatch form a double dispatch pair: visit drops the visitor's result, while
	 * dispatch hands it back to the caller.
	 */
	public void visit(NodeVisitor visitor) {
	   visitor.visitBinding(this);
	}
	
	public Object dispatch(Dispatcher visitor) {
	   return visitor.dispatchBinding(this);
	}	

	// *********************************************
	// Associations
	// *********************************************

	public AssociationToMany argument;

	// *********************************************
	// Constructor
	// *********************************************

	public BindingController() {

		super();

		// Instanciating association respecting the controller hierarchy
		argument = new AssociationToMany(
				this,
				"umlaut.ui.controllers.Controller",
				"binding");

	}
}
