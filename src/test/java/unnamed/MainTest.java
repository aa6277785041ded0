/*
 * Each test clicks main-window menu items, then checks the outcome in the repository's model and
 * top-level package, the Package Browser's tree and names, the registry of externalizable elements
 * and the console text. Program.start runs once for the class, so tests that depend on the model
 * begin with File > New or a load.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static unnamed.Program.browserNames;
import static unnamed.Program.click;
import static unnamed.Program.console;
import static unnamed.Program.find;
import static unnamed.Program.frame;
import static unnamed.Program.item;
import static unnamed.Program.load;
import static unnamed.Program.menu;

import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.JMenu;
import javax.swing.JTree;
import javax.swing.tree.TreeModel;

import org.junit.BeforeClass;
import org.junit.Test;

import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.interpreter.Externalizable;
import umlaut.ui.repository.Repository;
import umlaut.ui.umlElements.deviceObjects.UmlClass;

/**
 * The jobs of the main window, driven through its menus as a user would: start, File > New,
 * File > Load > Native... and a load of a missing file.
 */
public class MainTest {

    @BeforeClass
    public static void start() throws Exception {
        Program.start();
    }

    @Test
    public void startShowsTheWindowWithConsoleMenusAndLoaders() throws Exception {
        assertEquals("UMLAUT Main Window", Main.mainWindow.getTitle());
        assertTrue(Main.mainWindow.isShowing());
        // Exactly three menus; besides File, Help and Log are then looked up by name.
        assertEquals(3, Main.mainWindow.getJMenuBar().getMenuCount());
        menu("Help");
        menu("Log");
        JMenu load = (JMenu) item(menu("File"), "Load");
        // Collected into sets, so the check ignores the order of the loaders but requires exactly
        // these five.
        Set loaders = new HashSet();
        for (int i = 0; i < load.getItemCount(); i++) loaders.add(load.getItem(i).getText());
        Set expected = new HashSet();
        expected.add("Native...");
        expected.add("MDL");
        expected.add("CDIF");
        expected.add("XMI");
        expected.add("EIFFEL");
        assertEquals(expected, loaders);
        assertTrue(frame("Console").isShowing());
        assertTrue(console().contains("Welcome in UMLAUT"));
    }

    @Test
    public void fileNewShowsTheDefaultModelInTheBrowser() throws Exception {
        click(item(menu("File"), "New"));
        assertEquals("DefaultModel", Repository.getModel().getName());
        assertEquals("TopLevel", Repository.getTopLevelPackage().getName());
        assertTrue(frame("Package Browser").isShowing());
        TreeModel tree = ((JTree) find(frame("Package Browser"), JTree.class)).getModel();
        // The browser tree's root is the model itself, and its first child is the top-level
        // package.
        assertSame(Repository.getModel(), tree.getRoot());
        assertSame(Repository.getTopLevelPackage(), tree.getChild(tree.getRoot(), 0));
        assertTrue(browserNames().containsAll(java.util.Arrays.asList(
            new String[] {"topLevel", "actor", "extends", "uses"})));
        assertTrue(console().contains("Package TopLevel is the topLevel package"));
    }

    @Test
    public void loadNativeShowsThePackagesClassesAndTheirDiagram() throws Exception {
        load("src/test/resources/TwoPackages");
        assertEquals("Traffic", Repository.getModel().getName());
        assertTrue(browserNames().containsAll(java.util.Arrays.asList(new String[] {
            "Vehicles", "Roads", "Car", "Road", "speed", "drive", "length", "close", "Overview"})));

        DiagramController diagram = null;
        // Scans every registered externalizable element and keeps the last diagram controller
        // found.
        for (Enumeration e = Externalizable.elements(); e.hasMoreElements();) {
            Object c = e.nextElement();
            if (c instanceof DiagramController) diagram = (DiagramController) c;
        }
        assertNotNull(diagram);
        assertTrue(diagram.getDiagram().isShowing());
        Vector views = diagram.getComponents();
        // Two views, each a class controller shown as a class shape that is showing and laid out
        // with a width.
        assertEquals(2, views.size());
        for (int i = 0; i < views.size(); i++) {
            ViewElementController view = (ViewElementController) views.elementAt(i);
            assertTrue(view.getModel() instanceof ClassController);
            assertTrue(view.getViewElement() instanceof UmlClass);
            assertTrue(view.getViewElement().isShowing());
            assertTrue(view.getViewElement().getWidth() > 0);
        }
    }

    @Test
    public void loadingAnAssociationJoinedToItsPackageBeforeItsEndsLogsNoError() throws Exception {
        // Only the console text appended by this load is searched for CRITICAL.
        int before = console().length();
        load("src/test/resources/BrowserModel");
        assertFalse(console().substring(before).contains("CRITICAL"));
    }

    @Test
    public void loadingAMissingFileIsReportedAndChangesNothing() throws Exception {
        click(item(menu("File"), "New"));
        Controller model = Repository.getModel();
        load("src/test/resources/NoSuchModel");
        assertTrue(console().contains("Load: File src/test/resources/NoSuchModel not found !"));
        // The failed load leaves the model from File > New in place, still registered under
        // external id "1".
        assertSame(model, Repository.getModel());
        assertSame(model, Externalizable.fromExternal("1"));
        assertTrue(browserNames().contains("TopLevel"));
    }
}
