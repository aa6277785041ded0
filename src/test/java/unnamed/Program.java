package unnamed;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JInternalFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.TreeModel;

import umlaut.ui.controllers.Controller;
import umlaut.ui.desktop.Desktop;
import umlaut.ui.editors.UmlautFileChooser;
import umlaut.ui.repository.UmlStereotypeList;

/**
 * The program as its user sees it: started once for all tests, driven through its menus and
 * desktop.
 */
public class Program {

    /** Answers the open dialog with a chosen file, as the user would. */
    public static class Chooser extends UmlautFileChooser {
        public File file;
        public Chooser() { super("."); }
        /**
         * Shows no dialog and always approves, so the caller must set file before opening; load
         * does this.
         */
        public int showOpenDialog(Component parent) {
            setSelectedFile(file);
            return APPROVE_OPTION;
        }
    }

    public static Chooser chooser = new Chooser();

    /** Starts the program once; later calls find it running. */
    public static void start() throws Exception {
        if (Main.mainWindow != null) return;
        // On the event thread, so the console's lines and the window's layout never race.
        SwingUtilities.invokeAndWait(new Runnable() {
            public void run() { Main.main(new String[0]); }
        });
        // Assigned after Main.main returns, so the menus' open dialogs are answered by this
        // chooser.
        Main.chooser = chooser;
        // The stereotypes the diagrams use are looked up once, in the first model: the default one.
        click(item(menu("File"), "New"));
        UmlStereotypeList.getStereotype("actor");
    }

    /**
     * Returns only once every event queued before it has run.
     */
    public static void flush() throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() { public void run() {} });
    }

    public static JMenu menu(String text) {
        JMenuBar bar = Main.mainWindow.getJMenuBar();
        for (int i = 0; i < bar.getMenuCount(); i++)
            if (bar.getMenu(i).getText().equals(text)) return bar.getMenu(i);
        throw new AssertionError("no menu " + text);
    }

    public static JMenuItem item(JMenu menu, String text) {
        // Separators come back from getItem as null, so they are skipped.
        for (int i = 0; i < menu.getItemCount(); i++)
            if (menu.getItem(i) != null && menu.getItem(i).getText().equals(text)) return menu.getItem(i);
        throw new AssertionError("no item " + text);
    }

    public static void click(final JMenuItem item) throws Exception {
        SwingUtilities.invokeAndWait(new Runnable() { public void run() { item.doClick(); } });
        // Waits as well for events the click's own handlers queued.
        flush();
    }

    public static void load(String file) throws Exception {
        chooser.file = new File(file);
        // Load is a submenu, and a JMenu is itself a JMenuItem, hence the cast.
        click(item((JMenu) item(menu("File"), "Load"), "Native..."));
    }

    public static JInternalFrame frame(String title) {
        JInternalFrame[] frames = Desktop.getDesktopPane().getAllFrames();
        // Titles must match exactly; the first such frame is returned.
        for (int i = 0; i < frames.length; i++)
            if (frames[i].getTitle().equals(title)) return frames[i];
        throw new AssertionError("no frame " + title);
    }

    /**
     * Depth-first, so the first match in component order wins; null when nothing matches.
     */
    public static Component find(Container c, Class type) {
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

    public static String console() {
        return ((JTextArea) find(frame("Console"), JTextArea.class)).getText();
    }

    /** Names of every node of the browser's tree. */
    public static Set browserNames() {
        TreeModel tree = ((JTree) find(frame("Package Browser"), JTree.class)).getModel();
        Set names = new HashSet();
        collect(tree, tree.getRoot(), names);
        return names;
    }

    public static void collect(TreeModel tree, Object node, Set names) {
        // Every node must be a Controller. Nodes with the same name count once.
        names.add(((Controller) node).getName());
        for (int i = 0; i < tree.getChildCount(node); i++) collect(tree, tree.getChild(node, i), names);
    }
}
