/*
 * Shows a model controller's name as HTML in a centred text field and re-renders it whenever the
 * controller reports a name attribute change. setModel moves the listener registration to the new
 * controller and renders once. attributesChanged calls update, which rebuilds the label from the
 * current controller's state.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.util.Vector;

import javax.swing.SwingConstants;

import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.ClassifierRoleController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.modelNodes.ModelNodeEvent;
import umlaut.ui.modelNodes.ModelNodeListener;

public class UNameTextField extends UTextField implements ModelNodeListener {

    public UNameTextField(Controller controller){
        setModel(controller);
        this.setHorizontalAlignment(SwingConstants.CENTER);
    }

    /**
     * Unregisters from the previous controller before registering on the new one, so events from
     * one controller at a time reach this field; a null argument only drops the old registration
     * and leaves the node and text as they were.
     */
    public void setModel(Controller node){
        if(this.node != null){
            this.node.removeModelNodeListener(this);
        }
        if(node != null){
            this.node = node;
            this.node.addModelNodeListener(this);
            update();
        }
    }

    public Controller getModel(){
        return this.node;
    }

    public void attributesChanged(ModelNodeEvent evt){

        // Each matching attribute in the event triggers its own update, so an event naming both
        // attributes renders twice.
        for(int i = 0; i < evt.getAttributes().length; i++){
            // 30 and 14 are the name attributes of the supported model nodes
            if(evt.getAttributes()[i] == 30 || evt.getAttributes()[i] == 14){

                update();

            }

        }

    }

    private void update(){
        String prefix = "";
        // Abstract classifiers get an opening italic tag so the name renders in italics.
        if (getModel() instanceof ClassifierController){
            ClassifierController cc = (ClassifierController)getModel();
            if (cc.isAbstract()){
                prefix = "<i>";
            }
        }
        // Classifier roles show the instance name and the base names: instance a with bases B and
        // C gives /a: B, C, while an empty instance name with one base B gives : B.
        if(getModel() instanceof ClassifierRoleController) {
            StringBuffer text = new StringBuffer("");
            String instanceName = getModel().getName();
            if (instanceName.length() > 0){
                text.append("&#47;");  //character "/"
                text.append(instanceName);
            }
            Vector baseVector = ((ClassifierRoleController)getModel()).getBases();
            if (baseVector.size() > 0){
                text.append(": ");
                text.append(((Controller)baseVector.elementAt(0)).getName());
                for (int i = 1; i < baseVector.size(); i++){
                    text.append(", ");
                    text.append(((Controller)baseVector.elementAt(i)).getName());
                }

            }
            this.setText("<html>" + prefix + text.toString());
        } else {
            this.setText("<html>" + prefix + getModel().getName());
        }
    }

    //VARIABLE DECLARATION
    private Controller node;

}
