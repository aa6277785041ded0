package umlaut.ui.desktop;

import java.awt.Component;

import javax.swing.JDesktopPane;

/**
 * The desktop of the main window, which holds all the internal frames (console, browser,
 * diagrams, editors, help).
 */
public class Desktop {

	private static JDesktopPane desktopPane;

	/**
	 * Offset given to the next frame that has no location of its own.
	 */
	private static int cascade = 0;

	public static JDesktopPane getDesktopPane() {
		// Created on first use and then kept, so every caller gets the same pane.
		if (desktopPane == null) desktopPane = new JDesktopPane();
		return desktopPane;
	}

	/**
	 * Puts a frame on the desktop. A frame without size gets its preferred size, and one without
	 * location is cascaded. The caller makes it visible. A frame already on the desktop stays as it
	 * is (a diagram window adds itself, and its controller adds it again).
	 */
	public static void add(Component f) {
		if (f.getParent() == getDesktopPane()) return;
		// A zero width or height alone is enough to resize.
		if (f.getWidth() == 0 || f.getHeight() == 0) f.setSize(f.getPreferredSize());
		// A frame placed exactly at (0,0) counts as unplaced and is moved.
		if (f.getX() == 0 && f.getY() == 0) {
			f.setLocation(cascade, cascade);
			// Steps 25 pixels per frame and wraps after ten: 0, 25, ..., 225, then 0.
			cascade = (cascade + 25) % 250;
		}
		getDesktopPane().add(f);
	}
}
