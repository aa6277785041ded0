/*
 * Each test builds a fresh diagram or figure through the static helpers imported from
 * DiagramJobsTest, drives it as a user would with presses, drags, keys and popup choices, and then
 * asserts on the diagram's state machine, the model controllers or the painted pixels. The fields
 * d, a, b and note hold the diagram and shapes of the current test; JUnit makes a new instance for
 * each test, so nothing carries over between tests. Work that touches Swing components directly is
 * run on the event dispatch thread with invokeAndWait. Modal dialogs are answered by a Swing timer
 * that is started before the action that opens them.
 */
package umlaut.ui.diagrams;

import static org.junit.Assert.*;
import static umlaut.ui.diagrams.DiagramJobsTest.*;

import java.awt.*;
import java.awt.datatransfer.*;
import java.awt.dnd.*;
import java.awt.event.*;
import java.awt.image.BufferedImage;

import javax.swing.*;

import org.junit.BeforeClass;
import org.junit.Test;

import umlaut.ui.base.deviceObjects.DeviceObject;
import umlaut.ui.base.userObjects.*;
import umlaut.ui.base.userObjects.Rectangle;
import umlaut.ui.controllers.*;
import umlaut.ui.diagrams.stateMachine.*;
import umlaut.ui.umlElements.deviceObjects.*;
import unnamed.Program;

/**
 * The rules the diagram jobs rest on: the link modes' end checks and their two ways of picking
 * the ends, boxes holding an unbounded filler, where lines meet figures, the removal of a
 * selection of several shapes, and the figures' own rules: their feature rows, nesting, message
 * kinds, package drops and dialogs.
 */
public class DiagramRulesTest {

    /**
     * Starts the program once for the whole class, before any test builds a diagram.
     */
    @BeforeClass
    public static void start() throws Exception {
        Program.start();
    }

    /**
     * The diagram of the current test; links() and the helper calls read it.
     */
    private DiagramController d;
    private ViewElementController a, b, note;

    /** A class diagram with two classes and a note. */
    private BasicStateMachine classesAndNote() throws Exception {
        // Only the class, class and note shapes are on the canvas here, which is what links()
        // depends on.
        d = newDiagram(top(), "new Class Diagram");
        a = shape(d, 20, 20, "Class");
        b = shape(d, 300, 20, "Class");
        note = shape(d, 20, 300, "Note");
        // The cast gives access to the IDLE_STATE and SELECTED_STATE constants that the tests
        // compare by identity.
        return (BasicStateMachine) d.getDiagram().getStateMachine();
    }

    /**
     * Counts the components beyond the three shapes from classesAndNote; for example, one
     * association makes the size 4, so the result is 1.
     */
    private int links() {
        return d.getComponents().size() - 3;
    }

    @Test
    public void linkModesRefuseEndsOfTheWrongTypeAndEndTheMode() throws Exception {
        BasicStateMachine sm = classesAndNote();
        // (600,500) lies off every shape, so the choice comes from the canvas popup and not from a
        // figure's popup.
        choose(d, 600, 500, "Association");
        // A note is not a valid end for an association, so the mode ends before any end is picked.
        press(d, note);
        assertSame(sm.IDLE_STATE, sm.getState());
        choose(d, 600, 500, "Association");
        // The first valid end is marked as selected while the mode waits for the second end.
        press(d, a);
        assertTrue(selected(d, a));
        // The wrong second end both ends the mode and clears the mark on a, and no link is made.
        press(d, note);
        assertSame(sm.IDLE_STATE, sm.getState());
        assertFalse(selected(d, a));
        assertEquals(0, links());
        // the dependency mode takes any end
        link(d, "Dependency", note, a);
    }

