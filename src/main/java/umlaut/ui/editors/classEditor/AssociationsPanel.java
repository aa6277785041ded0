package umlaut.ui.editors.classEditor;

import java.awt.BorderLayout;
import java.util.Enumeration;
import java.util.Vector;

import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.editors.EditorPanel;

/**
 * Lists the associations in which a classifier takes part, as they are when the editor opens. A
 * double click opens the association's editor.
 */
public class AssociationsPanel extends EditorPanel {

    public AssociationsPanel(ClassifierController classifier) {
        super("Associations");
        setLayout(new BorderLayout());
        Vector associations = new Vector();
        // The ends are read once when the editor opens; ends added later do not show.
        Enumeration ends = classifier.getAssociationEnds().elements();
        while (ends.hasMoreElements()) {
            Controller association = ((AssociationEndController) ends.nextElement()).getAssociation();
            // An association in which the classifier has several ends, such as a self-association,
            // is listed once.
            if (association != null && !associations.contains(association))
                associations.addElement(association);
        }
        AncestorsPanel.addList(this, associations);
    }
}
