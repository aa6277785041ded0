/*
 * Models a message within an interaction, linking it to an interaction, sender and receiver roles,
 * an activating message, activated messages, predecessor and successor messages, and an action.
 * Each link is an association object: getters cast the association's right-hand object or objects,
 * and setters call setRhsObject. As a relationship, its from end is the sender and its to end is
 * the receiver. The message destroys itself when update receives a DestroyEvent, and visit and
 * dispatch route to message-specific hooks.
 */
package umlaut.ui.controllers;

import java.util.Observable;
import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

/**
 * Base class containing common information for call, 
 * return, signalling and destruction events 
 * within an interaction.
 */
public 
class MessageController extends Controller 
implements RelationshipController {

    /**
     * Numeric type code that type searches such as NamespaceController.getElementsByType compare
     * with ==.
     */
    public int getClassId() { 
        return 50; 
    }

    public void visit(NodeVisitor v) { 
	v.visitMessage(this); 
    }

    public Object dispatch(Dispatcher v) { 
	return v.dispatchMessage(this); 
    }

    // RelationshipController
    // ---------------------------------------------------------------
    public Controller getFromObject() { return getSender(); }

    public Controller getToObject() { return getReceiver(); }

    /**
     * Any other argument is ignored, and a DestroyEvent reported by any observable it watches
     * makes this message destroy itself.
     */
    public void update(Observable o, Object arg) {
	if (arg instanceof DestroyEvent)
	    destroy();
    } 

    /**
     * The cast throws ClassCastException if the linked object is of another type; a null link
     * returns null.
     */
    public InteractionController getInteraction() {
	return (InteractionController) interaction.getRhsObject();
    }

    public ClassifierRoleController getSender() {
	return (ClassifierRoleController) sender.getRhsObject();
    }

    public void setSender(ClassifierRoleController r) {
	sender.setRhsObject(r);
    }

    public ClassifierRoleController getReceiver() {
	return (ClassifierRoleController) receiver.getRhsObject();
    }

    public void setReceiver(ClassifierRoleController r) {
	receiver.setRhsObject(r);
    }

    public MessageController getActivator() {
	return (MessageController) activator.getRhsObject();
    }

    public void setActivator(MessageController m) {
	activator.setRhsObject(m);
    }

    /**
     * The cast requires getRhsObjects to return a Vector, as for predecessors and successors
     * below.
     */
    public Vector getActivated() {
	return (Vector) activated.getRhsObjects();
    }

    public Vector getPredecessors() {
	return (Vector) predecessor.getRhsObjects();
    }

    public Vector getSuccessors() {
	return (Vector) successor.getRhsObjects();
    }

    public ActionController getAction() {
	return (ActionController) action.getRhsObject();
    }

    public void setAction(ActionController a) {
	action.setRhsObject(a);
    }

    /**
     * Each association takes this owner, the class name of the other end and a role name on that
     * end.
     */
    public AssociationToOne interaction =
        new AssociationToOne(this,
            "umlaut.ui.controllers.InteractionController",
            "message");

    /**
     * Predecessor and successor name each other as back roles, pairing the two ends of message
     * ordering.
     */
    public AssociationToMany predecessor =
        new AssociationToMany(this,
            "umlaut.ui.controllers.MessageController",
            "successor");

    public AssociationToMany successor =
        new AssociationToMany(this,
            "umlaut.ui.controllers.MessageController",
            "predecessor");

    /**
     * The to-one activator and to-many activated name each other, so a message has one activating
     * message but may activate many.
     */
    public AssociationToOne activator =
        new AssociationToOne(this,
            "umlaut.ui.controllers.MessageController",
            "activated");

    public AssociationToMany activated =
        new AssociationToMany(this,
            "umlaut.ui.controllers.MessageController",
            "activator");

    /**
     * Sender and receiver target the same class but use distinct back roles, sent and received.
     */
    public AssociationToOne sender =
        new AssociationToOne(this,
            "umlaut.ui.controllers.ClassifierRoleController",
            "sent");

    public AssociationToOne receiver =
        new AssociationToOne(this,
            "umlaut.ui.controllers.ClassifierRoleController",
            "received");

    public AssociationToOne action =
        new AssociationToOne(this,
            "umlaut.ui.controllers.ActionController",
            "message");

}
