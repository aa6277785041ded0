/*
 * Edits a message of an interaction: its sender and receiver roles, its activator, its predecessor
 * and successor lists, and its action. Role choices are the classifier roles owned by the
 * interaction's collaboration. Activator choices are the interaction's other messages received by
 * the current sender. doChanges reads each combo's index back into a freshly built vector, so that
 * vector must list the same elements in the same order as when the combos were built. It writes
 * only values that differ from the model, then the action, then the base fields.
 */
package umlaut.ui.editors;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import umlaut.ui.associations.Association;
import umlaut.ui.controllers.ClassifierRoleController;
import umlaut.ui.controllers.CollaborationController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.InteractionController;
import umlaut.ui.controllers.MessageController;
import umlaut.ui.repository.Repository;
import umlaut.ui.treeModel.BrowserTreeCellRenderer;

public class MessageEditor extends BasicEditor{
    private JPanel panel;
    private JComboBox senderRoles;
    private JComboBox receiverRoles;
    private JComboBox activators;
    private JPanel partialOrders;
    private JPanel predecessors;
    private JPanel successors;
    private ActionSequencePanel actionField;


    public MessageEditor(MessageController msg){
        super(msg);
        getInternalPane().add(messagePanel());
        pack();
        update(msg, null);
    }

    private JPanel messagePanel(){
        panel = new EditorPanel("Specification");
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));

        // Both role combos are built from this one vector of roles.
        Vector roles = getAllRoles();
        JLabel nameLabel;
        Box group;
        BrowserTreeCellRenderer renderer = new BrowserTreeCellRenderer();

        group = Box.createHorizontalBox();
        nameLabel = new JLabel("Sender");
        nameLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        ClassifierRoleController sender = ((MessageController)controller).getSender();
        senderRoles = new JComboBox(roles);
        senderRoles.setSelectedItem(sender);
        senderRoles.setRenderer(renderer);
        group.add(nameLabel);
        group.add(senderRoles);

        Box receivers = Box.createHorizontalBox();
        nameLabel = new JLabel("Receiver");
        nameLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        ClassifierRoleController receiver = ((MessageController)controller).getReceiver();
        receiverRoles = new JComboBox(roles);
        receiverRoles.setSelectedItem(receiver);
        receiverRoles.setRenderer(renderer);
        receivers.add(nameLabel);
        receivers.add(receiverRoles);

        // Computed once, from the sender the message has when the editor is built.
        Vector activators = getAllPossibleActivators();
        Box msgs = Box.createHorizontalBox();
        nameLabel = new JLabel("Activator");
        nameLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        MessageController activator = ((MessageController)controller).getActivator();
        this.activators = new JComboBox(activators);
        this.activators.setSelectedItem(activator);
        this.activators.setRenderer(renderer);
        msgs.add(nameLabel);
        msgs.add(this.activators);
        // The del button clears the selection, which gives index -1, and doChanges turns that into
        // no activator.
        JButton b = new JButton("del");
        msgs.add(b);
        b.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                MessageEditor.this.activators.setSelectedItem(null);
            }
        });
        panel.add(msgs);

        partialOrders = new JPanel();
        partialOrders.setLayout(new GridLayout(1,2));

        predecessors = new EditorPanel("List of predecessor messages");
        predecessors.setLayout(new BoxLayout(predecessors, BoxLayout.Y_AXIS));
        // Each list edits the message's own predecessor or successor association directly.
        predecessors.add(messageList(((MessageController) controller).predecessor));

        successors = new EditorPanel("List of successor messages");
        successors.setLayout(new BoxLayout(successors, BoxLayout.Y_AXIS));
        successors.add(messageList(((MessageController) controller).successor));

        JPanel idRoles = new JPanel();
        idRoles.setLayout(new GridLayout(1,2));
        idRoles.add(group);
        idRoles.add(receivers);
        panel.add(idRoles);

        partialOrders.add(predecessors);
        partialOrders.add(successors);
        panel.add(partialOrders);

        Box action = Box.createHorizontalBox();
        actionField = new ActionSequencePanel(controller);
        nameLabel = new JLabel("Action");
        nameLabel.setHorizontalTextPosition(SwingConstants.RIGHT);
        nameLabel.setLabelFor(actionField);
        action.add(nameLabel);
        action.add(actionField);
        panel.add(action);

        return panel;
    }

    /**
     * A message added in a predecessor or successor list also joins this message's interaction,
     * as the browser's "Add a successor message" does, so the browser lists both.
     */
    private ListEditor messageList(final Association messages){
        return new ListEditor(messages){
            protected void addItem(Object data){
                super.addItem(data);
                // Takes the last element on the basis that super.addItem appended the new message
                // at the end of the association.
                Controller added = (Controller) messages.getElementAt(messages.getSize() - 1);
                InteractionController ic = ((MessageController)controller).getInteraction();
                // Adds the new message to this message's interaction as well, so it is linked
                // beyond its place in the predecessor or successor list.
                Repository.addAssociation(ic.message, ic, added);
            }
        };
    }

    protected CollaborationController getContext(){
        return (((MessageController)controller).getInteraction().getCollaboration());
    }

    public void update(Observable o, Object arg){
          // The action panel is refreshed before the base class refreshes its own fields.
          actionField.update();
          super.update(o, arg);
    }

    public void doChanges(){
        MessageController msg = (MessageController)controller;
        Vector roles = getAllRoles();
        Vector activators = getAllPossibleActivators();

        ClassifierRoleController currentSender = msg.getSender();
        ClassifierRoleController currentReceiver = msg.getReceiver();
        MessageController currentActivator = msg.getActivator();

        ClassifierRoleController sender = null;
        ClassifierRoleController receiver = null;
        MessageController activator = null;

        // A negative index means nothing is selected and leaves the role null, which then clears
        // the model's sender if it had one.
        if (senderRoles.getSelectedIndex()>=0){
            sender = (ClassifierRoleController) roles.elementAt(senderRoles.getSelectedIndex());
        }

        if (receiverRoles.getSelectedIndex()>=0){
            receiver = (ClassifierRoleController) roles.elementAt(receiverRoles.getSelectedIndex());
        }

        // Compared by identity, so setSender runs only when another role object, or none, was
        // chosen.
        if (sender != currentSender){
            msg.setSender(sender);
        }

        if (receiver != currentReceiver){
            msg.setReceiver(receiver);
        }

        if (this.activators.getSelectedIndex()>=0){
            activator = (MessageController) activators.elementAt(this.activators.getSelectedIndex());
        }

        if (activator != currentActivator){
            msg.setActivator(activator);
        }

        actionField.update();
        super.doChanges();
    }

        /**
         * Filters the collaboration's owned elements down to classifier roles and keeps their
         * order, since the combos index into this order.
         */
        protected Vector getAllRoles(){
        Vector v = new Vector();
        Enumeration elements = getContext().getOwnedElements().elements();
        while (elements.hasMoreElements()){
            Controller ee = (Controller) elements.nextElement();
            if (ee instanceof ClassifierRoleController){
                v.add(ee);
            }
        }
        return v;
    }

    /**
     * Compares each receiver by identity with this message's current sender. For example, if this
     * message is sent by role R, every other message whose receiver is R qualifies. The message
     * itself is excluded so it cannot be its own activator.
     */
    protected Vector getAllPossibleActivators(){
        Vector v = new Vector();
        // other messages received by this message's sender
        MessageController e = (MessageController) controller;
        Enumeration messages = e.getInteraction().getMessages().elements();
        while (messages.hasMoreElements()){
            MessageController ee = (MessageController) messages.nextElement();
            if (ee.getReceiver() == e.getSender() && ee!=e){
                v.add(ee);
            }
        }
        return v;
    }
}
