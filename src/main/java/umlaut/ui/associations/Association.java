/*
 * A list model of the objects linked to one left-hand object, with both ends' class ids and add
 * and remove operations.
 */
package umlaut.ui.associations;

import java.util.Iterator;

import javax.swing.ListModel;

public interface Association extends ListModel {
  
  Object getLhsObject();
  
  int getLhsClassId();
  
  int getRhsClassId();
  
  Object getRhsObjects();
  
  Iterator iterator();
  
  boolean isEmpty();
  
  void addRhsObject(Object rhsObject);
  
  void removeRhsObject(Object rhsObject);
  
  void removeRhsObjects();
  
}
