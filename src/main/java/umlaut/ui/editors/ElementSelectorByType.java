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
	// The dialog's answer is ignored, so the current combo selection is returned even when the
	// user cancels or closes the dialog.
	javax.swing.JOptionPane.showConfirmDialog(p,panel);
	return comboBox.getSelectedItem();
    }
}
