/*
 * Handles the ClassifierRole menu command: it creates a classifier role, makes the collaboration
 * of the diagram's interaction its owner, and then adds the role to the given diagram.
 */
package umlaut.ui.diagrams.sequenceDiagram;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import umlaut.ui.controllers.ClassifierRoleController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.InteractionController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

/** SequenceDiagram-specific ActionListener used to register
  * the creation of a classifierRole together with its associated lifeLine. 
    */
public class NewClassifierRoleWithLifeLine implements ActionListener, ClassList {

        public NewClassifierRoleWithLifeLine(DiagramController diagram) {
	this.diagram = diagram;
}

        /**
         * Each event creates a separate role. Its owner comes from the interaction that the
         * diagram controller models, so the role joins that scenario's collaboration before it is
         * drawn.
         */
        public void actionPerformed(ActionEvent e) {
	ClassifierRoleController classifierRole =
            (ClassifierRoleController) Repository.createModelElement(
										CLASSIFIER_ROLE);
			NamespaceController namespaceController =
		((InteractionController) diagram.getModel()).getCollaboration();
	Repository.addAssociation(namespaceController.ownedElement,
		namespaceController,
		classifierRole);
	SequenceDiagram classifierRoleDiagram =
		(SequenceDiagram) diagram.getDiagram();
	DiagramUtilities.addElement(diagram, classifierRole);

}

   private DiagramController diagram;

}
