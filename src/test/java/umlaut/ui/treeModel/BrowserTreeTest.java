/*
 * Drives the browser through popup menus and its tree model inside a running program that is
 * started once for the class. The model is either loaded from src/test/resources/BrowserModel or
 * made with File/New. Statically imported helpers fire popup items by text and find children by
 * class or name, while texts and offers read the item labels of an element's popup. Tests that
 * depend on queued tree updates run Swing calls through invokeAndWait and call Program.flush
 * before asserting. Some tests also count treeStructureChanged events to pin down exactly one
 * rebuild per change.
 */
package umlaut.ui.treeModel;

import static org.junit.Assert.*;
import static umlaut.ui.treeNodes.BrowserJobsTest.*;
import static unnamed.Program.*;

import java.awt.Component;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.*;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;

import org.junit.BeforeClass;
import org.junit.Test;

import umlaut.ui.controllers.*;
import umlaut.ui.repository.Repository;
import unnamed.Program;

/**
 * The rules the browser rests on: the tree follows the repository, popups fall back to the menu
 * of the nearest kind, delete takes children and links along, copied references and the parent
 * walk back up the tree.
 */
public class BrowserTreeTest {

    /**
     * Program.start runs once before any test here, and the Package Browser frame and its tree are
     * used from the program it starts.
     */
    @BeforeClass
    public static void start() throws Exception {
        Program.start();
    }

    /**
     * Collects the labels of the JMenuItems in an element's popup in menu order; separators and
     * other components are skipped.
     */
    static List texts(Controller c) throws Exception {
        List texts = new ArrayList();
        Component[] items = popupMenu(c).getComponents();
        for (int i = 0; i < items.length; i++)
            if (items[i] instanceof JMenuItem) texts.add(((JMenuItem) items[i]).getText());
        return texts;
    }

    /**
     * True when every given label is among the popup's items, whatever their order and whatever
     * other items there are.
     */
    static boolean offers(Controller c, String... items) throws Exception {
        return texts(c).containsAll(Arrays.asList(items));
    }

    /**
     * Adding, renaming and removing must each reach the tree as exactly one treeStructureChanged,
     * counted in rebuilds[0]: 1, 2, then 3.
     */
    @Test
    public void treeFollowsAddRenameAndRemoveInOneRebuildEach() throws Exception {
        load("src/test/resources/BrowserModel");
        final JTree jtree = (JTree) find(frame("Package Browser"), JTree.class);
        final TreePath top = new TreePath(new Object[] {Repository.getModel(), topLevel()});
        // A one-element array lets the anonymous listener increment a count the test can read.
        final int[] rebuilds = {0};
        TreeModelListener counter = new TreeModelListener() {
            public void treeStructureChanged(TreeModelEvent e) { rebuilds[0]++; }
            public void treeNodesChanged(TreeModelEvent e) {}
            public void treeNodesInserted(TreeModelEvent e) {}
            public void treeNodesRemoved(TreeModelEvent e) {}
        };
        // The top path is expanded before counting starts, so the assertion after the add shows
        // that a rebuild keeps it expanded.
        jtree.expandPath(top);
        tree().addTreeModelListener(counter);
        // The finally block removes the counting listener even when an assertion fails, so it does
        // not stay on the tree model.
        try {
            popup(topLevel(), "new Package");
            assertEquals(1, rebuilds[0]);
            final PackageController p = (PackageController) kid(topLevel(), PackageController.class);
            assertTrue(jtree.isExpanded(top));
            // The rename runs on the event thread, and flush waits for its effects before the
            // count is read.
            SwingUtilities.invokeAndWait(new Runnable() { public void run() { p.setName("Orders"); } });
            Program.flush();
            assertEquals(2, rebuilds[0]);
            // After the rename the package has a visible row under the expanded top; after the
            // delete getRowForPath returns -1 for it.
            assertTrue(jtree.getRowForPath(top.pathByAddingChild(p)) > 0);
            popup(p, "Delete");
            assertEquals(3, rebuilds[0]);
            assertEquals(-1, jtree.getRowForPath(top.pathByAddingChild(p)));
        } finally {
            tree().removeTreeModelListener(counter);
        }
    }

    @Test
    public void anOperationListsItsStateMachineOnce() throws Exception {
        click(item(menu("File"), "New"));
        popup(topLevel(), "new Class");
        popup(kid(topLevel(), ClassController.class), "New Operation");
        Controller op = kid(kid(topLevel(), ClassController.class), OperationController.class);
        popup(op, "Attach StateMachine");
        // Attaching a state machine to an operation must leave exactly one child under it, and
        // that child is the state machine.
        assertEquals(1, kids(op).size());
        assertTrue(kids(op).get(0) instanceof StateMachineController);
    }

