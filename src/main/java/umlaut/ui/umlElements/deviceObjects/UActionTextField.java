/*
 * A centred text field that shows a controller as rendered by NodeRenderer and listens to it,
 * redrawing the text when the controller reports a change to attribute 33.
 */
package umlaut.ui.umlElements.deviceObjects;

import javax.swing.SwingConstants;

import umlaut.ui.controllers.Controller;
import umlaut.ui.editors.NodeRenderer;
import umlaut.ui.modelNodes.ModelNodeEvent;
import umlaut.ui.modelNodes.ModelNodeListener;

public class UActionTextField extends UTextField implements ModelNodeListener {
    public UActionTextField(Controller node){
        setModel(node);
        setHorizontalAlignment(SwingConstants.CENTER);
    }

    /**
     * The listener leaves the previous node before the new one is registered, and the text is
     * refreshed at once.
     */
    public void setModel(Controller node){
        if (this.node != null) this.node.removeModelNodeListener(this);
        if (node != null){
            this.node = node;
            this.node.addModelNodeListener(this);
            update();
        }

    }

    public Controller getModel() {
        return node;
    }

    /**
     * Events that do not list attribute 33 are ignored.
     */
    public void attributesChanged(ModelNodeEvent evt) {
        for (int i=0; i<evt.getAttributes().length; i++)
            if (evt.getAttributes()[i] == 33)
                update();
    }

    private void update(){
        this.setText(NodeRenderer.toString(getModel()));
    }

    private Controller node;
}
