/*
 * Edits one action of a sequence-diagram action sequence in a dialog. The constructor takes the
 * receiver of the sequence's first message as the role whose operations a call action can target.
 * It then builds an ActionPanel around the sequence's first action, or around a fresh
 * uninterpreted action when the sequence has none. The panel shows the asynchronous flag, target,
 * recurrence and a kind selector, with a second widget that depends on the kind. On doChanges the
 * panel creates a new action of the selected kind through ActionUtilities, fills it from the
 * widgets and copies its script onto the sequence; the base editor's doChanges runs after that.
 */
package umlaut.ui.editors;

import java.awt.Container;
import java.awt.GridLayout;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import umlaut.ui.controllers.ActionController;
import umlaut.ui.controllers.ActionSequenceController;
import umlaut.ui.controllers.CallActionController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.ClassifierRoleController;
import umlaut.ui.controllers.CreateActionController;
import umlaut.ui.controllers.DestroyActionController;
import umlaut.ui.controllers.MessageController;
import umlaut.ui.controllers.OperationController;
import umlaut.ui.controllers.ReturnActionController;
import umlaut.ui.controllers.UninterpretedActionController;
import umlaut.ui.datatypes.ActionExpression;
import umlaut.ui.datatypes.IterationExpression;
import umlaut.ui.datatypes.ObjectSetExpression;
import umlaut.ui.diagrams.sequenceDiagram.ActionUtilities;

/**
 * ActionSequenceEditor is the user interface to an ActionSequence.
 */

public class ActionSequenceEditor extends BasicEditor {
    private ActionSequenceController sequence;
    private ActionController action;
    /**
     * Null when the sequence has no messages, in which case the call-action combo box is left
     * empty.
     */
    private ClassifierRoleController role;
    private ActionPanel actionPanel;

    protected ActionSequenceEditor(ActionSequenceController aSC) {
        super(aSC);
        this.sequence = aSC;
        // A call action calls an operation of the receiver of the sequence's message.
        this.role = aSC.getMessages().isEmpty() ? null
            : ((MessageController) aSC.getMessages().firstElement()).getReceiver();
        // role must be assigned before this call, because building the panel can run
        // CallActionSelection, which reads editor.role.
        getInternalPane().add(actionSequencePanel());
        pack();
        update(aSC, null);
    }