    @Test
    public void anAttributeStringIsReadToItsLastCharacter() throws Exception {
        click(item(menu("File"), "New"));
        popup(topLevel(), "new Package");
        PackageController types = (PackageController) kid(topLevel(), PackageController.class);
        // The package and class are named directly so that the type path Types::Integer can
        // resolve to this class.
        types.setName("Types");
        popup(types, "new Class");
        Controller integer = kid(types, ClassController.class);
        integer.setName("Integer");
        // parseAttribute splits out name, multiplicity and a qualified type, and the type must be
        // this very class, so its last segment must be read in full.
        AttributeController a = new NodeParser().parseAttribute("+size[0..1]:Types::Integer");
        assertEquals("size", a.getName());
        assertEquals("0..1", a.getMultiplicity().toString());
        assertSame(integer, a.getType());
    }

    @Test
    public void popupsFallBackToTheMenuOfTheNearestKind() throws Exception {
        click(item(menu("File"), "New"));
        // base is the menu every element shares: it is the whole popup of a stereotype and the
        // first four items of an attribute's, which has Refactorings fifth.
        List base = Arrays.asList(new String[] {"Edit", "Copy reference", "Delete", "Bind"});
        assertTrue(offers(Repository.getModel(), "Import Package...", "Transformation...", "new Class"));
        popup(topLevel(), "new Actor");
        popup(topLevel(), "new Enumeration type");
        popup(topLevel(), "new Class");
        Controller c = kid(topLevel(), ClassController.class);
        popup(c, "New Method");
        popup(c, "New Operation");
        assertTrue(offers(kid(topLevel(), ActorController.class), "New Attribute", "Attach Collaboration"));
        assertTrue(offers(kid(topLevel(), EnumerationController.class), "New Attribute", "Add Enumeration Literal"));
        // A method offers parameters and a state machine but not a collaboration, which an
        // operation does offer.
        assertTrue(offers(kid(c, MethodController.class), "New Parameter", "Attach StateMachine"));
        assertFalse(offers(kid(c, MethodController.class), "Attach Collaboration"));
        assertTrue(offers(kid(c, OperationController.class), "Attach Collaboration"));
        assertEquals(base, texts(kid(topLevel(), StereotypeController.class)));
        List attribute = texts(Repository.createModelElement(11));
        assertEquals(base, attribute.subList(0, 4));
        assertEquals("Refactorings", attribute.get(4));
    }

    @Test
    public void deleteTakesChildrenAlongButRefusesALinkedElement() throws Exception {
        load("src/test/resources/BrowserModel");
        popup(topLevel(), "new Class");
        Controller c = kid(topLevel(), ClassController.class);
        popup(c, "New Attribute");
        AttributeController a = (AttributeController) kid(c, AttributeController.class);
        popup(c, "Attach StateMachine");
        StateMachineController sm = (StateMachineController) kid(c, StateMachineController.class);
        CompositeStateController topState = sm.getTop();
        popup(c, "New Operation");
        popup(kid(c, OperationController.class), "New Parameter");
        ParameterController param = (ParameterController) kid(kid(c, OperationController.class), ParameterController.class);
        // Deleting the class must detach its attribute, its state machine and that machine's top
        // state, and the parameter of its operation.
        popup(c, "Delete");
        assertFalse(kids(topLevel()).contains(c));
        assertNull(a.getOwner());
        assertNull(sm.getContext());
        assertNull(topState.getStateMachine());
        assertNull(param.getBehavioralFeature());

        // Book is a generalization's child and an association end's type.
        Timer t = answer((String) null);
        popup(named(topLevel(), "Book"), "Delete");
        // The timer set up by answer must have stopped once the refused delete returns, and the
        // named lookup after it must still find Book.
        assertTrue(stopped(t));
        named(topLevel(), "Book"); // still there
    }

