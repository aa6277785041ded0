/*
 * Drives the model browser's jobs end to end through the Package Browser's popup menus, as a user
 * would: each test starts from File > New or a load, clicks popup items and checks the resulting
 * tree, diagrams, console lines or dialogs. The static helpers read the browser's tree model
 * (kids, kid, named), build a node's popup on the event thread and follow a path of item texts
 * through submenus. answer and stopped run a Swing timer that dismisses the option panes a click
 * opens. Program.start runs once for the class, so the tests share one application and each resets
 * its own model first.
 */
package umlaut.ui.treeNodes;

import static org.junit.Assert.*;
import static unnamed.Program.*;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;

import javax.swing.*;
import javax.swing.tree.TreeModel;

import org.junit.BeforeClass;
import org.junit.Test;

import umlaut.ui.controllers.*;
import umlaut.ui.editors.NodeRenderer;
import umlaut.ui.editors.packageBrowser.PackageBrowserPanel;
import umlaut.ui.repository.Repository;
import umlaut.ui.umlElements.deviceObjects.UmlElement;
import unnamed.Main;
import unnamed.Program;

/**
 * The jobs of the model browser (10-21), driven through the browser's popup menus.
 */
public class BrowserJobsTest {

    @BeforeClass
    public static void start() throws Exception {
        // Runs once before any test in the class, so tests see whatever state earlier tests left
        // behind.
        Program.start();
    }

    public static TreeModel tree() {
        // The browser's tree is looked up again on each call, so helpers read the tree as it
        // stands after the latest File > New or load.
        return ((JTree) find(frame("Package Browser"), JTree.class)).getModel();
    }

    /**
     * Children are read through the browser's tree model, not the controller, so set and order
     * match what the browser shows.
     */
    public static Vector kids(Controller node) {
        Vector v = new Vector();
        for (int i = 0; i < tree().getChildCount(node); i++) v.add(tree().getChild(node, i));
        return v;
    }

    /**
     * Scans from the last child backward and returns the first match. Among several children of
     * one kind it yields the last in tree order, which the tests take to be the one just created.
     * Returns null when none matches.
     */
    public static Controller kid(Controller node, Class kind) {
        Vector v = kids(node);
        for (int i = v.size() - 1; i >= 0; i--)
            if (kind.isInstance(v.get(i))) return (Controller) v.get(i);
        return null;
    }

    /**
     * Returns the first child whose name equals name exactly. If none does, it fails the test with
     * an AssertionError naming both the wanted name and the parent.
     */
    public static Controller named(Controller node, String name) {
        Vector v = kids(node);
        for (int i = 0; i < v.size(); i++)
            if (((Controller) v.get(i)).getName().equals(name)) return (Controller) v.get(i);
        throw new AssertionError("no node " + name + " under " + node.getName());
    }

