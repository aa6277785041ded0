package umlaut.ui.controllers;

import java.util.Enumeration;
import java.util.Vector;

import umlaut.ui.associations.AssociationPropertyToMany;
import umlaut.ui.repository.MetaModelUtilities;

/**
 * NamespaceController is the abstract superclass of controllers which can contain other controllers inside them.
 */
public abstract
class NamespaceController extends Controller 
{
	///////////////////////////////////////////////////////////////////////////////
	// Protected constructors
	///////////////////////////////////////////////////////////////////////////////

	protected 
	NamespaceController() 
	{
	}

	///////////////////////////////////////////////////////////////////////////////
	// Other public methods
	///////////////////////////////////////////////////////////////////////////////

	/**
	 * Returns an Enumerator object containing the namespace's contents
	 */
	public
	Enumeration
	elements()
	{		
		return getOwnedElements().elements();
	}
	
	/**
	 * @return java.util.Vector
	 */
	public Vector getOwnedElements() {
		// The cast assumes the association keeps its targets in a Vector.
		return (Vector)ownedElement.getRhsObjects();
	}

	/**
	 * Returns the ElementOwnershipController of the given element
	 */
	public 
	ElementOwnershipController 
	getElementOwnership(Controller element) 
	{
		return element.getElementOwnership();
	}

	/**
	 * Returns the element from this NamespaceController's owned elements (searched recursively)
	 * which has the given name. <P>
	 * If no element has the given name, null is returned.
	 */
	public 
	Controller 
	getElementByName(String name) 
	{
		// Check the contents
		for(Enumeration e = elements(); e.hasMoreElements();)
		{
			// Depth-first in owned order: each child is checked before its own contents, so the
			// first match in that order is returned.
			Controller controller = (Controller) e.nextElement();
			if(controller.getName().equals(name))
				return controller;

			if(controller instanceof NamespaceController)
			{
				Controller result = ((NamespaceController) controller).getElementByName(name);
				if(result != null)
					return result;
			}
		}
		return null;
	}

 	/**
  	 * Returns an Enumeration containing all the controllers in the namespace which are of the given type.
	 */
	public
	Enumeration
	getElementsByType(int classId) 
	{
	    Vector elements = new Vector();
	    
		// Pick all explicit elements of the correct type
		for(Enumeration e = elements(); e.hasMoreElements();)
		{
			Controller element = (Controller) e.nextElement();
			
			// If it is of the correct type, add it
			if(classId == element.getClassId())
				elements.addElement(element);

			// Recurse into sub namespaces
			if(element instanceof NamespaceController)
			{
				for(Enumeration sube = ((NamespaceController) element).getElementsByType(classId); sube.hasMoreElements();)
					elements.addElement(sube.nextElement());
			}
		}
		
		// A new Vector is filled, so later changes to the namespace do not show in this
		// enumeration.
		return elements.elements();
	}

	/**
	 * Returns a Vector of controllers whose type matches the given class Id.
	 */
	public
	Vector
	getInstancesOf(int classId)
	{
		Vector instances = new Vector();

		// Searches the whole model from the outermost namespace, not only this one; matching goes
		// through MetaModelUtilities.isInstance rather than an exact id.
		for(Enumeration e = allContents().elements(); e.hasMoreElements();)
		{
			Controller target = (Controller) e.nextElement();
			if(MetaModelUtilities.isInstance(classId, target))
				instances.addElement(target);
		}
		return instances;
	}

	/**
	 * Walks up getNamespace links to the outermost namespace and collects everything below it;
	 * namespace links must not form a cycle or this never ends.
	 */
	public
	Vector
	allContents()
	{
		NamespaceController root = this;
		for(;;)
		{
			if(root.getNamespace() == null)
				break;
			root = root.getNamespace();
		}
		
		Vector v = allContents(root);

		
		// Template parameters of this namespace are appended after the whole tree.
		for(Enumeration e = templateParameter.elements(); e.hasMoreElements();)
			v.addElement(e.nextElement());
		return v;
	}

	/**
	 * Each element precedes its own contents in the result; an empty namespace gives an empty
	 * Vector.
	 */
	private Vector allContents(NamespaceController root) {
		Vector v = new Vector();

		for(Enumeration e = root.elements(); e.hasMoreElements();) {
			Controller element = (Controller) e.nextElement();
			v.addElement(element);
			
			if(element instanceof NamespaceController) {
			    Vector subVector = allContents((NamespaceController) element);
			    for(int i = 0; i < subVector.size(); i++)
				v.addElement(subVector.elementAt(i));
			}				
		}
				
		return v;
	}


	///////////////////////////////////////////////////////////////////////////////
	// Public data members
	///////////////////////////////////////////////////////////////////////////////
	public AssociationPropertyToMany ownedElement =
        new AssociationPropertyToMany(this,
            "umlaut.ui.controllers.Controller",
            "namespace");

}
