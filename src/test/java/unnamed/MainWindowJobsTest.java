/*
 * Exercises main-window jobs that bring a model in from a file picked through the shared chooser,
 * plus the log and help menus. Before clicking an item that asks for a file, each test presets
 * chooser.file. Results are checked through element names in the registry of externalizable
 * elements, the browser's names and the console. Shapes is imported twice, once by Library... and
 * once by a model's Import Package..., and assertShapesImportedInto checks both the same way.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.Program.browserNames;
import static unnamed.Program.chooser;
import static unnamed.Program.click;
import static unnamed.Program.console;
import static unnamed.Program.find;
import static unnamed.Program.frame;
import static unnamed.Program.item;
import static unnamed.Program.menu;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Enumeration;

import javax.swing.JDialog;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;
import javax.swing.Timer;

import org.junit.BeforeClass;
import org.junit.Test;

import umlaut.ui.console.Console;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.editors.packageBrowser.PackageBrowserPanel;
import umlaut.ui.interpreter.Externalizable;
import umlaut.ui.repository.Repository;

/**
 * Jobs 4-9 of the main window: import from another format, from the library, a package into a
 * namespace, the message log and help. (Quit, job 7, only calls System.exit: nothing to test.)
 */
public class MainWindowJobsTest {

    /**
     * Browser name of an attribute in Shapes; its quotes and line break must survive the import.
     */
    static final String RADIUS = "radius \"r\"\nin cm";

    @BeforeClass
    public static void start() throws Exception {
        Program.start();
    }

    /**
     * Returns the first registered element whose name equals name. Calling equals on the argument
     * tolerates elements with no name. Fails the test when nothing matches.
     */
    static Controller named(String name) {
        for (Enumeration e = Externalizable.elements(); e.hasMoreElements();) {
            Controller c = (Controller) e.nextElement();
            if (name.equals(c.getName())) return c;
        }
        throw new AssertionError("no element " + name);
    }

    /** Checks that Shapes was imported under the namespace, its ids apart from those in use. */
    static void assertShapesImportedInto(Controller namespace) {
        Controller geometry = named("Geometry");
        // Geometry must sit directly in the given namespace, and Circle inside Geometry.
        assertSame(namespace, geometry.getNamespace());
        assertSame(geometry, named("Circle").getNamespace());
        assertTrue(browserNames().containsAll(java.util.Arrays.asList(new String[] {
            "Geometry", "Circle", RADIUS})));
        // The import adds to the current model rather than replacing it: its name and external id
        // "1" stay the same.
        assertEquals("DefaultModel", Repository.getModel().getName());
        assertSame(Repository.getModel(), Externalizable.fromExternal("1"));
        assertTrue(console().contains("Import completed"));
    }

    @Test
    public void loadXmiShowsTheModelTheCoreAnswers() throws Exception {
        // The file the chooser hands back; its filter afterwards shows which loader ran.
        chooser.file = new File("src/test/resources/TwoPackages");
        click(item((JMenu) item(menu("File"), "Load"), "XMI"));
        assertTrue(chooser.getFileFilter().getDescription().startsWith("XMI"));
        assertEquals("Traffic", Repository.getModel().getName());
        assertEquals("TopLevel", Repository.getTopLevelPackage().getName());
        assertTrue(browserNames().containsAll(java.util.Arrays.asList(new String[] {
            "Vehicles", "Roads", "Car", "Road", "speed", "drive", "Overview"})));
        assertTrue(console().contains("Import completed"));
        DiagramController overview = (DiagramController) named("Overview");
        ViewElementController car = (ViewElementController) overview.getComponents().elementAt(0);
        // The first view's shape is placed directly on the Overview diagram's canvas.
        assertSame(overview.getDiagram().getCanvas(), car.getViewElement().getParent());
    }

    @Test
    public void libraryImportsAModelIntoTheTopLevelPackage() throws Exception {
        click(item(menu("File"), "New"));
        chooser.file = new File("src/test/resources/Shapes");
        click(item(menu("File"), "Library..."));
        // Library... points the chooser at the examples directory, resolved to an absolute path.
        assertEquals(new File("examples").getAbsoluteFile(), chooser.getCurrentDirectory());
        assertShapesImportedInto(Repository.getTopLevelPackage());
    }

    @Test
    public void importPackageAddsTheFilesPackagesToTheNamespace() throws Exception {
        click(item(menu("File"), "New"));
        Controller model = Repository.getModel();
        // Builds the model's browser popup; if several items read Import Package..., the last one
        // is kept.
        JPopupMenu popup = model.popupMenu(
            (PackageBrowserPanel) find(frame("Package Browser"), PackageBrowserPanel.class));
        JMenuItem importPackage = null;
        for (int i = 0; i < popup.getComponentCount(); i++)
            if (popup.getComponent(i) instanceof JMenuItem
                && ((JMenuItem) popup.getComponent(i)).getText().equals("Import Package..."))
                importPackage = (JMenuItem) popup.getComponent(i);
        assertNotNull(importPackage);
        chooser.file = new File("src/test/resources/Shapes");
        click(importPackage);
        // The packages land in the model itself, the namespace whose popup was used.
        assertShapesImportedInto(model);
    }

    @Test
    public void logMenuShowsTheConsoleAgain() throws Exception {
        // Closed through its default close action, as a user would close it.
        frame("Console").doDefaultCloseAction();
        assertTrue(!frame("Console").isShowing());
        click(item(menu("Log"), "Show console"));
        assertTrue(frame("Console").isShowing());
        Console.critical("core gone");
        // Program.flush runs before the console is read, so the critical line is expected at its
        // end.
        Program.flush();
        assertTrue(console().endsWith("CRITICAL: core gone\n"));
    }

    @Test
    public void helpPanesOpenOnTheDesktopAndAboutTellsTheRelease() throws Exception {
        click(item(menu("Help"), "User Guide..."));
        assertTrue(frame("User Guide").isShowing());
        // Each help frame is disposed once checked, so later lookups by title do not find it.
        frame("User Guide").dispose();
        click(item(menu("Help"), "Report a bug..."));
        assertTrue(frame("UMLAUT Bug Report Form").isShowing());
        frame("UMLAUT Bug Report Form").dispose();

        // Receives the About pane's message, captured by the timer just before it presses OK.
        final Object[] shown = new Object[1];
        Timer answer = new Timer(100, new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                Window[] windows = Window.getWindows();
                for (int i = 0; i < windows.length; i++)
                    if (windows[i] instanceof JDialog && windows[i].isShowing()) {
                        JOptionPane pane = (JOptionPane) find((JDialog) windows[i], JOptionPane.class);
                        shown[0] = pane.getMessage();
                        pane.setValue(Integer.valueOf(JOptionPane.OK_OPTION));
                        ((Timer) e.getSource()).stop();
                    }
            }
        });
        answer.start();
        click(item(menu("Help"), "About..."));
        // Stopped here in case no dialog showed, so it cannot act on a dialog in a later test.
        answer.stop();
        assertEquals("UMLAUT\nRelease UmlautSimulator1-3 ", shown[0]);
    }
}
