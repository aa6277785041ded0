package umlaut.ui.repository;

import java.util.EventListener;

/**
 * Listener for the changes of the repository: model elements inserted, removed or changed, and
 * associations (links) inserted, removed or changed.
 */
public interface RepositoryListener extends EventListener
{
 /**
  * Callbacks come synchronously from the fire methods; extend DefaultRepositoryListener to handle
  * only some of them.
  */
 void modelElementsInserted(ModelElementEvent e);

 void modelElementsRemoved(ModelElementEvent e);

 void modelElementsChanged(ModelElementEvent e);

 void associationsInserted(AssociationEvent e);

 void associationsRemoved(AssociationEvent e);

 void associationsChanged(AssociationEvent e);
}
