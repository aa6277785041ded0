/*
 * Each test loads the same saved model, finds elements by name in the package browser tree, opens
 * an element editor the way a user would, changes its fields and then presses OK or Apply. The
 * static helpers run each action on the event dispatch thread through edt, so a test moves on only
 * after Swing has handled the action. lookup, editorOf and node search the window and component
 * trees and the browser tree. Modal dialogs are handled by answerDialog, whose timer must be
 * started before the action that opens the dialog. EditorRulesTest imports these helpers as well.
 */
package umlaut.ui.editors;

import static org.junit.Assert.*;
import static unnamed.Program.find;
import static unnamed.Program.flush;
import static unnamed.Program.frame;
import static unnamed.Program.load;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.*;
import javax.swing.text.JTextComponent;
import javax.swing.tree.TreeModel;

import org.junit.BeforeClass;
import org.junit.Test;

import umlaut.ui.base.userObjects.StringObject;
import umlaut.ui.controllers.*;
import umlaut.ui.datatypes.*;
import umlaut.ui.desktop.Desktop;
import umlaut.ui.editors.classEditor.*;
import umlaut.ui.editors.packageBrowser.PackageBrowserPanel;
import umlaut.ui.umlElements.deviceObjects.UmlElement;

/**
 * The element editors (jobs 35-42), opened as the user opens them: browser popup "Edit", figure
 * popup "Edit", double click on a figure, list editor "Edit" button.
 */
public class EditorJobsTest {
    /**
     * Loaded again at the start of every test, so each test begins from the same elements and
     * names.
     */
    static final String MODEL = "src/test/resources/EditorModel";

    @BeforeClass
    public static void start() throws Exception {
        unnamed.Program.start();
    }

    /**
     * Runs r on the event dispatch thread and waits for it, then calls flush before the test reads
     * any result.
     */
    static void edt(Runnable r) throws Exception {
        SwingUtilities.invokeAndWait(r);
        flush();
    }

    /** The browser node of that name. */
    static Controller node(String name) {
        TreeModel tree = ((JTree) find(frame("Package Browser"), JTree.class)).getModel();
        return node(tree, tree.getRoot(), name);
    }

    /**
     * A depth-first search in preorder: n itself is checked first, then its children in order, and
     * the first match stops the loop; with duplicate names the first in preorder wins, and null
     * means no match; every node must be a Controller, because it is cast.
     */
    static Controller node(TreeModel tree, Object n, String name) {
        Controller found = name.equals(((Controller) n).getName()) ? (Controller) n : null;
        for (int i = 0; found == null && i < tree.getChildCount(n); i++) found = node(tree, tree.getChild(n, i), name);
        return found;
    }

    static void click(JPopupMenu menu, String text) throws Exception {
        // Finds the item by its text, at any depth of the menu, without requiring it to show.
        press((AbstractButton) lookup(menu, JMenuItem.class, text, false));
    }

    /** Clicks an item of the element's browser popup. */
    static void popup(Controller c, String text) throws Exception {
        // The popup is built for the element against the package browser panel, as a right click
        // in the browser would build it.
        click(c.popupMenu((PackageBrowserPanel) find(frame("Package Browser"), PackageBrowserPanel.class)), text);
    }

    /** The editor of the element on the desktop, or null. */
    static Editor editorOf(Controller c) {
        // Only the first visible editor of c is returned, so a hidden editor counts as closed.
        JInternalFrame[] frames = Desktop.getDesktopPane().getAllFrames();
        for (int i = 0; i < frames.length; i++)
            if (frames[i] instanceof Editor && ((Editor) frames[i]).controller == c && frames[i].isVisible())
                return (Editor) frames[i];
        return null;
    }

    /** Browser popup "Edit": the editor is put on the desktop. */
    static BasicEditor edit(Controller c) throws Exception {
        // Opens the editor from the browser popup and then finds it on the desktop.
        popup(c, "Edit");
        BasicEditor e = (BasicEditor) editorOf(c);
        // The editor must be an internal frame directly on the desktop pane.
        assertSame(Desktop.getDesktopPane(), e.getParent());
        return e;
    }

    static AbstractButton button(Container c, String text) {
        // Matches buttons of any kind by their exact text; an absent button fails the test at
        // once.
        AbstractButton b = (AbstractButton) lookup(c, AbstractButton.class, text, false);
        if (b == null) throw new AssertionError("no button " + text);
        return b;
    }

