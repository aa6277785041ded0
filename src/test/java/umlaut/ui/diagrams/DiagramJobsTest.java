/*
 * Drives the diagram features through the user interface and checks the model and views they leave
 * behind. Most tests start from a new model via File > New, create elements from the package
 * browser's popup menus, and open diagrams the same way. Mouse and key events are dispatched
 * straight onto the diagram canvas on the event thread, followed by Program.flush after mouse
 * events. Tools and actions are picked from whichever popup menu a right-click shows. New elements
 * are found by comparing Externalizable.elements() before and after a click. Results are read back
 * from the diagram's component list, the view elements' classes and positions, the state machine's
 * selection and the elements' namespaces. The static helpers are package visible so other tests in
 * the package can reuse them.
 */
package umlaut.ui.diagrams;

import static org.junit.Assert.*;
import static unnamed.Program.*;

import java.awt.*;
import java.awt.datatransfer.*;
import java.awt.dnd.*;
import java.awt.event.*;
import java.awt.image.BufferedImage;
import java.awt.print.*;
import java.io.*;
import java.util.*;

import javax.swing.*;

import org.junit.BeforeClass;
import org.junit.Test;

import umlaut.ui.base.userObjects.Composite;
import umlaut.ui.controllers.*;
import umlaut.ui.desktop.Desktop;
import umlaut.ui.diagrams.sequenceDiagram.ActionUtilities;
import umlaut.ui.editors.NoteEditor;
import umlaut.ui.editors.packageBrowser.PackageBrowserPanel;
import umlaut.ui.interpreter.Externalizable;
import umlaut.ui.repository.Repository;
import unnamed.Program;

/**
 * The diagram jobs, driven as the user does: diagrams made from the browser popups, shapes and
 * links drawn through the diagram popup and mouse events on the canvas.
 */
public class DiagramJobsTest {

    @BeforeClass
    public static void start() throws Exception {
        // Starts the program once for the whole class; every helper here needs it running.
        Program.start();
    }

    // ---- helpers, also used by DiagramRulesTest ----

    static Controller top() throws Exception {
        // File > New replaces the model, so each caller gets a fresh, empty top-level package.
        click(item(menu("File"), "New"));
        return Repository.getTopLevelPackage();
    }

    static JPopupMenu browserPopup(Controller node) {
        // The node builds its popup for the PackageBrowserPanel found inside the "Package Browser"
        // frame.
        return node.popupMenu((PackageBrowserPanel) find(frame("Package Browser"), PackageBrowserPanel.class));
    }

    /**
     * Depth-first search of the menu tree: each element is tested as an item with exactly that
     * text before its own sub-elements are searched. Returns null if no item matches.
     */
    static JMenuItem entry(MenuElement menu, String text) {
        for (MenuElement e : menu.getSubElements()) {
            JMenuItem found = e instanceof JMenuItem && text.equals(((JMenuItem) e).getText()) ? (JMenuItem) e : entry(e, text);
            if (found != null) return found;
        }
        return null;
    }

    static Controller newElement(Controller node, Class type, String itemText) throws Exception {
        // Snapshot taken before the click; the first element of the given type that is not in it
        // is taken as the new one. Returns null if the click made nothing of that type.
        ArrayList before = Collections.list(Externalizable.elements());
        click(entry(browserPopup(node), itemText));
        for (Object c : Collections.list(Externalizable.elements()))
            if (type.isInstance(c) && !before.contains(c)) return (Controller) c;
        return null;
    }

    static DiagramController newDiagram(Controller node, String itemText) throws Exception {
        DiagramController d = (DiagramController) newElement(node, DiagramController.class, itemText);
        // The new diagram must be open on screen, not only created in the model.
        assertTrue(d.getDiagram().isShowing());
        return d;
    }

