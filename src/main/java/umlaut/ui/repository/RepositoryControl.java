package umlaut.ui.repository;

/**
 * Created once at start-up, after the Repository; it registers itself as a listener of the shared
 * repository model.
 */
public class RepositoryControl extends DefaultRepositoryListener
{
 /**
  * Each instance registers itself; a second one would also receive every event.
  */
 public RepositoryControl()
 { Repository.addRepositoryListener(this); }
}
