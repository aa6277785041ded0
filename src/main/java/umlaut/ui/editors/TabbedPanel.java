package umlaut.ui.editors;

import java.awt.BorderLayout;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * A tabbed pane with one panel per tab name, reached by index.
 */
public class TabbedPanel extends JTabbedPane {
    private JPanel[] panels;

    /**
     * Panels follow the order of names, so the index given to getPanel is the tab's position.
     */
    public TabbedPanel(String[] names) {
        panels = new JPanel[names.length];
        for (int i = 0; i < names.length; i++) {
            panels[i] = new JPanel(new BorderLayout());
            addTab(names[i], panels[i]);
        }
    }

    /**
     * Always the same panel for an index, so callers may give it a layout built on it.
     */
    public JPanel getPanel(int index) {
        // An index outside names throws ArrayIndexOutOfBoundsException.
        return panels[index];
    }
}