    @Test
    public void linkModesTakeADragOrAPressOnEachEndAndEndOnEmptyCanvasOrPopup() throws Exception {
        BasicStateMachine sm = classesAndNote();
        choose(d, 600, 500, "Association");
        // The drag starts at (24,24) inside a, placed at (20,20), and ends at (304,24) inside b,
        // placed at (300,20).
        drag(d, 24, 24, 304, 24);
        AssociationController first = (AssociationController) lastView(d).getModel();
        assertSame(a.getModel(), first.getFromObject());
        assertSame(b.getModel(), first.getToObject());
        // After a link is made the machine moves to the selected state, with the new link as the
        // selection.
        assertSame(sm.SELECTED_STATE, sm.getState());
        assertTrue(selected(d, lastView(d)));

        choose(d, 600, 500, "Association");
        // A drag that ends on empty canvas ends the mode without a link.
        drag(d, 24, 24, 600, 500);
        assertSame(sm.IDLE_STATE, sm.getState());
        choose(d, 600, 500, "Association");
        press(d, a);
        // A press at (600,500) on empty canvas after the first end ends the mode.
        mouse(d, MouseEvent.MOUSE_PRESSED, 600, 500, 1, true);
        assertSame(sm.IDLE_STATE, sm.getState());
        // Now in the idle state, this press only selects b, so the count stays at the one link
        // from the first drag.
        press(d, b);
        assertEquals(1, links());

        // a click on a, then the second press of a double click on a: a link to itself
        choose(d, 600, 500, "Association");
        press(d, a);
        // Click count 2 at a's point, following the click from press(d, a), gives a as both the
        // from end and the to end.
        mouse(d, MouseEvent.MOUSE_PRESSED, 24, 24, 2, false);
        AssociationController self = (AssociationController) lastView(d).getModel();
        assertEquals(2, links());
        assertSame(a.getModel(), self.getFromObject());
        assertSame(a.getModel(), self.getToObject());
    }

    @Test
    public void boxesHoldingAnUnboundedFillerKeepFiniteSizesAndGiveItTheRest() {
        // h is the text's own preferred height; the numbers below follow from it and from the
        // padding and gap.
        StringObject text = new StringObject("name");
        int h = text.getPreferredSize().height;
        // The asserted numbers work out to 4 above and below, 3 left and right, and a gap of 2
        // between rows.
        VBox inner = new VBox(true, 2);
        inner.setPadding(3, 4);
        inner.addElement(text);
        VSpace filler = new VSpace();
        inner.addElement(filler);
        VBox outer = new VBox(false, 0);
        outer.addElement(new Rectangle(40, 16));
        outer.addElement(inner);

        // The preferred height is 4 + h + 2 + 4 = h + 10, so the filler adds no preferred height.
        assertEquals(h + 10, inner.getPreferredSize().height);
        assertEquals(h + 10, inner.getMinimumSize().height);
        // The outer box stacks the 16 high rectangle on the inner box, with a gap of 0.
        assertEquals(16 + h + 10, outer.getPreferredSize().height);
        // The unbounded filler makes the outer box's maximum height unbounded as well.
        assertEquals(Integer.MAX_VALUE, outer.getMaximumSize().height);
        // Allocating 100 by 200 gives the text its preferred height and the filler the rest.
        inner.setAllocatedSize(100, 200);
        assertEquals(h, text.getHeight());
        // 200 - 4 - 4 - 2 - h is the space left for the filler.
        assertEquals(200 - 10 - h, filler.getHeight());
        // The filler width is 100 - 3 - 3 = 94.
        assertEquals(94, filler.getWidth());
    }

    @Test
    public void linesMeetFiguresOnTheirBorderTowardsTheOtherEnd() throws Exception {
        d = newDiagram(top(), "new Class Diagram");
        DeviceObject box = shape(d, 20, 20, "Class").getViewElement();
        int w = box.getWidth(), h = box.getHeight();
        // A far point level with the box's middle gives the midpoint of the right border.
        assertEquals(new Point(20 + w, 20 + h / 2), box.intersects(new Point(1000, 20 + h / 2)));
        // A point straight below gives the midpoint of the bottom border.
        assertEquals(new Point(20 + w / 2, 20 + h), box.intersects(new Point(20 + w / 2, 900)));
        DeviceObject pk = shape(d, 300, 200, "Package").getViewElement();
        Dimension s = pk.getSize();
        // For a package the other end to the left meets the left border at x 300, the shape's left
        // edge.
        assertEquals(new Point(300, 200 + s.height / 2), pk.intersects(new Point(0, 200 + s.height / 2)));
        // An end straight above meets the top border at y 200.
        assertEquals(new Point(300 + s.width / 2, 200), pk.intersects(new Point(300 + s.width / 2, 0)));
    }

