package umlaut.ui.editors.packageBrowser;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.TreePath;

import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.ModelController;
import umlaut.ui.treeModel.BrowserTreeBuilder;
import umlaut.ui.treeModel.BrowserTreeCellRenderer;
import umlaut.ui.treeNodes.PopupVisitor;

/**
 * The tree of the model browser. Right-clicking a node opens the node's popup menu; a node can be
 * dragged onto a diagram, the controller itself being the transferred data.
 */
public class PackageBrowserPanel extends JPanel implements DragGestureListener {

    /**
     * Builds the popup menus (Controller.popupMenu). One per panel, since it keeps the reference
     * copied with "Copy reference".
     */
    public PopupVisitor popupVisitor = new PopupVisitor();

    private JTree tree = new JTree();
    private BrowserTreeBuilder builder;

    public PackageBrowserPanel(ModelController model) {
	super(new BorderLayout());
	// replaceBrowserModel keeps this tree and builder and only changes their root.
	builder = new BrowserTreeBuilder(tree, model);
	tree.setCellRenderer(new BrowserTreeCellRenderer());
	// The popup trigger comes with the press on some platforms and with the release on others.
	tree.addMouseListener(new MouseAdapter() {
	    public void mousePressed(MouseEvent e) { showPopup(e); }
	    public void mouseReleased(MouseEvent e) { showPopup(e); }
	});
	// A drag may be a copy or a move, but it always starts with the copy cursor.
	DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(
	    tree, DnDConstants.ACTION_COPY_OR_MOVE, this);
	add(new JScrollPane(tree), BorderLayout.CENTER);
    }

    /**
     * Shows another model. The copied reference belonged to the old model, so it is dropped.
     */
    public void replaceBrowserModel(ModelController model) {
	// A new visitor holds no reference copied from the old model.
	popupVisitor = new PopupVisitor();
	builder.setRoot(model);
    }

    private void showPopup(MouseEvent e) {
	// The path is null when the press is not on a node, and then no menu is shown.
	TreePath path = tree.getPathForLocation(e.getX(), e.getY());
	if (e.isPopupTrigger() && path != null) {
	    // The node is selected first, so the node under the menu is the highlighted one.
	    tree.setSelectionPath(path);
	    ((Controller) path.getLastPathComponent()).popupMenu(this).show(tree, e.getX(), e.getY());
	}
    }

    /**
     * Controller is Transferable, handing over itself; diagrams take it as the dropped element.
     */
    public void dragGestureRecognized(DragGestureEvent e) {
	Point p = e.getDragOrigin();
	// The drag origin is where the press happened, so the node under the press is dragged even if
	// the pointer has moved on.
	TreePath path = tree.getPathForLocation(p.x, p.y);
	// A drag that starts on empty space transfers nothing.
	if (path != null)
	    e.startDrag(DragSource.DefaultCopyDrop, (Controller) path.getLastPathComponent());
    }
}
