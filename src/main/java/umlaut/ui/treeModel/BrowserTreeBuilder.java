package umlaut.ui.treeModel;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;

import umlaut.ui.controllers.Controller;
import umlaut.ui.repository.AssociationEvent;
import umlaut.ui.repository.ModelElementEvent;
import umlaut.ui.repository.Repository;
import umlaut.ui.repository.RepositoryListener;

/**
 * Builds the tree of a model browser. The nodes are the controllers themselves, and the children of
 * a node are the ones ChildrenVisitor lists for it. They are computed when the tree first asks for
 * them and kept until the next rebuild. Any repository event schedules one rebuild, so a burst of
 * events (an element created, linked and named) reloads the tree once.
 */
public class BrowserTreeBuilder implements TreeModel, RepositoryListener
{ private JTree tree;
  private Controller root;
  /**
   * The children of each parent, computed on first request; cleared on every rebuild and on a new
   * root.
   */
  private Hashtable children = new Hashtable();
  private Vector listeners = new Vector();
  /**
   * True while a rebuild is queued on the event thread; further events then add nothing.
   */
  private boolean pending = false;

  public BrowserTreeBuilder(JTree tree, Controller root)
  { this.tree = tree;
    // Added before setRoot so that reset() reaches it; this class never removes a builder from the
    // list.
    builders.addElement(this);
    setRoot(root);
    // setModel comes last, once root and cache are set, so the tree reads a ready model.
    tree.setModel(this);
  }

  /**
   * Rebuilds every browser tree; does nothing when no browser exists.
   */
  public static void reset()
  { for (int i=0; i<builders.size(); i++)
     ((BrowserTreeBuilder) builders.elementAt(i)).rebuild();
  }

  /**
   * Shows another model. Repository.reset, which comes before a new model is loaded, may have
   * dropped the listeners, so the builder registers again.
   */
  public void setRoot(Controller root)
  { Repository.removeRepositoryListener(this);
    // Removing before adding keeps a single registration when the listeners were not dropped.
    Repository.addRepositoryListener(this);
    this.root = root;
    children.clear();
    fireTreeStructureChanged();
  }

  /**
   * Reloads the whole tree from its root; the nodes that were expanded are expanded again.
   */
  public void rebuild()
  { pending = false;
    // Read before the structure event, after which the tree has forgotten its expanded paths.
    Enumeration expanded = tree.getExpandedDescendants(new TreePath(root));
    children.clear();
    fireTreeStructureChanged();
    // getExpandedDescendants gives null when nothing under the root is expanded.
    while (expanded!=null && expanded.hasMoreElements())
     tree.expandPath((TreePath) expanded.nextElement());
  }

  private void changed()
  { if (pending) return;
    pending = true;
    // Runs after the current event handling has finished, on the Swing event thread.
    SwingUtilities.invokeLater(new Runnable()
    { public void run() { rebuild(); }
    });
  }

  public void modelElementsInserted(ModelElementEvent e) { changed(); }
  public void modelElementsRemoved(ModelElementEvent e) { changed(); }
  public void modelElementsChanged(ModelElementEvent e) { changed(); }
  public void associationsInserted(AssociationEvent e) { changed(); }
  public void associationsRemoved(AssociationEvent e) { changed(); }
  public void associationsChanged(AssociationEvent e) { changed(); }

  /**
   * The list is copied, because the Vector of a diagram's children is its live component list.
   */
  private Object[] childrenOf(Object parent)
  { Object[] c = (Object[]) children.get(parent);
    if (c==null)
    { c = ((Vector) ((Controller) parent).dispatch(childrenVisitor)).toArray();
      children.put(parent, c);
    }
    return c;
  }

  public Object getRoot() { return root; }

  /**
   * index must be from 0 to getChildCount - 1, else ArrayIndexOutOfBoundsException.
   */
  public Object getChild(Object parent, int index) { return childrenOf(parent)[index]; }

  public int getChildCount(Object parent) { return childrenOf(parent).length; }

  /**
   * Even isLeaf computes and caches the children of the node.
   */
  public boolean isLeaf(Object node) { return childrenOf(node).length==0; }

  public int getIndexOfChild(Object parent, Object child)
  { Object[] c = childrenOf(parent);
    // Matches by identity, not equals; -1 when child is not under parent.
    for (int i=0; i<c.length; i++)
     if (c[i]==child) return i;
    return -1;
  }

  /**
   * The browser tree is not editable, so no path value is ever changed.
   */
  public void valueForPathChanged(TreePath path, Object newValue) { }

  public void addTreeModelListener(TreeModelListener l) { listeners.addElement(l); }

  public void removeTreeModelListener(TreeModelListener l) { listeners.removeElement(l); }

  private void fireTreeStructureChanged()
  { TreeModelEvent e = new TreeModelEvent(this, new Object[] {root});
    for (int i=0; i<listeners.size(); i++)
     ((TreeModelListener) listeners.elementAt(i)).treeStructureChanged(e);
  }

  /**
   * Every builder made so far, for reset().
   */
  private static Vector builders = new Vector();
  private static ChildrenVisitor childrenVisitor = new ChildrenVisitor();
}
