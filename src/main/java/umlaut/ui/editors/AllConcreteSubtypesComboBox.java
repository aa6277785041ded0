/*
 * Combo box listing the UML names, taken from ClassList.umlNames, of a type code's concrete
 * subtypes, followed by the name of the type itself.
 */
package umlaut.ui.editors;

import java.awt.Color;
import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;

import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.MetaModelUtilities;

/**
 * The combo box lists the concrete subtypes of a given type.
 */
public class AllConcreteSubtypesComboBox
    extends JComboBox implements ClassList {

    public AllConcreteSubtypesComboBox() {
        super();
    }

    public AllConcreteSubtypesComboBox(int type) {
        this();
        setType(type);
    }

    /**
     * Appends without clearing, so a second call adds a second full list after the first. Each
     * name is umlNames indexed by a code that MetaModelUtilities returns, and the given type's own
     * name comes last.
     */
    public void setType(int type) {
        int[] types = MetaModelUtilities.getAllConcreteSubtypes(type);
        for (int i=0; i<types.length; i++) {
            addItem(umlNames[types[i]]);
        }
        addItem(umlNames[type]);
    }

    /**
     * Renders entries given as Integer type codes by their umlNames label. At index -1, the combo
     * box's closed display, it returns a light grey Add button instead of a label.
     */
    private static class SubtypesComboBoxCellRenderer
        extends DefaultListCellRenderer {

        private final AllConcreteSubtypesComboBox box;

        public SubtypesComboBoxCellRenderer(AllConcreteSubtypesComboBox box) {
            this.box = box;
            setOpaque(true);
        }

        @Override
        public Component getListCellRendererComponent(JList list,
                                                      Object value,
                                                      int index,
                                                      boolean isSelected,
                                                      boolean cellHasFocus)
        {
            String label;
            if (index < 0) {
                JComponent cell = new JButton("Add");
                cell.setOpaque(true);
                cell.setBackground(Color.lightGray);
                return cell;
            }
            else {
                int type = ((Integer) value).intValue();
                label = ClassList.umlNames[type];
            }
            return super.getListCellRendererComponent(list,
                                                      label,
                                                      index,
                                                      isSelected,
                                                      cellHasFocus);
        }
    }
}
