package umlaut.ui.editors.classEditor;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.JScrollPane;

import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.editors.AssociationList;
import umlaut.ui.editors.EditorPanel;

/**
 * The specification and realization links of a classifier, side by side, each kept in step with
 * its association and editable through the list's popup menu.
 */
public class SpecificationsPanel extends JPanel {

    public SpecificationsPanel(ClassifierController classifier) {
        // One row of two equal columns: specifications on the left, realizations on the right.
        setLayout(new GridLayout(1, 2));
        add(listPanel("Specifications", new AssociationList(classifier.specification)));
        add(listPanel("Realizations", new AssociationList(classifier.realization)));
    }

    private static JPanel listPanel(String title, AssociationList list) {
        // The title goes to EditorPanel, and BorderLayout makes the scroll pane added without a
        // constraint fill the panel.
        JPanel panel = new EditorPanel(title);
        panel.setLayout(new BorderLayout());
        panel.add(new JScrollPane(list));
        return panel;
    }
}
