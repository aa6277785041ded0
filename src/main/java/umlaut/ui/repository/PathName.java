package umlaut.ui.repository;

import java.util.Vector;

import umlaut.ui.controllers.Controller;

/**
 * The fully qualified name of a model element ("Types::Integer"), as its name segments in order
 * from the outermost namespace below the top-level package down to the element.
 */
public class PathName extends Vector
{
 /**
  * An empty path; segments are added from outside in, e.g. "Types" then "Integer" for
  * Types::Integer.
  */
 public PathName()
 { }

 /**
  * The path of c: the names of c and of its enclosing namespaces, stopping below the top-level
  * package (which Repository.getModelElement starts from).
  */
 public PathName(Controller c)
 { for (Controller e = c; e != null && e != Repository.getTopLevelPackage(); e = e.getNamespace())
    insertElementAt(e.getName(), 0);
 }

 /**
  * Appends the next, more inner, segment.
  */
 public void addPathName(String segment)
 { addElement(segment); }
}
