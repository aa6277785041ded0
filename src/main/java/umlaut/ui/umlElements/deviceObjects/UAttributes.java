/*
 * A list of the attributes among a classifier's features. Its model copies only the
 * AttributeController entries of the classifier's feature association and stays in step with it
 * through ListDataListener callbacks. Each row is drawn as a text field holding NodeRenderer's
 * text for the controller.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.Component;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import umlaut.ui.associations.Association;
import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.editors.NodeRenderer;

public class UAttributes extends JList {
  public UAttributes (ClassifierController clazz){
    setModel(new UAttributesModel(this, clazz.feature));
    setCellRenderer(new UAttributesCellRenderer(this));
  }
  
  // === implementation ===

  private JList list = new JList();
  
  /**
   * One text field is reused for every cell; selection and focus are not shown.
   */
  private static class UAttributesCellRenderer extends UTextField implements ListCellRenderer {
    public UAttributesCellRenderer(UAttributes container) {
      outer = container;
    }

    public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
      setText(NodeRenderer.toString((Controller)value));
      return this;
    }

    private final UAttributes outer;
  }

  private static class UAttributesModel extends DefaultListModel implements ListDataListener {
    public UAttributesModel(UAttributes container, Association target) {
      outer = container;
      source = target;
      // Only AttributeController entries are copied, so other features never appear as rows.
      for (int i=0; i<target.getSize(); i++){
        if (target.getElementAt(i) instanceof AttributeController){
          addElement(target.getElementAt(i));
        }
      }
      // Registering here routes later changes to the feature list to the three methods below.
      target.addListDataListener(this);
    }

    // === ListDataListener interface ===

    public void contentsChanged(ListDataEvent e) {
      ListModel lm = (ListModel)e.getSource();
      // The whole list is cleared and reloaded, so attributes outside the changed range stay.
      clear();
      for (int i=0; i<lm.getSize(); i++){
        if (lm.getElementAt(i) instanceof AttributeController)
          addElement(lm.getElementAt(i));
      }
    }

    public void intervalAdded(ListDataEvent e) {
      ListModel lm = (ListModel)e.getSource();
      // Each new attribute goes after the attributes that precede it in the source.
      for (int i=e.getIndex0(); i<=e.getIndex1(); i++){
        // Example: with source [op1, attrA, op2, attrB] and attrB added at index 3, one attribute
        // precedes it, so it is inserted at row 1.
        int at = 0;
        for (int j=0; j<i; j++)
          if (lm.getElementAt(j) instanceof AttributeController) at++;
        if (lm.getElementAt(i) instanceof AttributeController)
          insertElementAt(lm.getElementAt(i), at);
      }
    }

    public void intervalRemoved(ListDataEvent e) {
      // The removed elements are gone from the source already, so the rows it no longer holds
      // are dropped.
      Vector kept = (Vector)source.getRhsObjects();
      // The walk runs backwards so that removing a row does not shift rows still to be checked.
      // Each row is matched against the Vector returned by getRhsObjects() through contains(),
      // which relies on equals().
      for (int i=getSize()-1; i>=0; i--){
        if (!kept.contains(getElementAt(i)))
          removeElementAt(i);
      }
    }

    private Association source;
    private final UAttributes outer;
  }
}
