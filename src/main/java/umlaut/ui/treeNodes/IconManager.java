package umlaut.ui.treeNodes;

import java.awt.image.BufferedImage;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * Hands out the icons of the browser and the tool bars by their file path. The project ships no
 * icon image, so every path gets a blank 16x16 icon, made on first request and kept afterwards.
 */
public class IconManager {

	private static Hashtable icons = new Hashtable();

	// A null path, as for a controller kind that dispatches to nothing, is kept under "".
	public static Icon getIcon(String path) {
		String key = (path == null) ? "" : path;
		Icon icon = (Icon) icons.get(key);
		if (icon == null) {
			// TYPE_INT_ARGB starts fully transparent, so the icon draws nothing yet keeps a
			// 16-pixel space in the row.
			icon = new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
			// Kept, so each path yields the same Icon instance every time.
			icons.put(key, icon);
		}
		return icon;
	}
}
