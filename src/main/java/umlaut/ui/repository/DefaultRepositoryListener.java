package umlaut.ui.repository;

/**
 * Adapter ignoring every repository event; subclasses override the ones they need.
 */
public class DefaultRepositoryListener implements RepositoryListener
{
 /**
  * The bodies stay empty; behaviour added here would reach every subclass that relies on the
  * defaults.
  */
 public void modelElementsInserted(ModelElementEvent e) {}

 public void modelElementsRemoved(ModelElementEvent e) {}

 public void modelElementsChanged(ModelElementEvent e) {}

 public void associationsInserted(AssociationEvent e) {}

 public void associationsRemoved(AssociationEvent e) {}

 public void associationsChanged(AssociationEvent e) {}
}