    @Test
    public void theTreeStillPaintsWhileADeletedAssociationAwaitsTheRebuild() throws Exception {
        load("src/test/resources/BrowserModel");
        final JTree jtree = (JTree) find(frame("Package Browser"), JTree.class);
        SwingUtilities.invokeAndWait(new Runnable() {
            // Every row is expanded so the association "stock" has a node that gets painted.
            public void run() { for (int i = 0; i < jtree.getRowCount(); i++) jtree.expandRow(i); }
        });
        Program.flush();
        // The Delete item is fetched beforehand, so the click and the paint can run back to back
        // in one event-thread task ahead of the rebuild.
        final JMenuItem delete = popupItem(named(topLevel(), "stock"), "Delete");
        // The tree is rebuilt later; a paint in between still shows the association's node.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() {
                delete.doClick();
                jtree.paint(new BufferedImage(jtree.getWidth(), jtree.getHeight(), BufferedImage.TYPE_INT_RGB).getGraphics());
            }
        });
        Program.flush();
        // After flush the rebuild has run and "stock" is gone from the browser's names.
        assertFalse(Program.browserNames().contains("stock"));
    }

    @Test
    public void dropItemsFollowTheCopiedKindAndANewModelForgetsTheCopy() throws Exception {
        click(item(menu("File"), "New"));
        popup(topLevel(), "new Collaboration");
        CollaborationController co = (CollaborationController) kid(topLevel(), CollaborationController.class);
        popup(co, "New Interaction");
        InteractionController in = (InteractionController) kid(co, InteractionController.class);
        popup(in, "New Message");
        MessageController m1 = (MessageController) kid(in, MessageController.class);
        popup(in, "New Message");
        MessageController m2 = (MessageController) kid(in, MessageController.class);
        // Before any copy the successor drop is disabled; once m2 is copied, the action drop stays
        // disabled for a message.
        assertFalse(popupItem(m1, "Drop reference as Successor").isEnabled());
        popup(m2, "Copy reference");
        assertFalse(popupItem(m1, "Drop Action reference").isEnabled());
        // Dropping m2 as m1's successor moves it: the interaction then lists only m1, and m2 hangs
        // under m1.
        popup(m1, "Drop reference as Successor");
        assertEquals(Arrays.asList(new Object[] {m1}), kids(in));
        assertEquals(Arrays.asList(new Object[] {m2}), kids(m1));

        popup(m2, "Copy reference");
        // File/New must forget the copied reference, so in the new model the successor drop is
        // disabled again even though m2 was copied just before.
        click(item(menu("File"), "New"));
        popup(topLevel(), "new Collaboration");
        co = (CollaborationController) kid(topLevel(), CollaborationController.class);
        popup(co, "New Interaction");
        in = (InteractionController) kid(co, InteractionController.class);
        popup(in, "New Message");
        assertFalse(popupItem(kid(in, MessageController.class), "Drop reference as Successor").isEnabled());
    }

    @Test
    public void theParentOfEachNodeIsTheNodeItHangsUnder() throws Exception {
        load("src/test/resources/BrowserModel");
        // Nodes of many kinds are added first, so the parent check below covers qualifiers,
        // sub-states, transitions and nested messages.
        popup(named(named(topLevel(), "stock"), "store"), "New Qualifier");
        Controller book = named(topLevel(), "Book");
        popup(book, "Attach StateMachine");
        StateMachineController sm = (StateMachineController) kid(book, StateMachineController.class);
        popup(sm.getTop(), "New Composite SubState");
        popup((Controller) kids(sm.getTop()).get(0), "New Initial SubState");
        popup(sm, "New Transition");
        popup(book, "Attach Collaboration");
        popup(kid(topLevel(), CollaborationController.class), "New Interaction");
        InteractionController in = (InteractionController) kid(kid(topLevel(), CollaborationController.class), InteractionController.class);
        popup(in, "New Message");
        MessageController m = (MessageController) kid(in, MessageController.class);
        popup(m, "Activate a new message");
        popup(m, "Add a successor message");
        popup((Controller) kids(m).get(0), "Add a successor message");

        ParentVisitor parents = new ParentVisitor();
        // The model is the root of the tree, so its parent is null.
        assertNull(Repository.getModel().dispatch(parents));
        // Twenty-one nodes are checked under the model for this file plus the additions above;
        // changing either changes the count.
        assertEquals(21, checkParents(Repository.getModel(), parents));
    }

    /** Checks every node below parent; constraints, dependencies and tagged values hang elsewhere. */
    private static int checkParents(Controller parent, ParentVisitor parents) {
        // Walks the tree model depth first from parent, counting each checked child as one plus
        // its checked descendants.
        int checked = 0;
        for (int i = 0; i < tree().getChildCount(parent); i++) {
            Controller child = (Controller) tree().getChild(parent, i);
            // Skipped kinds are neither asserted nor descended into, and they add nothing to the
            // count.
            if (child instanceof ConstraintController || child instanceof DependencyController
                || child instanceof TaggedValueController) continue;
            // The child's name is the failure message, so a failure shows whose parent was wrong.
            assertSame(child.getName(), parent, child.dispatch(parents));
            checked += 1 + checkParents(child, parents);
        }
        return checked;
    }
}
