package umlaut.ui.diagrams;

import java.util.EventListener;

/**
 * A listener that is registered with a <code>DiagramSelectionModel</code>
 * to learn about changes to a diagram selection.
 *
 * @see <code>DiagramSelectionModel</code>
 * @see <code>DiagramSelectionEvent</code>
 */
public interface DiagramSelectionListener extends EventListener {
}
