package umlaut.ui.repository;

import java.util.Vector;

import umlaut.ui.associations.Association;
import umlaut.ui.controllers.Controller;

/**
 * The repository's event source. There is one shared model (Repository.repository); its fire
 * methods are static, so the listener list is shared too, and any source object may be given.
 */
public class DefaultRepositoryModel
{
 /**
  * Static, so every instance adds to and fires the same list.
  */
 private static Vector listeners = new Vector();

 /**
  * Duplicates are not checked; a listener added twice receives each event twice.
  */
 public void addRepositoryListener(RepositoryListener l)
 { listeners.addElement(l); }

 /**
  * removeElement drops only the first occurrence, so one removal undoes one addition.
  */
 public void removeRepositoryListener(RepositoryListener l)
 { listeners.removeElement(l); }

 /**
  * Called when a new model is loaded. The listeners stay registered: they belong to the
  * application's windows (browser, diagrams, editors), which go on showing the next model.
  */
 public void reset()
 { }

 /**
  * Listeners run synchronously, in registration order, on the caller's thread, before this
  * returns.
  */
 public static void fireModelElementsInserted(Object source, Controller[] e)
 { ModelElementEvent event = new ModelElementEvent(source, e);
   RepositoryListener[] l = listeners();
   for (int i=0; i<l.length; i++)
    l[i].modelElementsInserted(event);
 }

 public static void fireModelElementsRemoved(Object source, Controller[] e)
 { ModelElementEvent event = new ModelElementEvent(source, e);
   RepositoryListener[] l = listeners();
   for (int i=0; i<l.length; i++)
    l[i].modelElementsRemoved(event);
 }

 public static void fireModelElementsChanged(Object source, Controller[] e)
 { ModelElementEvent event = new ModelElementEvent(source, e);
   RepositoryListener[] l = listeners();
   for (int i=0; i<l.length; i++)
    l[i].modelElementsChanged(event);
 }

 /**
  * One event carries every link; the three arrays go in unchanged and must be parallel.
  */
 public static void fireAssociationsInserted(Object source, Association[] a, Controller[] from, Controller[] to)
 { AssociationEvent event = new AssociationEvent(source, a, from, to);
   RepositoryListener[] l = listeners();
   for (int i=0; i<l.length; i++)
    l[i].associationsInserted(event);
 }

 public static void fireAssociationsRemoved(Object source, Association[] a, Controller[] from, Controller[] to)
 { AssociationEvent event = new AssociationEvent(source, a, from, to);
   RepositoryListener[] l = listeners();
   for (int i=0; i<l.length; i++)
    l[i].associationsRemoved(event);
 }

 /**
  * A snapshot, so that listeners may register or leave while an event is delivered.
  */
 private static RepositoryListener[] listeners()
 { RepositoryListener[] l = new RepositoryListener[listeners.size()];
   // copyInto keeps the registration order.
   listeners.copyInto(l);
   return l;
 }
}
