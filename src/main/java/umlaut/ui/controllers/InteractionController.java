/*
 * Models an interaction whose context is a collaboration, reached through a to-one association
 * paired with the collaboration's "interaction" field. Its messages are kept in a to-many
 * association, and this class offers only getters for them.
 */
package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class InteractionController extends Controller {

    public int getClassId() {
	return 44;
    }


    public void visit(NodeVisitor visitor) {
	visitor.visitInteraction(this);
    }

    public Object dispatch(Dispatcher visitor) {
	return visitor.dispatchInteraction(this);
    }

    public CollaborationController getCollaboration() {
	return (CollaborationController) this.context.getRhsObject();
    }


    public Vector getMessages() {
	return (Vector) this.message.getRhsObjects();
    }    



    public AssociationToOne context
	= new AssociationToOne(this, "umlaut.ui.controllers.CollaborationController", "interaction");


    public AssociationToMany message 
        = new AssociationToMany(this, "umlaut.ui.controllers.MessageController", "interaction"); 

}
