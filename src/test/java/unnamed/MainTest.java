package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Set;
import java.util.Vector;

import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeModel;

import org.junit.BeforeClass;
import org.junit.Test;

import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.desktop.Desktop;
import umlaut.ui.editors.UmlautFileChooser;
import umlaut.ui.interpreter.Externalizable;
import umlaut.ui.repository.Repository;
import umlaut.ui.umlElements.deviceObjects.UmlClass;

/**
 * The jobs of the main window, driven through its menus as a user would: start, File > New,
 * File > Load > Native... and a load of a missing file.
 */
public class MainTest {

    /** Answers the open dialog with a chosen file, as the user would. */
    static class Chooser extends UmlautFileChooser {
        File file;
        Chooser() { super("."); }
        public int showOpenDialog(Component parent) {
            setSelectedFile(file);
            return APPROVE_OPTION;
        }
    }

    static Chooser chooser = new Chooser();

    @BeforeClass
    public static void start() throws Exception {
        Main.main(new String[0]);
        Main.chooser = chooser;
        flush();
    }

    static void flush() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
    }

    static JMenu menu(String text) {
        JMenuBar bar = Main.mainWindow.getJMenuBar();
        for (int i = 0; i < bar.getMenuCount(); i++)
            if (bar.getMenu(i).getText().equals(text)) return bar.getMenu(i);
        throw new AssertionError("no menu " + text);
    }

    static JMenuItem item(JMenu menu, String text) {
        for (int i = 0; i < menu.getItemCount(); i++)
            if (menu.getItem(i) != null && menu.getItem(i).getText().equals(text)) return menu.getItem(i);
        throw new AssertionError("no item " + text);
    }

    static void click(final JMenuItem item) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { item.doClick(); } });
        flush();
    }

    static void load(String file) throws Exception {
        chooser.file = new File(file);
        click(item((JMenu) item(menu("File"), "Load"), "Native..."));
    }

    static JInternalFrame frame(String title) {
        JInternalFrame[] frames = Desktop.getDesktopPane().getAllFrames();
        for (int i = 0; i < frames.length; i++)
            if (frames[i].getTitle().equals(title)) return frames[i];
        throw new AssertionError("no frame " + title);
    }

    static Component find(Container c, Class type) {
        for (int i = 0; i < c.getComponentCount(); i++) {
            Component child = c.getComponent(i);
            if (type.isInstance(child)) return child;
            if (child instanceof Container) {
                Component found = find((Container) child, type);
                if (found != null) return found;
            }
        }
        return null;
    }

    static String console() {
        return ((JTextArea) find(frame("Console"), JTextArea.class)).getText();
    }

    /** Names of every node of the browser's tree. */
    static Set browserNames() {
        TreeModel tree = ((JTree) find(frame("Package Browser"), JTree.class)).getModel();
        Set names = new HashSet();
        collect(tree, tree.getRoot(), names);
        return names;
    }

    static void collect(TreeModel tree, Object node, Set names) {
        names.add(((Controller) node).getName());
        for (int i = 0; i < tree.getChildCount(node); i++) collect(tree, tree.getChild(node, i), names);
    }

    @Test
    public void startShowsTheWindowWithConsoleMenusAndLoaders() throws Exception {
        assertEquals("UMLAUT Main Window", Main.mainWindow.getTitle());
        assertTrue(Main.mainWindow.isShowing());
        assertEquals(3, Main.mainWindow.getJMenuBar().getMenuCount());
        menu("Help");
        menu("Log");
        JMenu load = (JMenu) item(menu("File"), "Load");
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
        for (Enumeration e = Externalizable.elements(); e.hasMoreElements();) {
            Object c = e.nextElement();
            if (c instanceof DiagramController) diagram = (DiagramController) c;
        }
        assertNotNull(diagram);
        assertTrue(diagram.getDiagram().isShowing());
        Vector views = diagram.getComponents();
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
    public void loadingAMissingFileIsReportedAndChangesNothing() throws Exception {
        click(item(menu("File"), "New"));
        Controller model = Repository.getModel();
        load("src/test/resources/NoSuchModel");
        assertTrue(console().contains("Load: File src/test/resources/NoSuchModel not found !"));
        assertSame(model, Repository.getModel());
        assertSame(model, Externalizable.fromExternal("1"));
        assertTrue(browserNames().contains("TopLevel"));
    }
}
