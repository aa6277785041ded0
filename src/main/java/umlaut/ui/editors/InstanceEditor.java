/*
 * Edits an instance, with the classifiers associated with it in a list on the left and the values
 * reached through its attribute links in a table on the right. When classifiers are added to the
 * instance, through this editor or elsewhere while it is open, the data listener fires and builds
 * one attribute link and one data value for each attribute that getAllAttributes returns for each
 * new classifier. Selecting a classifier rebuilds the table model from the instance's slot. The
 * listener is attached in the constructor and detached in dispose, so those two calls must pair
 * up.
 */
package umlaut.ui.editors;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.ListCellRenderer;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.AbstractTableModel;

import umlaut.ui.associations.Association;
import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.AttributeLinkController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DataValueController;
import umlaut.ui.controllers.InstanceController;
import umlaut.ui.repository.Repository;

public abstract class InstanceEditor extends BasicEditor{
    /**
     * Shows the instance's classifier association, and its single selection drives the values
     * table.
     */
    private AssociationList classifierList;
    private JList valueList;
    private JTable valueTable;
    /**
     * One listener object is kept so that dispose can remove exactly the one the constructor
     * added.
     */
    private Listener listener = new Listener();

    private class Listener implements ListDataListener {
        /**
         * Runs when classifiers are added, where index0 to index1 are the inclusive positions of
         * the new entries in the association that fired the event. Each attribute gets four
         * associations: slot to link, link to attribute, link to value, and value to the
         * attribute's type. For example, one added classifier with two attributes yields two
         * links, two data values and eight associations.
         */
        public void intervalAdded(ListDataEvent event){
            int index0 = event.getIndex0();
            int index1 = event.getIndex1();
            // The event source is the classifier association itself, so its left-hand object is
            // the instance being edited.
            Association association = (Association) event.getSource();
            InstanceController instance = (InstanceController) association.getLhsObject();
            for (int index=index0; index<=index1; index++){
                ClassifierController classifier = (ClassifierController) association.getElementAt(index);
                Enumeration attributes = classifier.getAllAttributes().elements();
                while (attributes.hasMoreElements()){
                    AttributeController attribute = (AttributeController) attributes.nextElement();
                    System.out.println("attr = "+attribute.getName());
                    // The link has to exist before it can be put in the instance's slot and tied
                    // to its attribute.
                    AttributeLinkController link = (AttributeLinkController) Repository.createModelElement(ATTRIBUTE_LINK);
                    Repository.addAssociation(instance.slot,instance,link);
                    Repository.addAssociation(link.attribute,link,attribute);
                    DataValueController value = (DataValueController) Repository.createModelElement(DATA_VALUE);
                    Repository.addAssociation(link.value,link,value);
                    Repository.addAssociation(value.classifier, value, attribute.getType());
                }
            }
        }

        public void intervalRemoved(ListDataEvent event){}
        public void contentsChanged(ListDataEvent event){}
    }

    private class SelectionListener implements ListSelectionListener {
        /**
         * Collects the value of every attribute link in the instance's slot whenever any
         * classifier is selected. A cleared selection gives an empty vector and so an empty table.
         */
        public void valueChanged(ListSelectionEvent event){
            InstanceController instance = (InstanceController) controller;
            ClassifierController c = (ClassifierController) classifierList.getSelectedValue();
            Vector values = new Vector();
            if(c != null) {
                Enumeration attrs = instance.slot.elements();
                while (attrs.hasMoreElements()) {
                    AttributeLinkController attr =
                        (AttributeLinkController) attrs.nextElement();
                    InstanceController value = attr.getValue();
                    values.addElement(value);
                }
            }

            valueList.setListData(values);
            // A new table model is built on each change instead of updating the old one, so the
            // rows always match the vector just collected.
            valueTable.setModel(new AttributeValuesTableModel(InstanceEditor.this, values));
        }
    }

    /**
     * Draws each value as a text field holding the instance name, blue on white, or white on blue
     * when selected. The same component is reused for every cell.
     */
    private static class ValueListCellRenderer extends JTextField implements ListCellRenderer {
        private final InstanceEditor owner;

