/*
 * Lists the classifiers a given element can refer to: those of its nearest enclosing namespace,
 * followed by that namespace's template parameters, drawn with ClassifierRenderer.
 */
package umlaut.ui.editors;

import java.util.Iterator;

import javax.swing.JComboBox;

import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;
import umlaut.ui.treeModel.ParentVisitor;

public class ClassifierComboBox extends JComboBox {
  public ClassifierComboBox(Controller co) {
    setRenderer(new ClassifierRenderer());
    initializeComboBox(co);
  }
  private void initializeComboBox(Controller co) {
    Object selected = null;
    Controller current = co;
    // Walk up to the enclosing namespace.
    while ((current != Repository.getModel()) && !(current instanceof NamespaceController))
      current = (Controller)current.dispatch(parentVisitor);
    // If the walk stops at the model root, that root is cast to NamespaceController; a null
    // namespace leaves the box empty.
    NamespaceController namespace  = (NamespaceController)current;
    if (namespace != null)  {
      java.util.Vector v = namespace.getInstancesOf(ClassList.CLASSIFIER);
      for (int i = 0; i<v.size();i++) {
        addItem(v.elementAt(i));
      }
      // And now the generalizable template parameter.
      Iterator i = namespace.templateParameter.iterator();
      while (i.hasNext()) {
        Object o = i.next();
        addItem(o);
      }
    }
  }
  /**
   * Static, so one visitor serves every box.
   */
  private static ParentVisitor parentVisitor = new ParentVisitor();
}
