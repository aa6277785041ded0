package umlaut.ui.treeModel;

import java.awt.Component;

import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JList;
import javax.swing.JTree;
import javax.swing.ListCellRenderer;
import javax.swing.tree.DefaultTreeCellRenderer;

import umlaut.ui.controllers.Controller;
import umlaut.ui.editors.NodeRenderer;
import umlaut.ui.treeNodes.IconDispatcher;
import umlaut.ui.treeNodes.IconManager;

/**
 * Shows a controller as its icon and its NodeRenderer text, in the browser tree as well as in the
 * lists and combo boxes of the editors. List cells are drawn by a list renderer of their own,
 * because the tree renderer paints the tree selection state.
 */
public class BrowserTreeCellRenderer extends DefaultTreeCellRenderer implements ListCellRenderer
{ private DefaultListCellRenderer listRenderer = new DefaultListCellRenderer();

  public Component getTreeCellRendererComponent(JTree tree, Object value, boolean selected,
                                                boolean expanded, boolean leaf, int row, boolean hasFocus)
  { super.getTreeCellRendererComponent(tree, text(value), selected, expanded, leaf, row, hasFocus);
    // Set after super's call, which has already put the default leaf or folder icon.
    setIcon(icon(value));
    // The renderer itself is the cell component, reused for every row.
    return this;
  }

  /**
   * A null value, as in a combo box with nothing selected, gives an empty cell.
   */
  public Component getListCellRendererComponent(JList list, Object value, int index,
                                                boolean selected, boolean hasFocus)
  { listRenderer.getListCellRendererComponent(list, text(value), index, selected, hasFocus);
    // The same list renderer is reused for every cell.
    listRenderer.setIcon(icon(value));
    return listRenderer;
  }

  /**
   * Any non-null value must be a Controller, or the cast throws ClassCastException.
   */
  private static String text(Object value)
  { return value==null ? "" : NodeRenderer.toString((Controller) value);
  }

  /**
   * The path comes from the controller's IconDispatcher; IconManager also accepts a null path.
   */
  private static Icon icon(Object value)
  { return value==null ? null : IconManager.getIcon((String) ((Controller) value).dispatch(iconDispatcher));
  }

  private static IconDispatcher iconDispatcher = new IconDispatcher();
}