        public ValueListCellRenderer(InstanceEditor owner){
            this.owner = owner;
            setOpaque(true);
        }

        public Component getListCellRendererComponent(JList list,
            Object value,
            int index,
            boolean isSelected,
            boolean cellHasFocus)
        {
            InstanceController c = (InstanceController) value;
            setText(c.getName());
            setBackground(isSelected?Color.blue:Color.white);
            setForeground(isSelected?Color.white:Color.blue);
            setEditable(true);
            return this;
        }
    }

    /**
     * Places the classifier panel and the attributes panel side by side along the X axis. The
     * final update call fills the fields from the controller after the layout is packed.
     */
    protected InstanceEditor(InstanceController controller){
        super(controller);
        JPanel allPanel = new JPanel();
        JPanel instancePanel;
        JPanel attributesPanel;

        allPanel.setLayout(new BoxLayout(allPanel, BoxLayout.X_AXIS));

        instancePanel = new EditorPanel("Classifiers");
        instancePanel.setLayout(new BorderLayout());
        classifierList = new AssociationList(controller.classifier);
        // Single selection lets the selection listener read one classifier through
        // getSelectedValue.
        classifierList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        instancePanel.add(new JScrollPane(classifierList));
        classifierList.addListSelectionListener(new SelectionListener());
        // The listener goes on the classifier association itself. Classifiers added later through
        // any view therefore create attribute links while the editor is open; dispose removes it.
        controller.classifier.addListDataListener(listener);

        allPanel.add(instancePanel);

        attributesPanel = new EditorPanel("Attributes");
        attributesPanel.setLayout(new BorderLayout());

        valueList = new JList();
        valueList.setCellRenderer(new ValueListCellRenderer(this));
        valueTable = new JTable();
        attributesPanel.add(new JScrollPane(valueTable));

        allPanel.add(attributesPanel);

        getInternalPane().add(allPanel);

        pack();
        update(controller, null);
    }

    /**
     * The classifiers stop creating links for this editor once it is gone, so an editor opened
     * again does not add a second link per attribute.
     */
    public void dispose() {
        ((InstanceController) controller).classifier.removeListDataListener(listener);
        super.dispose();
    }

    /**
     * Table over a vector of instances, where column 0 is the editable name and column 1 lists the
     * instance's classifier names.
     */
    private static class AttributeValuesTableModel extends AbstractTableModel {
        private String [] columnNames;
        private Vector   values;
        private final InstanceEditor owner;

        public AttributeValuesTableModel(InstanceEditor owner, Vector values){
            this.owner = owner;
            columnNames = new String[] {"name", "types"};
            this.values = values;
        }

        public int getRowCount()                   { return values.size(); }
        public int getColumnCount()                { return 2; }
        public String getColumnName(int column){ return columnNames[column];}
        /**
         * Only the name column accepts edits, and setValueAt ignores any other column.
         */
        public boolean isCellEditable(int row, int column)
            {return (column == 0);}

        /**
         * Writes the typed string straight into the instance's name and then repaints only that
         * cell.
         */
        public void setValueAt(Object aValue, int row, int column){
            if (column == 0){
                InstanceController value = (InstanceController) values.elementAt(row);
                value.setName((String) aValue);
                fireTableCellUpdated(row, column);
            }
        }

        public Object getValueAt(int row, int column){
            InstanceController value = (InstanceController) values.elementAt(row);
            switch (column){
                case 0 :
                    return value.getName();
                case 1 :
                    // Joins classifier names with commas and no spaces. Classifiers A and B give
                    // "A,B", and no classifiers give an empty string.
                    StringBuffer buff = new StringBuffer();
                    Enumeration classifiers = value.classifier.elements();
                    while (classifiers.hasMoreElements()){
                        Controller c = (Controller) classifiers.nextElement();
                        buff.append(c.getName());
                        if (classifiers.hasMoreElements()) buff.append(",");
                    }
                    return buff.toString();
            }
            // Reached only for a column other than 0 or 1, which a column count of 2 does not
            // produce.
            return null;
        }
    }
}
