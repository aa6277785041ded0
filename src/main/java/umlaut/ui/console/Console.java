package umlaut.ui.console;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.io.PrintStream;

import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

/**
 * The message log of UMLAUT: an internal frame that shows one line per message, tagged with its
 * level (info, error, critical). Every line is also printed on System.out (info) or System.err.
 * Messages logged before initialize() are kept and shown once the frame exists.
 */
public class Console {

	private static JInternalFrame frame;
	private static JTextArea text;

	/**
	 * Lines logged before the frame exists.
	 */
	private static StringBuffer pending = new StringBuffer();

	/**
	 * When false, info lines are dropped; errors and critical lines are still shown.
	 */
	private static boolean echo = true;

	/**
	 * Builds the console frame; the caller shows it and puts it on the desktop.
	 */
	public static JInternalFrame initialize() {
		// Resizable, closable, maximizable and iconifiable.
		frame = new JInternalFrame("Console", true, true, true, true);
		// closing only hides the frame, the log menu shows it again
		frame.setDefaultCloseOperation(JInternalFrame.HIDE_ON_CLOSE);
		JTextArea area = new JTextArea();
		area.setEditable(false);
		// Copying pending and publishing the area under the lock that log checks means an early
		// line either lands in pending before the copy or goes to the area, never both.
		synchronized (Console.class) {
			area.setText(pending.toString());
			text = area;
		}
		frame.getContentPane().add(new JScrollPane(area));
		frame.setSize(500, 200);
		return frame;
	}

	/**
	 * Switches the info lines on and off, e.g. while an import replays thousands of commands.
	 */
	public static void setEcho(boolean on) {
		echo = on;
	}

	public static void info(String message) {
		// When off, the line is neither shown nor printed on System.out.
		if (echo) log("INFO: ", message, System.out);
	}

	public static void error(String message) {
		log("ERROR: ", message, System.err);
	}

	public static void critical(String message) {
		log("CRITICAL: ", message, System.err);
	}

	/**
	 * Appends one line; the text area is only touched on the event dispatch thread.
	 */
	private static void log(String level, String message, PrintStream mirror) {
		final String line = level + message + "\n";
		// Printed even before initialize and while the frame is hidden.
		mirror.print(line);
		synchronized (Console.class) {
			if (text == null) {
				pending.append(line);
				return;
			}
		}
		Runnable append = new Runnable() {
			public void run() {
				text.append(line);
				// Moving the caret to the end keeps the newest line in view.
				text.setCaretPosition(text.getDocument().getLength());
			}
		};
		// On the event thread the append runs at once; invokeAndWait throws when called from that
		// thread.
		if (SwingUtilities.isEventDispatchThread()) append.run();
		else {
			// Waits for the line: Main.main builds and shows its window off the event thread, and
			// a layout there meeting an append on the event thread deadlocks (each holds the lock
			// the other needs).
			try {
				SwingUtilities.invokeAndWait(append);
			} catch (Exception e) {
			}
		}
	}

	/**
	 * The "Log" menu of the main window: show the console again.
	 */
	public static JMenu logMenu() {
		JMenu menu = new JMenu("Log");
		JMenuItem item = new JMenuItem("Show console");
		menu.add(item);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Shows the frame again after a close, then de-iconifies and selects it; a veto
				// skips the rest of the try, but toFront still runs.
				frame.setVisible(true);
				try {
					frame.setIcon(false);
					frame.setSelected(true);
				} catch (PropertyVetoException e) {
				}
				frame.toFront();
			}
		});
		return menu;
	}
}