    public static JPopupMenu popupMenu(final Controller node) throws Exception {
        // A one-slot array lets the anonymous Runnable hand the menu back, since it can only
        // capture final locals.
        final JPopupMenu[] menu = new JPopupMenu[1];
        // The popup is built on the event dispatch thread, and invokeAndWait blocks until it
        // exists, so the caller gets a finished menu.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                menu[0] = node.popupMenu((PackageBrowserPanel) find(frame("Package Browser"), PackageBrowserPanel.class));
            }
        });
        return menu[0];
    }

    public static JMenuItem popupItem(Controller node, String... path) throws Exception {
        return menuItem(popupMenu(node), path);
    }

    /**
     * Walks path one level at a time: at each level the last item whose text equals the step wins,
     * and a JMenu's children become the items searched for the next step. For example,
     * {"Refactorings", "Insert Class"} finds the Refactorings submenu, then Insert Class inside
     * it. A missing step fails the test.
     */
    public static JMenuItem menuItem(JPopupMenu menu, String... path) {
        Component[] items = menu.getComponents();
        JMenuItem found = null;
        for (int p = 0; p < path.length; p++) {
            found = null;
            for (int i = 0; i < items.length; i++)
                if (items[i] instanceof JMenuItem && ((JMenuItem) items[i]).getText().equals(path[p]))
                    found = (JMenuItem) items[i];
            if (found == null) throw new AssertionError("no item " + path[p]);
            if (found instanceof JMenu) items = ((JMenu) found).getMenuComponents();
        }
        return found;
    }

    public static void popup(Controller node, String... path) throws Exception {
        click(popupItem(node, path));
    }

    public static PackageController topLevel() {
        return (PackageController) Repository.getTopLevelPackage();
    }

    /** Answers the next option panes in turn with the given input values (null: just OK). */
    public static Timer answer(final String... values) {
        // Swing timers fire on the event thread every 100 ms, so this one keeps looking for panes
        // opened by the click that follows.
        final Timer t = new Timer(100, null);
        t.addActionListener(new ActionListener() {
            // next indexes values and counts the panes answered. last holds the pane answered most
            // recently, so a dialog still showing on the next tick is not answered twice.
            int next = 0;
            JOptionPane last;
            public void actionPerformed(ActionEvent e) {
                Window[] ws = Window.getWindows();
                // One tick can answer several showing dialogs, but stops taking new ones once
                // every value is used.
                for (int i = 0; i < ws.length && next < values.length; i++) {
                    if (!(ws[i] instanceof JDialog) || !ws[i].isShowing()) continue;
                    JOptionPane pane = (JOptionPane) find((JDialog) ws[i], JOptionPane.class);
                    if (pane == null || pane == last) continue;
                    last = pane;
                    // A null value leaves the pane's input untouched, which suits message panes
                    // with no input field; setting OK then closes the dialog.
                    if (values[next] != null) pane.setInputValue(values[next]);
                    next++;
                    pane.setValue(Integer.valueOf(JOptionPane.OK_OPTION));
                }
                // The timer stops itself once all values are used; stopped relies on this to tell
                // whether every pane was answered.
                if (next == values.length) t.stop();
            }
        });
        t.start();
        return t;
    }

    /** Whether the timer answered its dialog; stops it anyway. */
    public static boolean stopped(Timer t) {
        // A timer still running left panes unanswered. It is stopped either way so it cannot
        // answer a dialog in a later test.
        boolean answered = !t.isRunning();
        t.stop();
        return answered;
    }

    /** Clicks every item of the node's popup that starts with prefix, diagrams aside. */
    static int clickAll(Controller node, String prefix) throws Exception {
        // The menu is built once and its top-level items are clicked in order; submenus are not
        // entered.
        Component[] items = popupMenu(node).getComponents();
        int n = 0;
        for (int i = 0; i < items.length; i++) {
            String text = items[i] instanceof JMenuItem ? ((JMenuItem) items[i]).getText() : "";
            // Items whose text ends in "Diagram" are skipped. The number of clicks is returned so
            // tests can compare it with the number of new children.
            if (text.startsWith(prefix) && !text.endsWith("Diagram")) { click((JMenuItem) items[i]); n++; }
        }
        return n;
    }

    /** File > New, a class and a class diagram, the class dropped on the diagram. */
    static DiagramController classOnANewDiagram() throws Exception {
        click(item(menu("File"), "New"));
        popup(topLevel(), "new Class");
        popup(topLevel(), "new Class Diagram");
        // The class and the diagram are each the last child of their kind under the fresh
        // top-level package.
        DiagramController d = (DiagramController) kid(topLevel(), DiagramController.class);
        // Copying the class reference and dropping it on the diagram puts a shape for the class
        // there. Job 15 later drops this same copied reference again without copying anew.
        popup(kid(topLevel(), ClassController.class), "Copy reference");
        popup(d, "Drop reference");
        return d;
    }

    @Test
    public void job10BrowseTheTreeWithIconsAndNames() throws Exception {
        load("src/test/resources/BrowserModel");
        final JTree jtree = (JTree) find(frame("Package Browser"), JTree.class);
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                // getRowCount is read again on each pass, so rows revealed by an expansion are
                // expanded too and the whole tree opens.
                for (int i = 0; i < jtree.getRowCount(); i++) jtree.expandRow(i);
                // model, TopLevel, topLevel, Item, positive, Book, title, a_Generalization, stock, store, items
                assertEquals(11, jtree.getRowCount());
                // on the event thread, which paints the tree with the same renderer label
                for (int row = 0; row < jtree.getRowCount(); row++) {
                    Controller c = (Controller) jtree.getPathForRow(row).getLastPathComponent();
                    // Asks the tree's own renderer for the label it would paint on each row, then
                    // checks that label's text and icon.
                    JLabel label = (JLabel) jtree.getCellRenderer().getTreeCellRendererComponent(
                        jtree, c, false, false, false, row, false);
                    assertEquals(NodeRenderer.toString(c), label.getText());
                    assertNotNull(label.getIcon());
                }
            }
        });
    }

    @Test
    public void job11AddModelElementsToAPackage() throws Exception {
        click(item(menu("File"), "New"));
        // Counting first makes the check ignore the children File > New already creates.
        int before = kids(topLevel()).size();
        // Fourteen top-level "new " items, diagrams aside, are clicked, and each adds exactly one
        // child.
        assertEquals(14, clickAll(topLevel(), "new "));
        assertEquals(before + 14, kids(topLevel()).size());
        assertTrue(named(topLevel(), "a_Package") instanceof PackageController);
        named(topLevel(), "a_UseCase");
    }

    @Test
    public void job12AddFeaturesAndParts() throws Exception {
        click(item(menu("File"), "New"));
        popup(topLevel(), "new Class");
        Controller c = kid(topLevel(), ClassController.class);
        // A fresh class gets one child for each "New " item clicked.
        assertEquals(4, clickAll(c, "New "));
        assertEquals(4, kids(c).size());
        OperationController op = (OperationController) kid(c, OperationController.class);
        popup(op, "New Parameter");
        assertTrue(kid(op, ParameterController.class) != null);
        popup(topLevel(), "new Enumeration type");
        Controller e = kid(topLevel(), EnumerationController.class);
        popup(e, "Add Enumeration Literal");
        assertTrue(kid(e, EnumerationLiteralController.class) != null);
        popup(topLevel(), "new Class Diagram");
        DiagramController d = (DiagramController) kid(topLevel(), DiagramController.class);
        popup(e, "Copy reference");
        popup(d, "Drop reference");
        // The same literal action, reached through the popup of the enumeration's shape on the
        // diagram, adds the second literal.
        click(menuItem(e.getPresentation(d).getViewElement().getPopupMenu(), "Add Enumeration Literal"));
        assertEquals(2, kids(e).size());
        load("src/test/resources/BrowserModel");
        // The association end store under stock in the loaded model; its new qualifier appears as
        // an attribute child.
        Controller end = named(named(topLevel(), "stock"), "store");
        popup(end, "New Qualifier");
        assertTrue(kid(end, AttributeController.class) != null);
    }

    @Test
    public void job13AttachAStateMachineAndFillIt() throws Exception {
        click(item(menu("File"), "New"));
        popup(topLevel(), "new Class");
        Controller c = kid(topLevel(), ClassController.class);
        popup(c, "Attach StateMachine");
        StateMachineController sm = (StateMachineController) kid(c, StateMachineController.class);
        // A fresh state machine offers New Transition disabled.
        assertFalse(popupItem(sm, "New Transition").isEnabled());
        // The machine's first child is its top composite state, the container the state items
        // fill.
        CompositeStateController top = (CompositeStateController) kids(sm).get(0);
        assertEquals("topState", top.getName());
        // Ten "New " items under the top state, each adding one child.
        assertEquals(10, clickAll(top, "New "));
        assertEquals(10, kids(top).size());
        assertEquals(6, ((PseudoStateController) kids(top).get(3)).getKind().get());
        popup(sm, "New Transition");
        assertTrue(kid(sm, TransitionController.class) != null);
        popup(sm, "Attach StateChart Diagram");
        assertEquals(11, ((DiagramController) kid(topLevel(), DiagramController.class)).getComponents().size());

        // a machine without a context gets its diagram in the top-level package
        StateMachineController free = (StateMachineController) Repository.createModelElement(74);
        Repository.addAssociation(free.top, free, Repository.createModelElement(26));
        popup(free, "Attach StateChart Diagram");
        // getModel ties the diagram back to the machine it shows.
        assertSame(free, ((DiagramController) kid(topLevel(), DiagramController.class)).getModel());

        // a classifier role's machine gets its diagram in the package around the collaboration
        popup(c, "Attach Collaboration");
        CollaborationController co = (CollaborationController) kid(topLevel(), CollaborationController.class);
        popup(co, "New ClassifierRole");
        Controller role = kid(co, ClassifierRoleController.class);
        popup(role, "Attach StateMachine");
        Controller roleMachine = kid(role, StateMachineController.class);
        popup(roleMachine, "Attach StateChart Diagram");
        assertSame(roleMachine, ((DiagramController) kid(topLevel(), DiagramController.class)).getModel());
    }

    @Test
    public void job14BuildACollaborationAndItsInteraction() throws Exception {
        click(item(menu("File"), "New"));
        popup(topLevel(), "new Class");
        popup(kid(topLevel(), ClassController.class), "Attach Collaboration");
        CollaborationController co = (CollaborationController) kid(topLevel(), CollaborationController.class);
        popup(co, "New ClassifierRole");
        popup(co, "New Interaction");
        assertTrue(kid(co, ClassifierRoleController.class) != null);
        InteractionController in = (InteractionController) kid(co, InteractionController.class);
        popup(in, "New Message");
        MessageController first = (MessageController) kid(in, MessageController.class);
        // Both new messages become children of first rather than of the interaction: one activated
        // by first, one succeeding it.
        popup(first, "Activate a new message");
        popup(first, "Add a successor message");
        assertEquals(1, kids(in).size());
        Vector under = kids(first);
        // The test expects the activated message at index 0 and the successor at index 1, in the
        // order they were clicked.
        assertSame(first, ((MessageController) under.get(0)).getActivator());
        assertSame(first, ((MessageController) under.get(1)).getPredecessors().get(0));
        Controller c = kid(topLevel(), ClassController.class);
        popup(c, "New Operation");
        OperationController op = (OperationController) kid(c, OperationController.class);
        // This second collaboration is the one kid now returns, and its representedOperation link
        // points at the operation.
        popup(op, "Attach Collaboration");
        co = (CollaborationController) kid(topLevel(), CollaborationController.class);
        assertSame(op, co.representedOperation.getRhsObject());
    }

    @Test
    public void job15CopyAReferenceAndDropItOnADiagram() throws Exception {
        DiagramController d = classOnANewDiagram();
        Controller c = kid(topLevel(), ClassController.class);
        // The dropped shape is placed at x 10.
        assertEquals(10, c.getPresentation(d).getViewElement().getX());
        popup(topLevel(), "new Collaboration");
        Controller co = kid(topLevel(), CollaborationController.class);
        popup(co, "New ClassifierRole");
        ClassifierRoleController role = (ClassifierRoleController) kid(co, ClassifierRoleController.class);
        // Drops the class reference still held from classOnANewDiagram as the role's base.
        popup(role, "Drop the base reference");
        assertTrue(role.getBases().contains(c));
        popup(co, "New Interaction");
        popup(kid(co, InteractionController.class), "New Message");
        MessageController m = (MessageController) kid(kid(co, InteractionController.class), MessageController.class);
        popup(topLevel(), "new Action");
        Controller action = kid(topLevel(), ActionSequenceController.class);
        popup(action, "Copy reference");
        // The copied action dropped on the message becomes that message's action.
        popup(m, "Drop Action reference");
        assertSame(action, m.getAction());
    }

    @Test
    public void job16DeleteADiagramWithItsShapes() throws Exception {
        DiagramController d = classOnANewDiagram();
        Controller c = kid(topLevel(), ClassController.class);
        UmlElement shape = c.getPresentation(d).getViewElement();
        // Deleting the diagram disposes its window and shapes and removes the class's presentation
        // on it, while the class stays in the package.
        popup(d, "Delete");
        assertFalse(d.getDiagram().isDisplayable());
        assertFalse(shape.isDisplayable());
        assertNull(c.getPresentation(d));
        assertSame(c, kid(topLevel(), ClassController.class));
    }

    @Test
    public void job17BindOpensTheBindingEditor() throws Exception {
        click(item(menu("File"), "New"));
        popup(topLevel(), "new Class");
        Controller c = kid(topLevel(), ClassController.class);
        popup(c, "Bind");
        // Bind adds a binding as the class's first requirement, with the class among its clients,
        // and opens the BindingEditor frame.
        BindingController b = (BindingController) c.getRequirements().get(0);
        assertTrue(b.getClients().contains(c));
        assertTrue(frame("BindingEditor").isShowing());
        // Disposed so lookups by title in later tests do not find this editor.
        frame("BindingEditor").dispose();
        // A second binding is refused with the OCL rule.
        Timer t = answer((String) null);
        popup(c, "Bind");
        assertTrue(stopped(t));
        assertEquals(1, c.getRequirements().size());
    }

    @Test
    public void job18TransformAPackage() throws Exception {
        click(item(menu("File"), "New"));
        // Follows the Transformation... submenu to its Persistence item. The core's answer is
        // logged with the package's external id.
        popup(topLevel(), "Transformation...", "Persistence");
        assertTrue(console().contains(
            "INFO: OK TRANSFORM ImplementPersistence " + topLevel().getExternalId() + "\n"));
    }

    @Test
    public void job19RefactorInsertsAClassAfterAskingItsName() throws Exception {
        load("src/test/resources/BrowserModel");
        Controller g = named(topLevel(), "a_Generalization");
        // The name dialog is answered with Product, which is sent along with the generalization's
        // id.
        Timer t = answer("Product");
        popup(g, "Refactorings", "Insert Class");
        assertTrue(stopped(t));
        assertTrue(console().contains("INFO: OK REFACTORING INSERT_CLASS " + g.getExternalId() + " Product\n"));
        Controller title = named(named(topLevel(), "Book"), "title");
        // Pull Up on Book's attribute title asks nothing, so no timer is needed.
        popup(title, "Refactorings", "Pull Up");
        assertTrue(console().contains("INFO: OK REFACTORING PULLUP_ATTRIBUTE " + title.getExternalId() + "\n"));
    }

    @Test
    public void job19CancelInTheNameDialogSendsNoRefactoring() throws Exception {
        load("src/test/resources/BrowserModel");
        // The console length before the action, so only text appended afterwards is checked.
        int sent = console().length();
        // Presses Cancel on the first dialog found showing, then stops itself.
        Timer t = new Timer(100, new ActionListener() { // presses Cancel in "Enter new name:"
            public void actionPerformed(ActionEvent e) {
                Window[] ws = Window.getWindows();
                for (int i = 0; i < ws.length; i++)
                    if (ws[i] instanceof JDialog && ws[i].isShowing()) {
                        ((JOptionPane) find((JDialog) ws[i], JOptionPane.class)).setValue(Integer.valueOf(JOptionPane.CANCEL_OPTION));
                        ((Timer) e.getSource()).stop();
                    }
            }
        });
        t.start();
        popup(named(topLevel(), "a_Generalization"), "Refactorings", "Insert Class");
        assertTrue(stopped(t));
        // Each message sent to the core logs its answer: neither snapshots nor REFACTORING went out.
        assertEquals("", console().substring(sent));
    }

    @Test
    public void job20OclToolsParseAConstraint() throws Exception {
        load("src/test/resources/BrowserModel");
        Controller inv = named(named(topLevel(), "Item"), "positive");
        // To Eiffel is enabled on the invariant positive of Item.
        assertTrue(popupItem(inv, "Ocl Tools", "To Eiffel").isEnabled());
        // Parse reports through one pane, dismissed with OK.
        Timer t = answer((String) null);
        popup(inv, "Ocl Tools", "Parse");
        assertTrue(stopped(t));
        popup(topLevel(), "new Object");
        // Evaluate Ocl asks for an expression, answered self.title, then shows a second pane,
        // dismissed with OK.
        t = answer("self.title", null);
        popup(kid(topLevel(), ObjectController.class), "Evaluate Ocl");
        assertTrue(stopped(t));
    }

    @Test
    public void job21ExportAnInteractionToBcg() throws Exception {
        click(item(menu("File"), "New"));
        popup(topLevel(), "new Collaboration");
        Controller co = kid(topLevel(), CollaborationController.class);
        popup(co, "New Interaction");
        // Swaps the shared chooser for one whose save dialog picks a fixed file and approves at
        // once, so no dialog appears.
        Main.chooser = new Program.Chooser() { // answers the save dialog
            public int showSaveDialog(Component parent) {
                setSelectedFile(new File("/tmp/interaction.bcg"));
                return APPROVE_OPTION;
            }
        };
        Controller interaction = kid(co, InteractionController.class);
        try {
            popup(interaction, "Export in BCG");
        } finally {
            // Restored in finally, so a failing export cannot leave the fake chooser in place for
            // later tests.
            Main.chooser = Program.chooser;
        }
        // The core's answer names the chosen file and the interaction's external id.
        assertTrue(console().contains("INFO: OK BCG /tmp/interaction.bcg " + interaction.getExternalId() + "\n"));
    }
}
