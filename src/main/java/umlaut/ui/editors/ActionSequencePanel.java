package umlaut.ui.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JTextField;

import umlaut.ui.controllers.ActionController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.MessageController;
import umlaut.ui.diagrams.sequenceDiagram.ActionUtilities;

/**
 * Shows the action of a message, read-only, with a button that opens its editor. A message without
 * action first gets a new action sequence.
 */
public class ActionSequencePanel extends JPanel implements Observer {
    private MessageController message;
    private JTextField actionField = new JTextField(20);

    public ActionSequencePanel(Controller message) {
        // Any controller other than a MessageController throws ClassCastException here.
        this.message = (MessageController) message;
        setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
        actionField.setEditable(false);
        add(actionField);
        JButton edit = new JButton("Edit");
        edit.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                ActionController action = ActionSequencePanel.this.message.getAction();
                if (action == null) {
                    action = ActionUtilities.newActionSequence();
                    ActionSequencePanel.this.message.setAction(action);
                    // The field shows the new empty sequence before its editor opens.
                    update();
                }
                // The action's editor notifies the action, not the message, on OK or Apply.
                action.addObserver(ActionSequencePanel.this);
                action.visit(new EditorVisitor());
            }
        });
        add(edit);
        update();
    }

    /**
     * Shows the message's current action again, as the message figure does.
     */
    public void update() {
        // The cast selects NodeRenderer.toString(Controller), which renders by runtime kind and
        // shows a missing action as "".
        actionField.setText(NodeRenderer.toString((Controller) message.getAction()));
    }

    /**
     * The notification argument is ignored, and the text is always read again from the message.
     */
    public void update(Observable o, Object arg) {
        update();
    }
}
