/*
 * Shows a pattern occurrence on a diagram and adds one menu item for recording who takes part in
 * it. The user picks any model element. A new pattern participation element is then created and
 * associated with both the occurrence and the chosen element. It gets a generated role name and is
 * drawn on the diagram.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.PatternOccurrenceController;
import umlaut.ui.controllers.PatternParticipationController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.editors.ElementSelectorByType;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;
import umlaut.ui.umlElements.userObjects.PatternOccurrence;

public class UmlPatternOccurrence extends UmlElement {

    /**
     * Create a new UML pattern  occurrence for the
     * diagram
     * 
     * @param d
     *            the diagram
     */
    public UmlPatternOccurrence(NewDiagram d, ViewElementController view) {
        super(d,view);
        // Installs a PatternOccurrence user object before the first update from the view.
        setUserObject(new PatternOccurrence());
        update(view, null);
    }

    /**
     * 
     * @see umlaut.ui.umlElements.deviceObjects.UmlElement#getPopupMenu()
     */
    public JPopupMenu getPopupMenu() {
        JPopupMenu menu = super.getPopupMenu();
        JMenuItem item = new JMenuItem("New participant");
        menu.add(item);
        item.addActionListener(new ActionListener() {

            public void actionPerformed(ActionEvent e) {
            	 // The figure's controller is cast to a pattern occurrence controller; ViewBuilder
            	 // creates this figure for pattern occurrences.
            	 PatternOccurrenceController occurrence = (PatternOccurrenceController)controller;
            	DiagramController diagram = getDiagramController();
                // The user picks the element that takes part in the pattern; a cancelled choice adds
                // nothing.
                Controller patternParticipant = (Controller) 
                    ElementSelectorByType.select(diagram.getDiagram(),
                                                 ClassList.MODEL_ELEMENT);
                if (patternParticipant == null) return;
                // The participation is its own model element, joined to the occurrence and to the
                // participant by one association for each end.
                PatternParticipationController objectInPattern = 
                		(PatternParticipationController) Repository.createModelElement(ClassList.PATTERN_PARTICIPATION);
                Repository.addAssociation(objectInPattern.patternOccurrence,objectInPattern,occurrence);
                Repository.addAssociation(objectInPattern.participant,objectInPattern,patternParticipant);
                // The role name takes the occurrence's participant count as read after both
                // associations exist. For example, a count of 3 gives "role3".
                objectInPattern.setRolename("role"+occurrence.getParticipants().size());
                    // The participation is drawn only once both of its ends are set.
                    DiagramUtilities.addElement(diagram, objectInPattern);
            }
        });

        return menu;

    }


}
