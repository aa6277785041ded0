package umlaut.ui.diagrams.sequenceDiagram;

import umlaut.ui.controllers.ClassifierRoleController;
import umlaut.ui.controllers.InteractionController;
import umlaut.ui.controllers.MessageController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.stateMachine.AssociationState;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

/**
 * Interaction state in which the two chosen ends of a new association become the sender and
 * receiver of a message.
 */
public class MessageState extends AssociationState implements ClassList {

    public MessageState(SequenceDiagramStateMachine stateMachine) {
        super(stateMachine);
    }

    /** Creates a new message between the two classifier roles
      * and adds it to the repository and the diagram.
      */
    protected void newAssociation(ViewElementController from,
                                  ViewElementController to) {
        // The message is linked from three sides: the owning interaction's messages, the sender's
        // sent and the receiver's received. The view element is added only after all model links
        // exist.
        MessageController message;
        InteractionController scenario;

        // Create a new MessageController in the repository
        message = (MessageController)Repository.createModelElement(
            MESSAGE);

        // Add new MessageController to its owner;
        // any diagram controller may be used to get the owning scenario
        scenario = (InteractionController)
          ( stateMachine.getDiagram().getController().getModel() );
        Repository.addAssociation(scenario.message,scenario,message);
        Repository.addAssociation(
            ((ClassifierRoleController)from.getModel()).sent,
            from.getModel(),
            message);
        Repository.addAssociation(
            ((ClassifierRoleController)to.getModel()).received,
            to.getModel(),
            message);

        // Add the message to the logical diagram
        DiagramUtilities.addElement(stateMachine.getDiagram().getController(),message);
    }

    /**
     * Only classifier roles are accepted as ends, which keeps the ClassifierRoleController casts
     * in newAssociation valid.
     */
    protected boolean hasFromRightType(ViewElementController from) {
        return from.getModel() instanceof ClassifierRoleController;
    }
    protected boolean hasToRightType(ViewElementController to) {
        return to.getModel() instanceof ClassifierRoleController;
    }
}
