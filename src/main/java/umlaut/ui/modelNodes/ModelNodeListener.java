package umlaut.ui.modelNodes;

import java.util.EventListener;

/**
 * Listener for attribute changes of a model node.
 */
public interface ModelNodeListener extends EventListener {

	/**
	 * One callback for any attribute change; listeners get no other event.
	 */
	void attributesChanged(ModelNodeEvent e);

}
