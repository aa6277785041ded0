package umlaut.ui.diagrams;

import umlaut.ui.console.Console;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.EnumerationController;
import umlaut.ui.controllers.EnumerationLiteralController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.repository.Repository;

/**
 * Makes an element a member of the container it is dropped on (or created in): a package owns it,
 * an enumeration takes a literal.
 */
public class DropAction {

	/**
	 * An element moved from another namespace leaves it, so that it has a single owner.
	 */
	public static void drop (Controller element, Controller container) {
		// Checked before the namespace case, so a literal dropped on an enumeration becomes a
		// literal even if the enumeration is also a namespace.
		if (container instanceof EnumerationController &&
		    element instanceof EnumerationLiteralController) {
			EnumerationController enumeration = (EnumerationController)container;
			Repository.addAssociation (enumeration.literal, enumeration, element);
		} else if (container instanceof NamespaceController) {
			NamespaceController namespace = (NamespaceController)container;
			NamespaceController old = element.getNamespace ();
			// Dropping on the current namespace changes nothing, so no remove and re-add happens.
			if (old == namespace)
				return;
			// Removed from the old owner before joining the new one, so the element never has two
			// owners. An element with no namespace is only added.
			if (old != null)
				Repository.removeAssociation (old.ownedElement, old, element);
			Repository.addAssociation (namespace.ownedElement, namespace, element);
		} else
			Console.error ("Cannot drop " + element.getName () + " on " + container.getName ());
	}
}
