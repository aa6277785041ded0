/*
 * Holds the program-wide model state in static fields and routes every change to it through one
 * place. Elements are registered with Externalizable, then listeners on the shared
 * DefaultRepositoryModel are told what was inserted, removed or changed. Lookups walk the
 * owned-element tree from the top-level package, either by path name or by metaclass conformance.
 * Removal asks a shared ChildrenVisitor for an element's children and removes those first. The
 * repository field must exist before listeners, events or reset are used, and setTopLevelPackage
 * must run before any lookup.
 */
package umlaut.ui.repository;

import java.util.Enumeration;
import java.util.Vector;

import umlaut.ui.associations.Association;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.ElementOwnershipController;
import umlaut.ui.controllers.ModelController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.controllers.PackageController;
import umlaut.ui.interpreter.Externalizable;
import umlaut.ui.treeModel.ChildrenVisitor;

public class Repository
{
  private static ModelController model;
  public static DefaultRepositoryModel repository;
  private static PackageController topLevel;

 /**
  * Creates the shared repository model only when none exists, so constructing another Repository
  * keeps the listeners already registered on it.
  */
 public Repository()
 { 
  if (repository==null)
   repository = new DefaultRepositoryModel();
 }

 /**
  * Clears the model and the top-level package, resets the Externalizable registrations and the
  * repository contents; repository must already have been created.
  */
 public static void reset()
 { model=null;
   topLevel=null;
   Externalizable.reset();
   repository.reset();
 }

 public static void addRepositoryListener(RepositoryListener l)
 { repository.addRepositoryListener(l); }

 public static void removeRepositoryListener(RepositoryListener l)
 { repository.removeRepositoryListener(l); }

 public static void setTopLevelPackage(PackageController p)
 { topLevel = p; }

 public static void setModel(ModelController m)
 { model = m; }

 public static ModelController getModel()
 { return model; }

 public static PackageController getTopLevelPackage()
 { return topLevel; }

 /**
  * Registration comes first, so e is already externalized under id by the time any listener
  * receives the insert event.
  */
 public static void insertModelElement(Controller e, String id)
 { Externalizable.externalize(e,id);
   DefaultRepositoryModel.fireModelElementsInserted(repository, new Controller[] {e});
 }

 public static void insertModelElement(Controller e)
 { Externalizable.externalize(e);
   DefaultRepositoryModel.fireModelElementsInserted(repository, new Controller[] {e});
 }

 /**
  * ModelElementBuilder turns classId into a new controller, which is then registered and announced
  * like any other inserted element.
  */
 public static Controller createModelElement(int classId)
 { Controller e = ModelElementBuilder.createModelElement(classId);
   insertModelElement(e);
   return e;
 }

 /**
  * Depth-first: each child the visitor yields is removed recursively before c itself, so listeners
  * get removal events for descendants before the event for c.
  */
 public static void removeModelElement(Controller c)
 { Enumeration k = ((Vector) c.dispatch(childrenVisitor)).elements();
   while (k.hasMoreElements())
    removeModelElement((Controller) k.nextElement());

   // Remove the directed association edge for the namespace ownership
   ElementOwnershipController o =
        (ElementOwnershipController) c.namespace.getProperty();

   c.destroy();
   if (o!=null) o.destroy();

   DefaultRepositoryModel.fireModelElementsRemoved(repository, new Controller[] {c});
 }

 public static void removeModelElement(PathName n)
 { removeModelElement(Repository.getModelElement(n)); }

 public static void changeModelElement(Controller c)
 { DefaultRepositoryModel.fireModelElementsChanged(repository, new Controller[] {c}); }

 /**
  * The target joins the association's right-hand side before the event is fired; the event carries
  * the association and both ends as one-element arrays.
  */
 public static void addAssociation(Association a, Controller f, Controller t)
 { a.addRhsObject(t);
   DefaultRepositoryModel.fireAssociationsInserted(repository,
                                       new Association[] {a},
                                       new Controller[] {f}, 
                                       new Controller[] {t});
 }

 public static void removeAssociation(Association a, Controller f, Controller t)
 { a.removeRhsObject(t);
   DefaultRepositoryModel.fireAssociationsRemoved(repository,
                                     new Association[] {a},
                                     new Controller[] {f}, 
                                     new Controller[] {t});
 }

 public static PathName getPathName(Controller c)
 { return new PathName(c); }

 /**
  * Recursive and depth-first: each owned element that conforms to classId is added, and a nested
  * package's matches follow right after the package itself. For example, a domain owning class A
  * and package P that holds class B, queried with a class id, yields [A, B]; P sits between them
  * only if it also conforms.
  */
 public static Vector getModelElementsByType(PackageController domain, int classId)
 { Vector elements = new Vector();
   Enumeration k = domain.getOwnedElements().elements();
   while (k.hasMoreElements())
   { Controller c = (Controller) k.nextElement();
     if (MetaModelUtilities.conformsTo(classId, c.getClassId()))
      elements.addElement(c);
     if (c instanceof PackageController)
     { Vector e = getModelElementsByType((PackageController) c, classId);
       for (int n=0; n<e.size(); n++)
        elements.addElement(e.elementAt(n));
     }
   }
   return elements;
 }

 /**
  * Resolves the path one segment at a time from the top-level package, taking the first owned
  * element whose name equals the segment. An empty path returns the top-level package. A segment
  * with no match leaves c unchanged, and the next segment is searched there. Each step casts c to
  * NamespaceController, so every segment before the last must name a namespace.
  */
 public static Controller getModelElement(PathName n)
 { Controller c = topLevel;
   Enumeration k = n.elements();
   while (k.hasMoreElements())
   { Object name = k.nextElement();
     Vector elements = ((NamespaceController) c).getOwnedElements();
     for (int i=0; i<elements.size(); i++)
     { Controller e = (Controller) elements.elementAt(i);
       if (name.equals(e.getName()))
        { c = e;
          break;
        }
     }
   }
   return c;
 }

 /**
  * One instance serves every recursive removeModelElement call.
  */
 private static ChildrenVisitor childrenVisitor = new ChildrenVisitor();
}
