package umlaut.ui.editors.util;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JPanel;

/**
 * The row of OK, Apply and Cancel buttons at the bottom of the editors. The editor listens to
 * the buttons.
 */
public class OkCancelDialog extends JPanel {

	public JButton ok = new JButton("OK");
	public JButton apply = new JButton("Apply");
	public JButton cancel = new JButton("Cancel");

	public OkCancelDialog() {
		// The buttons are right-aligned in the order OK, Apply, Cancel; the fields are public so
		// the editor can add its listeners.
		super(new FlowLayout(FlowLayout.RIGHT));
		add(ok);
		add(apply);
		add(cancel);
	}
}
