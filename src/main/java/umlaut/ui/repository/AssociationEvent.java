package umlaut.ui.repository;

import java.util.EventObject;

import umlaut.ui.associations.Association;
import umlaut.ui.controllers.Controller;

/**
 * Event about links inserted into or removed from the repository. The arrays are parallel: link i
 * goes through associations[i] from from[i] to to[i].
 */
public class AssociationEvent extends EventObject
{
 protected Association[] associations;
 protected Controller[] from;
 protected Controller[] to;

 /**
  * The arrays are stored as given, not copied; all three must have the same length.
  */
 public AssociationEvent(Object source, Association[] associations, Controller[] from, Controller[] to)
 { super(source);
   this.associations = associations;
   this.from = from;
   this.to = to;
 }
}
