package umlaut.ui.editors;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.border.Border;

/**
 * A panel framed by a titled border; editors group their fields in such panels.
 */
public class EditorPanel extends JPanel {
    /**
     * Only the border is set here: subclasses choose their layout, and getName must not be called
     * because NameEditor overrides it with a field that is not yet built.
     */
    public EditorPanel(String title) {
        // The border comes from the static helper, so other components can get the same border.
        setBorder(titledBorder(title));
    }

    public static Border titledBorder(String title) {
        return BorderFactory.createTitledBorder(title);
    }
}
