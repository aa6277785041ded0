/*
 * Adds an action element that refers to one classifier through the instanciation association,
 * which pairs with the classifier's createAction field.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class CreateActionController extends ActionController
{
  public int getClassId() {
      return 28;
  }
  public void visit(NodeVisitor visitor)
   {
   visitor.visitCreateAction(this);
   }


  public Object dispatch(Dispatcher dispatcher)
   {
      return dispatcher.dispatchCreateAction(this);
   }



  public ClassifierController getClassifier()
  {
    return (ClassifierController) instanciation.getRhsObject();
  }

  /**
   * Replaces the single target classifier and marks this action changed.
   */
  public void setClassifier(ClassifierController newClass)
  {
    instanciation.setRhsObject(newClass);
    setChanged();
  }

  // the classifier instantiated by this action
  public AssociationToOne instanciation = new AssociationToOne(
            this
            ,"umlaut.ui.controllers.ClassifierController","createAction");

}
