package umlaut.ui.editors;

import java.util.EventObject;
import java.util.Observer;

import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.NewControllerEvent;

/**
 * All editors must extend this editor that handes
 * all the stuff related to event notification.
 * Every editor is associated with a controller.
 */
public abstract class Editor extends javax.swing.JInternalFrame implements Observer {
    public Editor(Controller editedController) {
	// The title is built from the controller's class name. The four true flags make the frame
	// resizable, closable, maximizable and iconifiable.
	super(editedController.getClassName()+"Editor", true, true, true, true);
	controller = editedController;
	editedController.addObserver(this);
    }
    /**
     * On a destroy event the editor unregisters and closes. On a replacement event it moves its
     * registration, and its controller field, to the new controller.
     */
    public void update(java.util.Observable o,Object arg) {
	if (arg instanceof DestroyEvent) {
	    o.deleteObserver(this);
	    dispose();
	} else if (arg instanceof NewControllerEvent) {
	    o.deleteObserver(this);
	    controller = (Controller)((EventObject)arg).getSource();
	    controller.addObserver(this);
	}
    }
    /** The controller associated with this editor. */
    protected Controller controller;
}
