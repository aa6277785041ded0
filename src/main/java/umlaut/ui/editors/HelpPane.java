package umlaut.ui.editors;

import java.io.IOException;

import javax.swing.JEditorPane;
import javax.swing.JInternalFrame;
import javax.swing.JScrollPane;

/**
 * Internal frame that shows a help page (user guide, bug report form).
 * A page that cannot be loaded is reported in the frame.
 */
public class HelpPane extends JInternalFrame {

	/**
	 * URL of the user guide.
	 */
	public static String ugURL;

	private JEditorPane page = new JEditorPane();

	public HelpPane(String title, String url) {
		// The four flags make the frame resizable, closable, maximizable and iconifiable.
		super(title, true, true, true, true);
		page.setEditable(false);
		getContentPane().add(new JScrollPane(page));
		setSize(600, 400);
		open(url);
	}

	private void open(String url) {
		try {
			page.setPage(url);
		} catch (IOException e) {
			// Switching to plain text keeps the error message from being read as HTML.
			page.setContentType("text/plain");
			page.setText("Cannot open " + url + "\n" + e);
		}
	}
}