    private JPanel actionSequencePanel() {
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.Y_AXIS));
        // An empty sequence gets a new uninterpreted action created for it through
        // ActionUtilities, so the panel always has an action to show.
        if (sequence.getActions().isEmpty()) {
            action = ActionUtilities.newUninterpretedAction(sequence);
        } else {
            // Only the first action is edited; any further actions in the sequence are not shown.
            action = (ActionController) sequence.getActions().firstElement();
        }
        actionPanel = new ActionPanel(this, action);
        panel.add(actionPanel);
        return panel;
    }

    @Override
    public void update(Observable obs, Object arg) {
        super.update(obs, arg);
    }

    @Override
    public void doChanges() {
        // The panel writes its fields into a new action and into the sequence's script before the
        // base editor applies its own changes.
        actionPanel.doChanges();
        super.doChanges();
    }


    /**
     * Action fields plus a kind selector; actionBox holds one widget for the selected kind, and
     * doChanges reads that widget back as component 0.
     */
    static class ActionPanel extends EditorPanel {
        private ActionController action;
        private JTextField target;
        private JTextField recurrence;
        private JCheckBox asynchronous;
        Box actionBox;
        private JComboBox actionType;
        /**
         * Indices into actionType, matching the order in which newActionPanel adds its items;
         * items exist for the values 0 to 4.
         */
        private static final int UNINTERPRETED_ACTION = 0;
        private static final int CALL_ACTION = 1;
        private static final int RETURN_ACTION = 2;
        private static final int CREATE_ACTION = 3;
        private static final int DESTROY_ACTION = 4;
        private static final int SEND_ACTION = 5;
        private static final int TERMINATE_ACTION = 6;
        /**
         * Operations in the same order as the items of the call-action combo box, so a combo index
         * maps straight to an element here.
         */
        private Vector<OperationController> operations;
        // editor that owns this panel
        private final ActionSequenceEditor editor;


        public ActionPanel(ActionSequenceEditor editor, ActionController anAction) {
            super("Action");
            this.editor = editor;
            this.action = anAction;
            setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
            add(newActionPanel());
        }

        private JPanel newActionPanel() {
            JPanel actionPanel = new JPanel();
            // Three rows of two: the checkbox and a glue filler, the target and recurrence boxes,
            // then the kind selector and actionBox.
            actionPanel.setLayout(new GridLayout(3, 2));

            Box i = Box.createHorizontalBox();
            asynchronous = new JCheckBox("isAsynchronous");
            asynchronous.setSelected(this.action.isAsynchronous());
            i.add(asynchronous);

            Box t = Box.createHorizontalBox();
            target = new JTextField(20);
            JLabel l = new JLabel("Target");
            l.setHorizontalTextPosition(SwingConstants.RIGHT);
            t.add(l);
            t.add(target);
            target.setText(this.action.getTarget().getBody());

            Box iter = Box.createHorizontalBox();
            recurrence = new JTextField(20);
            l = new JLabel("Recurrence");
            l.setHorizontalTextPosition(SwingConstants.RIGHT);
            iter.add(l);
            iter.add(recurrence);
            recurrence.setText(this.action.getRecurrence().getBody());

            Box actions = Box.createHorizontalBox();
            l = new JLabel("Kind");
            l.setHorizontalTextPosition(SwingConstants.RIGHT);
            actionType = new JComboBox();
            actionType.addItem("Uninterpreted action");
            actionType.addItem("Call action");
            actionType.addItem("Return action");
            actionType.addItem("Create action");
            actionType.addItem("Destroy action");
            actions.add(l);
            actions.add(actionType);
            actionBox = Box.createHorizontalBox();
            // The current action's class picks both the initial kind and the widget shown with it;
            // an action of none of these classes leaves actionBox empty.
            if (action instanceof UninterpretedActionController) {
                actionType.setSelectedIndex(UNINTERPRETED_ACTION);
                actionBox.add(UninterpretedActionSelection());
            } else if (action instanceof CallActionController) {
                actionType.setSelectedIndex(CALL_ACTION);
                actionBox.add(CallActionSelection());
            } else if (action instanceof ReturnActionController) {
                actionType.setSelectedIndex(RETURN_ACTION);
                actionBox.add(ReturnActionSelection());
            } else if (action instanceof CreateActionController) {
                actionType.setSelectedIndex(CREATE_ACTION);
                actionBox.add(CreateActionSelection());
            } else if (action instanceof DestroyActionController) {
                actionType.setSelectedIndex(DESTROY_ACTION);
                actionBox.add(DestroyActionSelection());
            }
            // Registered after the initial setSelectedIndex, so selecting the current kind during
            // setup does not fire the listener.
            actionType.addActionListener(new ActionSequenceEditorClosure(this));

            actionPanel.add(i);
            actionPanel.add(Box.createHorizontalGlue());
            actionPanel.add(t);
            actionPanel.add(iter);
            actionPanel.add(actions);
            actionPanel.add(actionBox);
            return actionPanel;
        }

        /**
         * Lists the role's own operations first, then those of each of its bases, filling
         * operations in step with the combo items. selected counts items from -1, and selectedNo
         * records the index of the action's current operation; it stays 0, the first item, when
         * nothing matches. Example: a role with two operations whose base has three, where the
         * action calls the base's second operation, gives five items and selects index 3. With no
         * role the box stays empty and operations is left as it was.
         */
        protected JComboBox CallActionSelection() {
            JComboBox cb = new JComboBox();
            OperationController actual = null;
            int selected = -1;
            int selectedNo = 0;
            if (this.editor.role != null) {
                // Put up operations
                operations = new Vector<OperationController>();
                if (this.action instanceof CallActionController) {
                    actual = ((CallActionController) action).getOperation();
                }
                for (Enumeration ops = this.editor.role.getOperations().elements();
                        ops.hasMoreElements();) {
                    selected++;
                    OperationController operation = (OperationController) ops.nextElement();
                    operations.add(operation);
                    cb.addItem(NodeRenderer.toString(operation));
                    if (operation == actual) {
                        selectedNo = selected;
                    }
                }
                for (Enumeration bases = this.editor.role.getBases().elements();
                        bases.hasMoreElements();) {
                    for (Enumeration ops =
                                ((ClassifierController) bases.nextElement()).getOperations().elements();
                            ops.hasMoreElements();) {
                        selected++;
                        OperationController operation = (OperationController) ops.nextElement();
                        operations.add(operation);
                        cb.addItem(NodeRenderer.toString(operation));
                        if (operation == actual) {
                            selectedNo = selected;
                        }
                    }
                }
                // selected is still -1 when no operation was found, and an empty box is given no
                // index.
                if (selected >= 0) {
                    cb.setSelectedIndex(selectedNo);
                }
            }
            return cb;
        }

        /**
         * Shows the rendered current action only when it is uninterpreted; for any other kind the
         * field starts empty.
         */
        protected JTextField UninterpretedActionSelection() {
            JTextField text = new JTextField();
            if (this.action instanceof UninterpretedActionController) {
                text.setText(NodeRenderer.toString(this.action));
            }
            return text;
        }


        protected JTextField CreateActionSelection() {
            JTextField text = new JTextField();
            if (this.action instanceof CreateActionController) {
                text.setText(NodeRenderer.toString(this.action));
            } else {
                // For other kinds the field is replaced by a new one preset to the default create
                // script.
                text = new JTextField(ActionUtilities.DEFAULT_CREATE_ACTION_SCRIPT);
            }
            return text;
        }


        protected JTextField DestroyActionSelection() {
            JTextField text = new JTextField();
            if (this.action instanceof DestroyActionController) {
                text.setText(NodeRenderer.toString(this.action));
            } else {
                text.setText(ActionUtilities.DEFAULT_DESTROY_ACTION_SCRIPT);
            }
            return text;
        }

        /**
         * As with create and destroy, an action of another kind gets the default script.
         */
        protected JTextField ReturnActionSelection() {
            JTextField text = new JTextField();
            if (this.action instanceof ReturnActionController) {
                text.setText(NodeRenderer.toString(this.action));
            } else {
                text.setText(ActionUtilities.DEFAULT_RETURN_ACTION_SCRIPT);
            }
            return text;
        }

        /**
         * Builds a new action of the selected kind through ActionUtilities instead of altering the
         * existing one. It then copies target, recurrence, the asynchronous flag and the script
         * onto that action, and the same script onto the sequence. Each case casts actionBox's
         * first component to that kind's widget type, so actionBox must hold the widget that
         * matches the current selection.
         */
        public void doChanges() {
            String script = new String("");
            switch (this.actionType.getSelectedIndex()) {
                case UNINTERPRETED_ACTION:
                    action = ActionUtilities.newUninterpretedAction(editor.sequence);
                    script = ((JTextField) this.actionBox.getComponent(0)).getText();
                    break;
                case CALL_ACTION:
                    action = ActionUtilities.newCallAction(editor.sequence);
                    int selection = ((JComboBox) this.actionBox.getComponent(0)).getSelectedIndex();
                    // A selection of -1 leaves the new call action without an operation and the
                    // script empty.
                    if (selection > -1) {
                        OperationController op = (OperationController) operations.elementAt(selection);
                        ((CallActionController) action).setOperation(op);
                        // The script is the rendered operation with its first character dropped.
                        script = NodeRenderer.toString(op).substring(1);
                    }
                    break;
                case RETURN_ACTION:
                    action = ActionUtilities.newReturnAction(editor.sequence);
                    script = ((JTextField) this.actionBox.getComponent(0)).getText();
                    break;
                case CREATE_ACTION:
                    action = ActionUtilities.newCreateAction(editor.sequence);
                    script = ((JTextField) this.actionBox.getComponent(0)).getText();
                    break;
                case DESTROY_ACTION:
                    action = ActionUtilities.newDestroyAction(editor.sequence);
                    script = ((JTextField) this.actionBox.getComponent(0)).getText();
                    break;
                // An index outside 0 to 4 keeps the previous action, which then receives the field
                // values below.
                default:
                    break;

            }
            action.setTarget(new ObjectSetExpression(target.getText()));
            action.setRecurrence(new IterationExpression(recurrence.getText()));
            action.setAsynchronous(asynchronous.isSelected());
            action.setScript(new ActionExpression(script));
            editor.sequence.setScript(new ActionExpression(script));
        }
    }
}