    static void press(final AbstractButton b) throws Exception {
        // doClick fires the button's listeners on the event dispatch thread.
        edt(new Runnable() { public void run() { b.doClick(); } });
    }

    /** Types the text in an editable combo box and presses Enter. */
    static void type(final JComboBox box, final String text) throws Exception {
        // Sets the text of the combo box's editor field and sends an action event, as Enter would,
        // so the box commits the text.
        edt(new Runnable() { public void run() {
            JTextField field = (JTextField) box.getEditor().getEditorComponent();
            field.setText(text);
            field.postActionEvent();
        }});
    }

    static void text(final JTextComponent field, final String text) throws Exception {
        edt(new Runnable() { public void run() { field.setText(text); } });
    }

    static void select(final JComboBox box, final Object item) throws Exception {
        edt(new Runnable() { public void run() { box.setSelectedItem(item); } });
    }

    /** Edits a table cell through its cell editor. */
    static void cell(final JTable table, final int row, final int column, final Object value) throws Exception {
        edt(new Runnable() { public void run() {
            // editCellAt installs the column's cell editor, which getEditorComponent then returns.
            table.editCellAt(row, column);
            Component editor = table.getEditorComponent();
            // A text field cell needs a String value; any other editor is treated as a combo box.
            if (editor instanceof JTextField) ((JTextField) editor).setText((String) value);
            else ((JComboBox) editor).setSelectedItem(value);
            // a combo box cell editor stops by itself once an item is chosen
            if (table.isEditing()) table.getCellEditor().stopCellEditing();
        }});
    }

    static UmlElement figure(Controller model) {
        // The model's first presentation must exist; firstElement throws on an empty vector.
        return ((ViewElementController) model.getPresentations().firstElement()).getViewElement();
    }

    /** A component of that type (and text, for buttons) in the container, or in any window. */
    static Component lookup(Container in, Class type, String text, boolean mustShow) {
        // With a null container the search covers every window of the program.
        Component[] children = in == null ? Window.getWindows() : in.getComponents();
        for (int i = 0; i < children.length; i++) {
            Component c = children[i];
            // A component that does not show is skipped together with all of its children.
            if (mustShow && !c.isShowing()) continue;
            // When text is given, the matched component is cast to AbstractButton, so a text match
            // works only for button types.
            if (type.isInstance(c) && (text == null || text.equals(((AbstractButton) c).getText()))) return c;
            // Depth-first: a child's subtree is searched before the next sibling, so the first
            // match in preorder wins.
            Component found = c instanceof Container ? lookup((Container) c, type, text, mustShow) : null;
            if (found != null) return found;
        }
        return null;
    }

