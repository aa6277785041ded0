package umlaut.ui.editors;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

/**
 * Provides a modal dialog to retrive an element of a given type.
 */

public final class ElementSelectorByType {

    /**
     * Shows a dialog and returns the element selected among those of the given type.
     */
    public static Object select(java.awt.Component p, int type) {
	JPanel panel = new JPanel();
	panel.setLayout(new BoxLayout(panel,BoxLayout.Y_AXIS));
	panel.add(new JLabel("Select an element",SwingConstants.LEFT));
	JComboBox comboBox = new ElementSelectorByTypeComboBox(type);
	panel.add(comboBox);
	// Only Yes returns the selection; No, Cancel or closing the dialog return null.
	if (javax.swing.JOptionPane.showConfirmDialog(p,panel) != javax.swing.JOptionPane.YES_OPTION) return null;
	return comboBox.getSelectedItem();
    }
}