    static void mouse(final DiagramController d, final int id, final int x, final int y, final int clicks,
            final boolean popup) throws Exception {
        // invokeAndWait makes the handlers run on the event thread before this returns; flush then
        // lets any work they queued finish.
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            Component c = d.getDiagram().getCanvas();
            // Only drag events carry the button-1-down mask, so the canvas sees the button held
            // during the drag. All other events have no modifiers.
            int mods = id == MouseEvent.MOUSE_DRAGGED ? InputEvent.BUTTON1_DOWN_MASK : 0;
            // With popup true the event is marked as a popup trigger from button 3; otherwise it
            // comes from button 1.
            c.dispatchEvent(new MouseEvent(c, id, 0, mods, x, y, clicks, popup, popup ? 3 : 1));
        }});
        Program.flush();
    }

    /** The mouse moved to (x, y), pressed, dragged to (x2, y2) and released there. */
    static void drag(DiagramController d, int x, int y, int x2, int y2) throws Exception {
        mouse(d, MouseEvent.MOUSE_MOVED, x, y, 0, false);
        mouse(d, MouseEvent.MOUSE_PRESSED, x, y, 1, false);
        // The drag step is skipped when both points match, so press(x, y) comes out as a plain
        // click: moved, pressed and released at one point.
        if (x != x2 || y != y2) mouse(d, MouseEvent.MOUSE_DRAGGED, x2, y2, 0, false);
        mouse(d, MouseEvent.MOUSE_RELEASED, x2, y2, 1, false);
    }

    static void press(DiagramController d, int x, int y) throws Exception {
        drag(d, x, y, x, y);
    }

    static void press(DiagramController d, ViewElementController v) throws Exception {
        // The 4-pixel offset lands inside the shape's top-left corner; a shape at (20, 20) is
        // clicked at (24, 24).
        press(d, v.getXCoordinate() + 4, v.getYCoordinate() + 4);
    }

    static void key(final DiagramController d, final int code) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            Component c = d.getDiagram().getCanvas();
            // Sends only KEY_PRESSED, and unlike mouse does not flush afterwards.
            c.dispatchEvent(new KeyEvent(c, KeyEvent.KEY_PRESSED, 0, 0, code, KeyEvent.CHAR_UNDEFINED));
        }});
    }

    /** Right-clicks at (x, y) and chooses an item of the popup shown (diagram or shape popup). */
    static void choose(DiagramController d, int x, int y, String text) throws Exception {
        mouse(d, MouseEvent.MOUSE_MOVED, x, y, 0, false);
        // A press marked as popup trigger, i.e. a right-click.
        mouse(d, MouseEvent.MOUSE_PRESSED, x, y, 1, true);
        // Takes the first showing popup menu in any showing window. The popup is hidden before its
        // item is clicked, and the test fails if no popup is showing or the item is missing.
        for (Window w : Window.getWindows()) {
            final JPopupMenu m = w.isShowing() ? (JPopupMenu) find(w, JPopupMenu.class) : null;
            if (m != null && m.isShowing()) {
                SwingUtilities.invokeAndWait(new Runnable() { public void run() { m.setVisible(false); }});
                assertNotNull(text, entry(m, text));
                click(entry(m, text));
                return;
            }
        }
        fail("no popup shown");
    }

    static ViewElementController lastView(DiagramController d) {
        // Shapes and links are appended, so the last component is the one most recently added.
        return (ViewElementController) d.getComponents().lastElement();
    }

    static Point at(ViewElementController v) {
        return new Point(v.getXCoordinate(), v.getYCoordinate());
    }

    static ViewElementController shape(DiagramController d, int x, int y, String tool) throws Exception {
        int n = d.getComponents().size();
        choose(d, x, y, tool);
        // Exactly one view must be added, and it must sit exactly at the clicked point.
        assertEquals(tool, n + 1, d.getComponents().size());
        assertEquals(new Point(x, y), at(lastView(d)));
        return lastView(d);
    }

    /** Links a to b with a tool of the diagram popup (a press on each end) and checks the ends. */
    static ViewElementController link(DiagramController d, String tool, ViewElementController a,
            ViewElementController b) throws Exception {
        // The tool comes from the popup opened at (700, 550); then the two ends are clicked in
        // order. The new relationship must run from a's model to b's model.
        choose(d, 700, 550, tool);
        press(d, a);
        press(d, b);
        RelationshipController r = (RelationshipController) lastView(d).getModel();
        assertSame(a.getModel(), r.getFromObject());
        assertSame(b.getModel(), r.getToObject());
        return lastView(d);
    }

    static String kinds(DiagramController d) {
        String s = "";
        // Space-separated simple class names of the view elements in component order, e.g.
        // "UmlClass UmlNote"; trim drops the leading space.
        for (Object v : d.getComponents()) s += " " + ((ViewElementController) v).getViewElement().getClass().getSimpleName();
        return s.trim();
    }

    static boolean selected(DiagramController d, ViewElementController v) {
        return d.getDiagram().getStateMachine().getSelection().contains(v);
    }

    /** Drops a controller at (x, y) as the drag and drop system hands it to the diagram. */
    static boolean drop(final DiagramController d, final Controller c, final int x, final int y) throws Exception {
        // A one-element array lets the event-thread code report the dropComplete result back to
        // this thread.
        final boolean[] done = new boolean[1];
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {
            // The event is subclassed so the controller itself is the transferable with its own
            // flavors. acceptDrop does nothing, and dropComplete records whether the diagram took
            // the drop. The drop action is COPY, out of COPY_OR_MOVE source actions.
            d.getDiagram().drop(new DropTargetDropEvent(d.getDiagram().getCanvas().getDropTarget().getDropTargetContext(),
                    new Point(x, y), DnDConstants.ACTION_COPY, DnDConstants.ACTION_COPY_OR_MOVE) {
                public DataFlavor[] getCurrentDataFlavors() { return c.getTransferDataFlavors(); }
                public Transferable getTransferable() { return c; }
                public void acceptDrop(int a) {}
                public void dropComplete(boolean ok) { done[0] = ok; }
            });
        }});
        Program.flush();
        return done[0];
    }

    /** Answers the next modal dialog with OK once its combo box shows the given item. */
    static void answerDialog(final Object choice) {
        // The timer polls every 100 ms on the event thread, which keeps running while a modal
        // dialog blocks. It must therefore be started before the action that opens the dialog. At
        // the first showing JDialog it stops, selects the choice in its combo box and sets the
        // option pane's value to OK.
        final javax.swing.Timer t = new javax.swing.Timer(100, null);
        t.addActionListener(new ActionListener() { public void actionPerformed(ActionEvent e) {
            for (Window w : Window.getWindows())
                if (w instanceof JDialog && w.isShowing()) {
                    t.stop();
                    ((JComboBox) find(w, JComboBox.class)).setSelectedItem(choice);
                    ((JOptionPane) find(w, JOptionPane.class)).setValue(new Integer(JOptionPane.OK_OPTION));
                }
        }});
        t.start();
    }

    // ---- jobs ----

    @Test
    public void job22ClassDiagramDrawsClassifiersNotesAndTheirRelations() throws Exception {
        Controller top = top();
        DiagramController d = newDiagram(top, "new Class Diagram");
        // Six shapes and then three links; kinds lists them in that same creation order, and every
        // element must belong to the top package.
        ViewElementController a = shape(d, 20, 20, "Class"), b = shape(d, 250, 20, "Class");
        ViewElementController i = shape(d, 20, 200, "Interface");
        shape(d, 250, 200, "Package");
        shape(d, 450, 200, "Component");
        shape(d, 450, 20, "Note");
        link(d, "Association", a, b);
        link(d, "Inheritance", a, b);
        link(d, "Dependency", a, i);
        assertEquals("UmlClass UmlClass UmlInterface UmlPackage UmlComponent UmlNote UmlAssociation "
            + "UmlGeneralization UmlDependency", kinds(d));
        for (Object v : d.getComponents()) assertSame(top, ((ViewElementController) v).getModel().getNamespace());
    }

    @Test
    public void job22EnumerationShapeShowsALineForEachLiteralAdded() throws Exception {
        Controller top = top();
        DiagramController d = newDiagram(top, "new Class Diagram");
        // The enumeration is made in the browser and then dropped, so it gets a shape at (40, 40).
        assertTrue(drop(d, newElement(top, EnumerationController.class, "new Enumeration type"), 40, 40));
        ViewElementController e = lastView(d);
        int height = e.getViewElement().getSize().height;
        choose(d, 45, 45, "Add Enumeration Literal");
        choose(d, 45, 45, "Add Enumeration Literal");
        // The user object is read as a composite whose first part is the name and whose second
        // holds one entry per added literal, here 2.
        Enumeration parts = ((Composite) e.getViewElement().getUserObject()).elements();
        parts.nextElement(); // the name
        assertEquals(2, Collections.list(((Composite) parts.nextElement()).elements()).size());
        assertTrue(e.getViewElement().getSize().height > height);
    }

    @Test
    public void job22ClassesLoadedIntoAPackageWithADiagramAreDrawnApart() throws Exception {
        // Loads a saved model whose first top-level owned element is a diagram with two classes;
        // their shapes must not share a position.
        load("src/test/resources/Placement");
        Vector views = ((DiagramController) Repository.getTopLevelPackage().getOwnedElements().get(0)).getComponents();
        assertEquals(2, views.size());
        assertFalse(at((ViewElementController) views.get(0)).equals(at((ViewElementController) views.get(1))));
    }

    @Test
    public void job23UseCaseDiagramDrawsActorsUseCasesAndTheirLinks() throws Exception {
        DiagramController d = newDiagram(top(), "new Use Case Diagram");
        ViewElementController a = shape(d, 20, 20, "Actor");
        ViewElementController u = shape(d, 250, 20, "Use Case"), v = shape(d, 250, 200, "Use Case");
        link(d, "Communicates", a, u);
        // Extends and Uses both make generalizations, told apart only by their stereotype names;
        // the actor shape itself gets the "actor" stereotype.
        assertEquals("extends", link(d, "Extends", u, v).getModel().getStereotype().getName());
        assertEquals("uses", link(d, "Uses", v, u).getModel().getStereotype().getName());
        assertEquals("UmlActor UmlUseCase UmlUseCase UmlAssociation UmlGeneralization UmlGeneralization", kinds(d));
        assertEquals("actor", a.getModel().getStereotype().getName());
    }

    @Test
    public void job24ImplementationDiagramDrawsNodesComponentsObjectsAndLinks() throws Exception {
        Controller top = top();
        DiagramController d = newDiagram(top, "new Implementation Diagram");
        ViewElementController n = shape(d, 20, 20, "Node"), c = shape(d, 300, 20, "Component");
        assertSame(top, n.getModel().getNamespace());
        link(d, "Link", shape(d, 20, 300, "Object"), shape(d, 300, 300, "Object"));
        link(d, "Dependency", c, n);
        assertEquals("UmlNode UmlComponent UmlObject UmlObject UmlLink UmlDependency", kinds(d));
    }

    @Test
    public void job25CollaborationDiagramDrawsRolesAndAssociationRoles() throws Exception {
        Controller c = newElement(top(), CollaborationController.class, "new Collaboration");
        DiagramController d = newDiagram(c, "Attach Collaboration Diagram");
        ViewElementController a = shape(d, 20, 20, "ClassifierRole");
        link(d, "AssociationRole", a, shape(d, 300, 20, "ClassifierRole"));
        assertEquals("UmlClassifierRole UmlClassifierRole UmlAssociationRole", kinds(d));
        assertSame(c, a.getModel().getNamespace());
    }

    @Test
    public void job26SequenceDiagramDrawsRolesAndMessagesAndScenarios() throws Exception {
        DiagramController d = newDiagram(top(), "new Sequence Diagram");
        choose(d, 400, 400, "ClassifierRole");
        ViewElementController a = lastView(d);
        choose(d, 400, 400, "ClassifierRole");
        ViewElementController b = lastView(d);
        // Two roles chosen at the same point are not stacked; the second is placed 150 pixels to
        // the right of the first.
        assertEquals(150, b.getXCoordinate() - a.getXCoordinate());
        ViewElementController m = link(d, "Message", a, b);
        // Right-clicks just inside the message's view to open its popup and marks its action as a
        // creation.
        choose(d, m.getXCoordinate() + 20, m.getYCoordinate() + 2, "Creation");
        assertTrue(ActionUtilities.isCreateAction(((MessageController) m.getModel()).getAction()));
        assertEquals("UmlClassifierRoleWithLifeLine UmlClassifierRoleWithLifeLine UmlMessage", kinds(d));

        // the pointer rests where the new diagram opens
        Point p = d.getDiagram().getCanvas().getLocationOnScreen();
        // The real pointer is moved into the canvas with Robot before the scenario diagram is
        // made. The scenario must then hold the same kinds and draw the message at the same
        // position.
        new Robot().mouseMove(p.x + 300, p.y + 150);
        DiagramController s = newDiagram(d.getModel(), "Draw as scenario");
        assertEquals(kinds(d), kinds(s));
        assertEquals(at(m), at(m.getModel().getPresentation(s)));
    }

    @Test
    public void job27StateChartDiagramDrawsStatesAndTransitions() throws Exception {
        Controller k = newElement(top(), ClassController.class, "new Class");
        StateMachineController sm = (StateMachineController) newElement(k, StateMachineController.class, "Attach StateMachine");
        DiagramController d = newDiagram(sm, "Attach StateChart Diagram");
        ViewElementController s = shape(d, 200, 20, "Simple State");
        link(d, "Transition", shape(d, 20, 20, "Initial State"), s);
        link(d, "Transition", s, shape(d, 400, 20, "Final State"));
        // The state chart shows a UmlCompositeState before the drawn shapes, and the state machine
        // counts 2 transitions and 3 substates of its top state.
        assertEquals("UmlCompositeState UmlState UmlInitialState UmlTransition UmlFinalState UmlTransition", kinds(d));
        assertEquals(2, sm.getTransitions().size());
        assertEquals(3, sm.getTop().getSubstates().size());
    }

    @Test
    public void job28DroppedBrowserNodesGetAShapeOrJoinThePackageDroppedOn() throws Exception {
        Controller top = top();
        DiagramController d = newDiagram(top, "new Class Diagram");
        Controller k = newElement(top, ClassController.class, "new Class");
        // The first drop places the shape at the drop point and selects it. A second drop of the
        // same class is refused, so the diagram keeps one component.
        assertTrue(drop(d, k, 60, 70));
        assertEquals(new Point(60, 70), at(k.getPresentation(d)));
        assertTrue(selected(d, k.getPresentation(d)));
        assertFalse(drop(d, k, 200, 200));
        assertEquals(1, d.getComponents().size());

        ViewElementController p = shape(d, 300, 40, "Package");
        Controller k2 = newElement(top, ClassController.class, "new Class");
        // (310, 70) falls on the package shape at (300, 40), so the class moves into that
        // package's namespace and is still given a shape.
        assertTrue(drop(d, k2, 310, 70));
        assertSame(p.getModel(), k2.getNamespace());
        assertNotNull(k2.getPresentation(d));
    }

    @Test
    public void job29PatternOccurrenceGetsParticipants() throws Exception {
        Controller top = top();
        DiagramController d = newDiagram(top, "new Class Diagram");
        ViewElementController k = shape(d, 40, 40, "Class");
        assertTrue(drop(d, newElement(top, PatternOccurrenceController.class, "new Pattern Occurrence"), 300, 40));
        // Started before choose, because the dialog that "New participant" opens is modal and
        // blocks until the timer answers it with class k.
        answerDialog(k.getModel());
        choose(d, 305, 45, "New participant");
        PatternParticipationController p = (PatternParticipationController) lastView(d).getModel();
        assertEquals("UmlClass UmlPatternOccurrence UmlPatternParticipation", kinds(d));
        assertSame(k.getModel(), p.getParticipant());
        assertEquals("role1", p.getRolename());

        // the closed dialog's list is told of the removed view, which it never listed
        PrintStream out = System.out;
        ByteArrayOutputStream log = new ByteArrayOutputStream();
        System.setOut(new PrintStream(log, true));
        try {
            choose(d, 45, 45, "Undisplay");
        } finally {
            System.setOut(out);
        }
        assertFalse(log.toString().contains("Could not remove view"));
    }

    @Test
    public void job30NotesAreWrittenAttachedAndEdited() throws Exception {
        Controller top = top();
        DiagramController d = newDiagram(top, "new Class Diagram");
        ViewElementController n = shape(d, 300, 40, "Note");
        assertSame(top, n.getModel().getNamespace());
        choose(d, 600, 400, "Attach note");
        press(d, n);
        assertTrue(selected(d, n));
        choose(d, 305, 45, "Edit");
        assertTrue(Desktop.getDesktopPane().getSelectedFrame() instanceof NoteEditor);
        Desktop.getDesktopPane().getSelectedFrame().dispose();
    }

    @Test
    public void job31ShapesAreSelectedMovedAndResizedWithTheMouse() throws Exception {
        DiagramController d = newDiagram(top(), "new Class Diagram");
        ViewElementController k = shape(d, 40, 40, "Class");
        // A click on empty canvas leaves the class unselected, and a click on it selects it.
        // Dragging from (45, 45) to (55, 65) moves it by (10, 20), from (40, 40) to (50, 60).
        press(d, 600, 500);
        assertFalse(selected(d, k));
        press(d, 45, 45);
        assertTrue(selected(d, k));
        drag(d, 45, 45, 55, 65);
        assertEquals(new Point(50, 60), at(k));

        // edge is the shape's rightmost pixel column; with width 100 it is 50 + 100 - 1 = 149.
        // Dragging it 30 to the right must widen the shape by 30 and leave its position unchanged.
        int w = k.getAllocatedWidth(), edge = 50 + k.getViewElement().getWidth() - 1;
        drag(d, edge, 65, edge + 30, 65);
        assertEquals(w + 30, k.getAllocatedWidth());
        assertEquals(new Point(50, 60), at(k));
        assertTrue(selected(d, k));
        // drawn and hit at the new size at once
        assertEquals(new Dimension(w + 30, k.getAllocatedHeight()), k.getViewElement().getSize());
        // edge + 25 lies outside the old width but inside the new one, so a hit there proves the
        // hit area grew as well.
        assertSame(k.getViewElement(), d.getDiagram().getDeviceObjectAt(edge + 25, 65));
    }

    @Test
    public void job32UndisplayAndDeleteKeyRemoveShapesButKeepTheElements() throws Exception {
        Controller top = top();
        DiagramController d = newDiagram(top, "new Class Diagram");
        Controller first = shape(d, 40, 40, "Class").getModel();
        // The first class is removed with Undisplay. The second, newly drawn, is then removed with
        // the Delete key.
        choose(d, 45, 45, "Undisplay");
        Controller second = shape(d, 140, 40, "Class").getModel();
        key(d, KeyEvent.VK_DELETE);
        assertEquals(0, d.getComponents().size());
        assertNull(d.getDiagram().getDeviceObjectAt(45, 45));
        assertNull(d.getDiagram().getDeviceObjectAt(145, 45));
        // Both model elements must still exist in the top package, and the second must still be
        // listed in the browser.
        assertSame(top, first.getNamespace());
        assertSame(top, second.getNamespace());
        assertTrue(Program.browserNames().contains(second.getName()));
    }

    @Test
    public void job32TheDeleteKeyPressedAfterAClickOnTheCanvasReachesIt() throws Exception {
        DiagramController d = newDiagram(top(), "new Class Diagram");
        shape(d, 40, 40, "Class");
        Point p = d.getDiagram().getCanvas().getLocationOnScreen();
        Robot r = new Robot();
        // A real click and key press through Robot, so the Delete key reaches the canvas through
        // the platform's own focus handling. waitForIdle and flush let both be handled before the
        // check.
        r.mouseMove(p.x + 45, p.y + 45);
        r.mousePress(InputEvent.BUTTON1_DOWN_MASK);
        r.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
        r.waitForIdle();
        r.keyPress(KeyEvent.VK_DELETE);
        r.keyRelease(KeyEvent.VK_DELETE);
        r.waitForIdle();
        Program.flush();
        assertEquals(0, d.getComponents().size());
    }

    @Test
    public void job32ShapesPutOnADiagramTakeTheSelectionInTurnSoDeleteRemovesTheLastOnly() throws Exception {
        Controller top = top();
        DiagramController d = newDiagram(top, "new Class Diagram");
        assertTrue(drop(d, newElement(top, ClassController.class, "new Class"), 40, 40));
        ViewElementController first = lastView(d);
        assertTrue(drop(d, newElement(top, ClassController.class, "new Class"), 240, 40));
        // After the second drop only the second view is selected, so Delete leaves exactly the
        // first.
        assertEquals(Collections.singletonList(lastView(d)), d.getDiagram().getStateMachine().getSelection());
        key(d, KeyEvent.VK_DELETE);
        assertEquals(Collections.singletonList(first), d.getComponents());
    }

    @Test
    public void job33DiagramsAreShownHiddenZoomedAndAutosized() throws Exception {
        DiagramController d = newDiagram(top(), "new Class Diagram");
        ViewElementController k = shape(d, 40, 40, "Class");
        click(entry(browserPopup(d), "Hide"));
        assertFalse(d.getDiagram().isVisible());
        click(entry(browserPopup(d), "Show"));
        assertTrue(d.getDiagram().isShowing());

        JToolBar bar = (JToolBar) find(d.getDiagram(), JToolBar.class);
        // The first toolbar button zooms to 1.1, and the second brings it back to 1.0. Only at 1.1
        // does (98, 60) hit the class shape.
        for (int i = 0; i < 2; i++) {
            ((AbstractButton) bar.getComponentAtIndex(i)).doClick();
            // zoomed in, the shape is drawn and hit larger
            assertEquals(i == 0, d.getDiagram().getDeviceObjectAt(98, 60) == k.getViewElement());
            assertEquals(i == 0 ? 1.1 : 1.0, d.getDiagram().getCanvas().getZoomFactor(), 1e-9);
        }

        // The width is set 100 pixels past the preferred width. Autosize from the diagram's
        // browser popup, and later from the shape's own popup, must each restore the preferred
        // width.
        int w = k.getPreferredSize().width;
        k.setAllocatedWidth(w + 100);
        click(entry(browserPopup(d), "Autosize elements"));
        assertEquals(w, k.getAllocatedWidth());
        k.setAllocatedWidth(w + 100);
        choose(d, 45, 45, "Autosize");
        assertEquals(w, k.getAllocatedWidth());
    }

    @Test
    public void job34PrintLaysTheCanvasOutOnOnePage() throws Exception {
        DiagramController d = newDiagram(top(), "new Class Diagram");
        shape(d, 0, 0, "Class");
        assertNotNull(entry(d.getDiagram().getPopupMenu(), "Print"));
        Printable canvas = d.getDiagram().getCanvas();
        // Counts pure red pixels on page 0, and asks for page 1 on a 1×1 image, which must not
        // exist.
        assertTrue(inked(canvas) > 50);
        assertEquals(Printable.NO_SUCH_PAGE, canvas.print(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).createGraphics(), new PageFormat(), 1));
        // a shape far from the origin is on the page too
        shape(d, 900, 700, "Class");
        // A shape at (900, 700) lies past the 600 by 800 image, yet the page must still show red
        // pixels.
        assertTrue(inked(canvas) > 20);
    }

    /** The pixels of the selected shape on the printed page. */
    static int inked(Printable canvas) throws Exception {
        // Page 0 is printed with a default PageFormat onto a 600 by 800 RGB image and must exist.
        BufferedImage page = new BufferedImage(600, 800, BufferedImage.TYPE_INT_RGB);
        assertEquals(Printable.PAGE_EXISTS, canvas.print(page.createGraphics(), new PageFormat(), 0));
        int inked = 0;
        for (int x = 0; x < 600; x++)
            for (int y = 0; y < 800; y++)
                if ((page.getRGB(x, y) & 0xffffff) == 0xff0000) inked++;
        return inked;
    }
}