    /** Answers the next modal dialog with the steps, once it shows. */
    static void answerDialog(final Runnable steps) {
        // Polls every 100 ms; the listener runs on the event dispatch thread, which still handles
        // timer events while a modal dialog is open.
        final Timer timer = new Timer(100, null);
        timer.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // Waits until some dialog shows anywhere.
                if (lookup(null, JDialog.class, null, true) == null) return;
                // Stopped before the steps run, so they run only once.
                timer.stop();
                steps.run();
            }
        });
        timer.start();
    }

    @Test
    public void job35NameEditorWritesNameVisibilityStereotypeAndOpensItsLists() throws Exception {
        // Each job loads the model again, so earlier tests' changes do not show.
        load(MODEL);
        Controller shop = node("Shop");
        BasicEditor e = edit(shop);
        assertEquals("PackageEditor", e.getTitle());
        // The Constraints button opens a list editor titled "Constraints of Shop", whose Add adds
        // one constraint at once.
        press(button(e, "Constraints"));
        press(button(frame("Constraints of Shop"), "Add"));
        assertEquals(1, shop.getConstraints().size());
        press(button(e, "Tagged values"));
        press(button(frame("Tagged values of Shop"), "Add"));
        assertEquals(1, shop.taggedValue.getSize());
        // Parameters opens the template parameter list in its own frame.
        press(button(e, "Parameters"));
        assertTrue(frame("Template parameters of Shop").isVisible());
        text((JTextField) find(e.nameEditor, JTextField.class), "Store");
        // The visibility value 2 is read back as 2 after OK.
        select((JComboBox) find(e.nameEditor, EnumerationKindComboBox.class), new VisibilityKind(2));
        select((JComboBox) find(e.nameEditor, StereotypeComboBox.class), node("topLevel"));
        // The name, visibility and stereotype are written only when OK is pressed.
        press(button(e, "OK"));
        assertEquals("Store", shop.getName());
        assertEquals(2, shop.getElementOwnership().getVisibility().get());
        assertSame(node("topLevel"), shop.getStereotype());
    }

    @Test
    public void job36ClassEditorAddsEditsAndDeletesFeaturesAndShowsRelationships() throws Exception {
        load(MODEL);
        ClassifierController order = (ClassifierController) node("Order");
        // Opened from the figure's popup, not the browser, to cover that way in.
        click(figure(order).getPopupMenu(), "Edit");
        ClassEditor e = (ClassEditor) editorOf(order);
        // Tab 1 holds the attributes and tab 2 the operations.
        Container attributes = e.tabbedPanel.getPanel(1), operations = e.tabbedPanel.getPanel(2);
        press(button(attributes, "Add"));
        // Order starts with one attribute, so Add makes two.
        assertEquals(2, order.getAttributes().size());
        press(button(operations, "Add"));
        // The new operation comes second, after Order's existing one.
        final Controller added = (Controller) order.getOperations().get(1);
        final JList ops = (JList) find(operations, JList.class);
        edt(new Runnable() { public void run() { ops.setSelectedValue(added, false); } });
        // Edit opens an editor for the selected operation.
        press(button(operations, "Edit"));
        assertTrue(editorOf(added) instanceof BehavioralFeatureEditor);
        // Deleting the operation also closes its open editor.
        press(button(operations, "Delete"));
        assertEquals(1, order.getOperations().size());
        assertNull(editorOf(added));
        // The associations panel lists the associations Order takes part in.
        JList associations = (JList) find((Container) find(e, AssociationsPanel.class), JList.class);
        assertSame(node("places"), associations.getModel().getElementAt(0));
        press(button(e, "abstract"));
        press(button(e, "OK"));
        assertTrue(order.isAbstract());
        Editor invoice = edit(node("Invoice"));
        // Invoice's ancestors panel lists Order as its parent.
        JList ancestors = (JList) find((Container) find(invoice, AncestorsPanel.class), JList.class);
        assertSame(order, ancestors.getModel().getElementAt(0));
    }

    @Test
    public void job37AttributeEditorWritesItsFields() throws Exception {
        load(MODEL);
        AttributeController total = (AttributeController) node("total");
        AttributeEditor e = (AttributeEditor) edit(total);
        type((JComboBox) find(e, MultiplicityComboBox.class), "0..1");
        select((JComboBox) find(e, ElementSelectorByTypeComboBox.class), node("Customer"));
        // Component 3 of the field panel is the visibility box and component 11 the initial value
        // field.
        Container fields = (Container) e.getInternalPane().getComponent(0);
        select((JComboBox) fields.getComponent(3), new VisibilityKind(0));
        text((JTextField) fields.getComponent(11), "7");
        press(button(e, "OK"));
        assertEquals("0..1", total.getMultiplicity().toString());
        assertSame(node("Customer"), total.getType());
        assertEquals("7", total.getInitialValue().getBody());
        // The label joins the sign of visibility 0, the multiplicity, the type and the initial
        // value.
        assertEquals("+total[0..1]:Customer=7", NodeRenderer.toString((Controller) total));
    }

    @Test
    public void job38OperationEditorEditsAndDeletesParameters() throws Exception {
        load(MODEL);
        BehavioralFeatureController pay = (BehavioralFeatureController) node("pay");
        final BehavioralFeatureEditor e = (BehavioralFeatureEditor) edit(pay);
        // pay has one parameter, so Add makes two rows.
        press(button(e, "Add"));
        assertEquals(2, e.parameterTable.getRowCount());
        // Columns 0 to 3 of row 1 hold the name, type, direction and default value of the new
        // parameter.
        cell(e.parameterTable, 1, 0, "tip");
        cell(e.parameterTable, 1, 1, node("Customer"));
        ParameterDirectionKind ret = new ParameterDirectionKind();
        // With this direction the label shows tip after the parameter list as the result, and not
        // inside the brackets.
        ret.set(3);
        cell(e.parameterTable, 1, 2, ret);
        cell(e.parameterTable, 1, 3, "5");
        ParameterController tip = (ParameterController) pay.getParameters().get(1);
        // The table cell writes the default value into the parameter at once, before OK.
        assertEquals("5", tip.getDefaultValue().getBody());
        assertEquals("-pay(amount:<unspecified>):tip:Customer", NodeRenderer.toString((Controller) pay));
        edt(new Runnable() { public void run() { e.parameterTable.setRowSelectionInterval(0, 0); } });
        // Deleting the selected row 0 removes amount, so tip moves to index 0.
        press(button(e, "Del"));
        assertEquals(1, pay.getParameters().size());
        assertSame(tip, pay.getParameters().get(0));
        press(button(e, "Query"));
        press(button(e, "OK"));
        // The Query toggle is written on OK.
        assertTrue(pay.isQuery());
    }

    @Test
    public void job39AssociationLinkAndRoleEditors() throws Exception {
        load(MODEL);
        AssociationController places = (AssociationController) node("places");
        AssociationEditor e = (AssociationEditor) edit(places);
        // Component 1 of the first internal panel holds the to-end's fields.
        Container to = (Container) ((Container) e.getInternalPane().getComponent(0)).getComponent(1);
        type((JComboBox) find(to, MultiplicityComboBox.class), "1..*");
        select((JComboBox) find(to, AggregationKindComboBox.class), new AggregationKind(2));
        text((JTextField) find(to, JTextField.class), "items");
        press(button(e, "OK"));
        assertEquals(2, places.getToAssociationEnd().getAggregation().get());
        // The to-end's label shows its new rolename and multiplicity.
        assertEquals("items[1..*]:Order", NodeRenderer.toString((Controller) places.getToAssociationEnd()));

        LinkController link = (LinkController) node("link1");
        BasicEditor le = edit(link);
        JComboBox choice = (JComboBox) find(le.getInternalPane(), JComboBox.class);
        // Item 1 of the link editor's box describes places as "from ----name---> to".
        assertEquals("Customer ----places---> Order", choice.getItemAt(1));
        select(choice, choice.getItemAt(1));
        press(button(le, "OK"));
        assertSame(places, link.getAssociation());
        // Choosing the association also binds the link's to end to the association's to end.
        assertSame(places.getToAssociationEnd(), link.getToLinkEnd().getAssociationEnd());

        AssociationRoleController role = (AssociationRoleController) node("role1");
        BasicEditor re = edit(role);
        choice = (JComboBox) find(re.getInternalPane(), JComboBox.class);
        // The role editor offers the same association at index 1, which becomes the role's base.
        select(choice, choice.getItemAt(1));
        press(button(re, "OK"));
        assertSame(places, role.getBase());
    }

    @Test
    public void job40MessageEditorSpecifiesRolesAndACallAction() throws Exception {
        load(MODEL);
        MessageController msg = (MessageController) node("msg1");
        MessageEditor e = (MessageEditor) edit(msg);
        // The action sequence panel's Edit opens an editor for the message's action.
        press(button((Container) find(e, ActionSequencePanel.class), "Edit"));
        BasicEditor ae = (BasicEditor) editorOf((Controller) msg.getAction());
        JComboBox kind = (JComboBox) find(ae.getInternalPane(), JComboBox.class);
        // Choosing "Call action" makes the operation box appear.
        select(kind, "Call action");
        // The operation box is reached by position: component 5 of the kind box's grandparent,
        // then its first child.
        JComboBox operations = (JComboBox) ((Container) kind.getParent().getParent().getComponent(5)).getComponent(0);
        // The operations are listed with their labels, pay first.
        assertEquals("-pay(amount:<unspecified>)", operations.getItemAt(0));
        press(button(ae, "OK"));
        // OK turns the action sequence's first action into a call to pay.
        CallActionController call = (CallActionController) ((ActionSequenceController) msg.getAction()).getActions().get(0);
        assertSame(node("pay"), call.getOperation());
        assertEquals("pay(amount:<unspecified>)", NodeRenderer.toString((Controller) msg.getAction()));
        // the message editor's Action field shows it at once
        JTextField action = (JTextField) find((Container) find(e, ActionSequencePanel.class), JTextField.class);
        assertEquals("pay(amount:<unspecified>)", action.getText());
        // Component 1 of the first internal panel holds the sender row at index 0 and the receiver
        // row at index 1, each with its box at index 1.
        Container roles = (Container) ((Container) e.getInternalPane().getComponent(0)).getComponent(1);
        select((JComboBox) ((Container) roles.getComponent(0)).getComponent(1), node("orderRole"));
        select((JComboBox) ((Container) roles.getComponent(1)).getComponent(1), node("buyerRole"));
        press(button(e, "OK"));
        assertSame(node("orderRole"), msg.getSender());
        assertSame(node("buyerRole"), msg.getReceiver());
    }

    @Test
    public void job40MessageAddedInThePredecessorListJoinsTheInteractionAndBothStayInTheTree() throws Exception {
        load(MODEL);
        MessageController msg = (MessageController) node("msg1");
        // The Add button of the message editor's list editor adds a predecessor.
        press(button((ListEditor) find(edit(msg), ListEditor.class), "Add"));
        MessageController added = (MessageController) msg.getPredecessors().get(0);
        assertSame(msg.getInteraction(), added.getInteraction());
        // node() must still find the original and the new message under their names in the browser
        // tree.
        assertSame(msg, node("msg1"));
        assertSame(added, node(added.getName()));
    }

    @Test
    public void job41ConstraintEditorOpenedByDoubleClickWritesLanguageAndBody() throws Exception {
        load(MODEL);
        final ConstraintController positive = (ConstraintController) node("positive");
        final UmlElement shape = figure(positive);
        edt(new Runnable() { public void run() {
            Component canvas = shape.getDiagramController().getDiagram().getCanvas();
            // A press with click count 2, 3 pixels inside the figure's corner, is sent straight to
            // the canvas as a double click.
            canvas.dispatchEvent(new MouseEvent(canvas, MouseEvent.MOUSE_PRESSED, 0, 0,
                shape.getX() + 3, shape.getY() + 3, 2, false, MouseEvent.BUTTON1));
        }});
        ConstraintEditor e = (ConstraintEditor) editorOf(positive);
        select((JComboBox) find(e.getInternalPane(), JComboBox.class), "ocl");
        text((JTextArea) find(e.getInternalPane(), JTextArea.class), "self.total > 0");
        press(button(e, "OK"));
        assertEquals("ocl", positive.getBody().getLanguage());
        assertEquals("self.total > 0", positive.getBody().getBody());
        // The constraint stays attached to Order after its body is changed.
        assertSame(node("Order"), positive.constrainedElement.getElementAt(0));
        // the figure shows the new body: its label has the size of "{self.total > 0}"
        assertEquals(new StringObject("{self.total > 0}").getPreferredSize(),
            shape.getUserObject().getPreferredSize());
    }

    /** Chooses Order in the list's "Add..." dialog and answers it with the button. */
    static void addClassifier(final AssociationList classifiers, final String answer) throws Exception {
        // Armed first, because the "Add..." dialog is modal and blocks the click that opens it.
        answerDialog(new Runnable() { public void run() {
            JDialog d = (JDialog) lookup(null, JDialog.class, null, true);
            ((JComboBox) find(d, ElementSelectorByTypeComboBox.class)).setSelectedItem(node("Order"));
            // The button's text is the answer, such as "Cancel" or "Yes".
            button(d, answer).doClick();
        }});
        edt(new Runnable() { public void run() {
            // A right-button press with the popup flag set at (5,5) opens the list's popup, which
            // offers "Add...".
            classifiers.dispatchEvent(new MouseEvent(classifiers, MouseEvent.MOUSE_PRESSED, 0, 0, 5, 5, 1, true, MouseEvent.BUTTON3));
            ((JMenuItem) lookup(null, JMenuItem.class, "Add...", true)).doClick();
        }});
    }

    @Test
    public void job42InstanceEditorAddsAClassifierAndItsSlotValues() throws Exception {
        load(MODEL);
        InstanceController alice = (InstanceController) node("alice");
        Editor e = edit(alice);
        final AssociationList classifiers = (AssociationList) find(e, AssociationList.class);
        addClassifier(classifiers, "Cancel");
        // Cancel leaves alice with her one classifier.
        assertEquals(1, alice.classifier.getSize());
        addClassifier(classifiers, "Yes");
        assertEquals(2, alice.classifier.getSize());
        // Adding Order as a classifier creates one slot, for Order's one attribute total.
        assertEquals(1, alice.slot.getSize());
        AttributeLinkController slot = (AttributeLinkController) alice.slot.getElementAt(0);
        assertSame(node("total"), slot.getAttribute());
        // Selecting the new classifier at index 1 shows its slot values in the table.
        edt(new Runnable() { public void run() { classifiers.setSelectedIndex(1); } });
        JTable values = (JTable) find(e, JTable.class);
        assertEquals(1, values.getRowCount());
        cell(values, 0, 0, "42");
        // The value typed in the table becomes the name of the slot's value.
        assertEquals("42", slot.getValue().getName());
    }
}
