/*
 * Finds stereotypes anywhere under the top-level package and filters them by the metaclass they
 * may be applied to. getStereotypes maps a stereotype's base class name to a Java class through
 * MetaModelUtilities and ClassBuilder. It keeps the stereotype when that class is the requested
 * one or a superclass of it. Name lookups scan the same full list each time.
 */
package umlaut.ui.repository;

import java.util.Enumeration;
import java.util.Vector;

import umlaut.ui.controllers.StereotypeController;
import umlaut.ui.interpreter.ClassList;

public final class UmlStereotypeList
{
  public static Vector getStereotypes(int modelClassId)
  { Class modelClass = ClassBuilder.getClass(modelClassId);
    Vector allStereotypes = getAllStereotypes();
    Vector stereotypes = new Vector();
    Enumeration k = allStereotypes.elements();
    while (k.hasMoreElements())
    { StereotypeController s = (StereotypeController) k.nextElement();
      String baseClassName = s.getBaseClass();
      if (baseClassName==null || baseClassName.length()==0) continue;

      // Rewrites names of the form UML_NAME to capitalised form and stores the result on the
      // stereotype, so later calls skip this branch; "UML_CLASS" becomes 'C' + "lass" = "Class".
      if (baseClassName.startsWith("UML_"))
      { char capLetter = baseClassName.charAt(4);
        String remainder = baseClassName.substring(5);
        baseClassName= "" + capLetter + remainder.toLowerCase();
        s.setBaseClass(baseClassName);
      }

      int classId = MetaModelUtilities.getClassId(baseClassName);
      // An unknown base class name skips this stereotype instead of failing the whole query.
      if (classId<0) continue;
      Class c = ClassBuilder.getClass(classId);

      if (c!=null && c.isAssignableFrom(modelClass))
       stereotypes.addElement(s);
    }
    return stereotypes;
  }

  public static Vector getAllStereotypes()
  { return
      Repository.getModelElementsByType(Repository.getTopLevelPackage(),
                                         ClassList.STEREOTYPE);
  }

  /**
   * Linear search that returns the first stereotype whose name matches exactly, or null.
   */
  public static StereotypeController getStereotype(String name)
  { Enumeration k = UmlStereotypeList.getAllStereotypes().elements();
    while (k.hasMoreElements())
    { StereotypeController s = (StereotypeController) k.nextElement();
      if (s.getName().equals(name))
       return s;
    }
    return null;
  }

  /**
   * These are looked up once, when the class is first initialized, so the top-level package must
   * be set and filled by then; a stereotype not found leaves its constant null.
   */
  public final static StereotypeController ACTOR = getStereotype("actor");
  public final static StereotypeController EXTENDS = getStereotype("extends");
  public final static StereotypeController INVARIANT = getStereotype("invariant");
  public final static StereotypeController POSTCONDITION = getStereotype("postcondition");
  public final static StereotypeController PRECONDITION = getStereotype("precondition");
  public final static StereotypeController USES = getStereotype("uses");

}