    @Test
    public void backspaceRemovesEverySelectedShape() throws Exception {
        // One shape is already selected after the set-up, so selecting b as well makes two.
        StateMachine sm = classesAndNote();
        sm.select(b);
        assertEquals(2, sm.getSelection().size());
        key(d, KeyEvent.VK_BACK_SPACE);
        // Only a's class is left, so both the note and b went with the one key press.
        assertEquals("UmlClass", kinds(d));
        assertTrue(sm.getSelection().isEmpty());
    }

    @Test
    public void aClassFigureDropsTheRowsOfRemovedFeaturesOnly() throws Exception {
        Controller top = top();
        d = newDiagram(top, "new Class Diagram");
        Controller k = newElement(top, ClassController.class, "new Class");
        Controller a1 = newElement(k, AttributeController.class, "New Attribute");
        Controller a2 = newElement(k, AttributeController.class, "New Attribute");
        Controller o1 = newElement(k, OperationController.class, "New Operation");
        Controller o2 = newElement(k, OperationController.class, "New Operation");
        // The class with its four features is dropped at (40,40), which shows it as a figure.
        assertTrue(drop(d, k, 40, 40));
        // Only the first attribute and the first operation are deleted, from the browser and not
        // from the figure.
        Program.click(entry(browserPopup(a1), "Delete"));
        Program.click(entry(browserPopup(o1), "Delete"));
        Container figure = k.getPresentation(d).getViewElement();
        // The figure's attribute rows are read through the model of its JList.
        ListModel rows = ((JList) Program.find(figure, UAttributes.class)).getModel();
        assertEquals(1, rows.getSize());
        assertSame(a2, rows.getElementAt(0));
        rows = ((JList) Program.find(figure, UOperations.class)).getModel();
        assertEquals(1, rows.getSize());
        assertSame(o2, rows.getElementAt(0));
    }

    @Test
    public void anUndisplayedNestedShapeNoLongerMovesWithItsContainer() throws Exception {
        d = newDiagram(top(), "new Implementation Diagram");
        ViewElementController c = shape(d, 20, 20, "Component");
        // (24,24) lies on the component, so "Add Node" comes from its popup and nests the node in
        // it.
        choose(d, 24, 24, "Add Node");
        DeviceObject node = lastView(d).getViewElement();
        // Undisplaying takes the node off the figure, so it no longer moves with the component.
        Program.click(entry(node.getPopupMenu(), "Undisplay"));
        int x = node.getX();
        // The drag moves the component by 50 to the right, from (20,20) to (70,20).
        drag(d, 24, 24, 74, 24);
        assertEquals(new Point(70, 20), at(c));
        assertEquals(x, node.getX());
    }

    @Test
    public void aDestructionMessageTurnedIntoACreationNoLongerEndsTheLifeline() throws Exception {
        d = newDiagram(top(), "new Sequence Diagram");
        choose(d, 400, 400, "ClassifierRole");
        a = lastView(d);
        choose(d, 400, 400, "ClassifierRole");
        b = lastView(d);
        ViewElementController m = link(d, "Message", a, b);
        // The point 20 right of and 2 below the message's coordinates lies on the message, so the
        // popup offers its kinds.
        choose(d, m.getXCoordinate() + 20, m.getYCoordinate() + 2, "Creation");
        // The lifeline as it is drawn after a creation is the reference image.
        BufferedImage created = image(b.getViewElement());
        choose(d, m.getXCoordinate() + 20, m.getYCoordinate() + 2, "Destruction");
        choose(d, m.getXCoordinate() + 20, m.getYCoordinate() + 2, "Creation");
        BufferedImage again = image(b.getViewElement());
        // Creation, destruction and creation again must give the same picture, pixel by pixel.
        assertEquals(created.getHeight(), again.getHeight());
        for (int y = 0; y < created.getHeight(); y++)
            for (int x = 0; x < created.getWidth(); x++)
                assertEquals(created.getRGB(x, y), again.getRGB(x, y));
    }

