package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;

import javax.swing.JLabel;

/**
 * A read-only line of text inside a UML shape; it is a label, so it also renders HTML text and
 * can serve as a list cell renderer.
 */
public class UTextField extends JLabel {

    /**
     * Shows the text in red while its shape is selected, in black otherwise.
     */
    public void setSelected(boolean selected) {
	// Only the colour changes; JLabel repaints itself on setForeground.
	setForeground(selected ? Color.red : Color.black);
    }
}
