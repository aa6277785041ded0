/*
 * Builds and shows the splash entirely in its constructor, so creating the object is enough to
 * display it; the click listener and the one-shot Swing timer each end it by disposing the window,
 * whichever comes first.
 */
package umlaut.ui.editors;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JWindow;
import javax.swing.SwingConstants;
import javax.swing.Timer;

import unnamed.Main;

/**
 * Splash window shown while UMLAUT starts: the program name and its release. It closes itself
 * after three seconds, or when clicked.
 */
public class StartScreen extends JWindow {

	public StartScreen() {
		JLabel label = new JLabel("<html><center><h1>UMLAUT</h1>Release "
			+ Main.version() + "</center></html>", SwingConstants.CENTER);
		label.setBorder(BorderFactory.createCompoundBorder(
			BorderFactory.createLineBorder(Color.black),
			BorderFactory.createEmptyBorder(20, 40, 20, 40)));
		getContentPane().add(label);
		// pack sizes the window to the bordered label first, so that setLocationRelativeTo(null)
		// centers it on the screen by its real size.
		pack();
		setLocationRelativeTo(null);

		addMouseListener(new MouseAdapter() {
			public void mouseClicked(MouseEvent e) {
				dispose();
			}
		});
		Timer timer = new Timer(3000, new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				dispose();
			}
		});
		// Without this the timer would fire every 3000 ms and dispose the window again each time.
		timer.setRepeats(false);
		timer.start();
		setVisible(true);
	}
}