    /**
     * Paints the component into an RGB image of its current size.
     */
    private static BufferedImage image(final Component c) throws Exception {
        final BufferedImage i = new BufferedImage(c.getWidth(), c.getHeight(), BufferedImage.TYPE_INT_RGB);
        // invokeAndWait blocks until the paint is done on the event dispatch thread, so the image
        // is complete when it is returned.
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { c.paint(i.createGraphics()); }});
        return i;
    }

    /** The drag and drop system hands the dragged node over only once the drop is accepted. */
    @Test
    public void aPackageAcceptsADropBeforeReadingTheDraggedNode() throws Exception {
        Controller top = top();
        d = newDiagram(top, "new Class Diagram");
        ViewElementController p = shape(d, 300, 40, "Package");
        final Controller k = newElement(top, ClassController.class, "new Class");
        // A one-slot array lets the anonymous event record the acceptance.
        final boolean[] accepted = new boolean[1];
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            // (310,70) lies inside the package placed at (300,40), so the drop lands on the
            // package.
            d.getDiagram().drop(new DropTargetDropEvent(d.getDiagram().getCanvas().getDropTarget().getDropTargetContext(),
                    new Point(310, 70), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY_OR_MOVE) {
                // The flavors come from the class controller, which is its own Transferable.
                public DataFlavor[] getCurrentDataFlavors() { return k.getTransferDataFlavors(); }
                public Transferable getTransferable() {
                    // The transferable is handed out only after acceptDrop, so a drop that reads
                    // it first fails here.
                    if (!accepted[0]) throw new InvalidDnDOperationException("No drop current");
                    return k;
                }
                public void acceptDrop(int action) { accepted[0] = true; }
                public void dropComplete(boolean ok) {}
            });
        }});
        // The dropped class joins the package's namespace and also gets a presentation on the
        // diagram.
        assertSame(p.getModel(), k.getNamespace());
        assertNotNull(k.getPresentation(d));
    }

    @Test
    public void implementInterfaceAddsTheInterfaceOnYesOnly() throws Exception {
        Controller top = top();
        d = newDiagram(top, "new Class Diagram");
        Controller i = newElement(top, InterfaceController.class, "new Interface");
        shape(d, 20, 20, "Package");
        // Armed before the choice, because the dialog it answers is modal.
        answer(i, JOptionPane.CANCEL_OPTION);
        choose(d, 24, 24, "implement Interface");
        answer(i, JOptionPane.NO_OPTION);
        choose(d, 24, 24, "implement Interface");
        // Cancel and No both leave only the package on the diagram.
        assertEquals("UmlPackage", kinds(d));
        answer(i, JOptionPane.YES_OPTION);
        choose(d, 24, 24, "implement Interface");
        // Yes adds the interface's figure next to the package.
        assertEquals("UmlPackage UmlInterface", kinds(d));
    }

    /** Answers the next modal dialog with the given option once its combo box shows the choice. */
    private static void answer(final Object choice, final int option) {
        // Polls every 100 ms on the event dispatch thread until a dialog is showing.
        final Timer t = new Timer(100, null);
        t.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing()) {
                    // Stops first, so the dialog is answered only once.
                    t.stop();
                    ((JComboBox) Program.find(w, JComboBox.class)).setSelectedItem(choice);
                    ((JOptionPane) Program.find(w, JOptionPane.class)).setValue(new Integer(option));
                }
        }});
        // Starts polling; the dialog itself is opened by the caller's next action.
        t.start();
    }

    @Test
    public void theViewBuilderShowsTheWindowOfTheDiagramItVisits() throws Exception {
        d = newDiagram(top(), "new Class Diagram");
        // Hiding the diagram from the browser popup takes its window off the screen first.
        Program.click(entry(browserPopup(d), "Hide"));
        // The visit runs on the event dispatch thread and must show the window again.
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { new ViewBuilder().visitDiagram(d); }});
        assertTrue(d.getDiagram().isShowing());
    }
}
