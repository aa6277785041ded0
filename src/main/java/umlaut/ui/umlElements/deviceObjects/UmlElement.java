package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import umlaut.ui.base.deviceObjects.DeviceObject;
import umlaut.ui.base.userObjects.State;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.editors.EditorVisitor;
import umlaut.ui.modelNodes.ModelNodeEvent;
import umlaut.ui.modelNodes.ModelNodeListener;
import umlaut.ui.repository.Repository;

/**
 * UmlElement is the abstract base class for the shape classes of all UML objects.
 * @see DeviceObject
 */
public abstract class UmlElement extends DeviceObject implements ModelNodeListener, Observer, State{

    /**
     * create a UmlElement, and set its view and model.
     *
     * @param view the view
     */
    protected UmlElement(ViewElementController view){
        // The view must learn about this element before anything else, because the view link is
        // what getModel() and getDiagramController() later go through.
        setOpaque(true);
        setBackground(Color.white);
        view.setViewElement( this );
	// This must precede the getModel() call below, because getModel() reads this field.
	this.view=view;
        // This keeps the model as it was at construction; getModel() asks the view again on every
        // call.
        controller = view.getModel();
        getModel().addModelNodeListener(this);
	view.addModelNodeListener(this);
    }

    /**
     * process attributes changed.
     *
     * @param newEvent a ModelNodeEvent on the UML model.
     */
    public void attributesChanged(ModelNodeEvent newEvent) {
        Object source = newEvent.getSource();
        int[] attrs = newEvent.getAttributes();
        // Each attribute number is handled separately, in array order. An empty array causes no
        // calls.
        for (int i=0; i<attrs.length; i++){
            processAttributeChanged(source, attrs[i]);
        }
    }
    /**
     * Process an attributes changed event.
     *
     * @param source the object which has changed
     * @param attribute the attribute number identifying the attribute that changed
     */
    protected void processAttributeChanged(Object source, int attribute){;}
    
    
    /**
     * A single visitor is shared by every element's Edit menu item.
     */
    private static EditorVisitor editorVisitor = new EditorVisitor();
    
    /**
     * create a UmlElement, and set its view, controller and diagram.
     *
     * @param d the diagram on whose canvas this UmlElement is to be drawn.
     * @param view the view
     */
    public UmlElement(NewDiagram d, ViewElementController view){
        // The view and model links are set up first, and only then is the element put on the
        // diagram's canvas.
        this(view);
	setDiagram(d);
    }

    /**
     * get the DiagramController for the view drawn by this element.
     * @return the DiagramController.
     * @see DiagramController
     */
    public DiagramController getDiagramController(){
	return view.getDiagram();
    }
	

    /**
     * autosize this UmlElement to be exactly large enough to accomodate its
     * contents. Sets the elements size and updates element.
     */
    public void autosize(){
        view.setAllocatedWidth(view.getPreferredSize().width);
        view.setAllocatedHeight(view.getPreferredSize().height);        
        update();
    }

    /*
     * set the diagram to which this UmlElement will belong.
     * @param d the diagram.
     */
    public void setDiagram(NewDiagram d){
        super.setDeviceCanvas(d.getCanvas());
    }

    /**
     * destroy this UmlElement: undraw it, leave its container, stop observing and
     * listening to its model and view and mark it as changed. Its view is being
     * removed; the model element stays.
     */
    
    public void destroy(){
	new DestroyEvent(this);
	undraw();
	if (container != null) container.items.removeElement(this);
        controller.deleteObserver(this);
        controller.removeModelNodeListener(this);
        view.removeModelNodeListener(this);
	setChanged();
    }

    /**
     * notifies this UmlElement that a state change has occurred, and update() should
     * be called.
     * @param obs Observable that changed
     * @param cmd Optional parameter describing in more detail the change that occurred.
     */
    public void update(Observable obs, Object cmd){
        // The user object sees every notification first, even a DestroyEvent.
        if(getUserObject() != null) getUserObject().update(obs, cmd);
	// A DestroyEvent tears the element down; any other command only redraws it.
	if(cmd instanceof DestroyEvent){
            destroy();
	}else{
            update();
	}
    }


    /**
     * get a right-button menu that is appropriate when the right mouse button is
     * clicked on this element.
     * @return the menu
     */
    public JPopupMenu getPopupMenu(){
        JPopupMenu popup = super.getPopupMenu();
	// This static setting affects every JPopupMenu created afterwards, not only this menu.
	JPopupMenu.setDefaultLightWeightPopupEnabled(false);
	System.out.println("lightweight  = " +  JPopupMenu.getDefaultLightWeightPopupEnabled());
	JMenuItem item = new JMenuItem("Undisplay");
	popup.add(item);
	item.addActionListener(new ActionListener(){
	    public void actionPerformed(ActionEvent e){
		try{
                    // Undisplay removes only the view element, not the model. A failure is just
                    // printed.
                    Repository.removeModelElement(view);
		}catch(Exception x){
                    System.out.println("Could not remove view :" + view);
		}
	    }
	});
	item = new JMenuItem("Autosize");
	popup.add(item);
	item.addActionListener(new ActionListener(){
	    public void actionPerformed(ActionEvent e){
		autosize();
	    }
	});
	item = new JMenuItem("Edit");
	popup.add(item);
	item.addActionListener(new ActionListener(){
	    public void actionPerformed(ActionEvent e){
                controller.visit(editorVisitor);
	    }
	});

	return popup;
    }
    
    public void setState(int i){
	// The change flag is set only when the state really differs, but update() always runs.
	if(i != getState()){
            super.setState(i);
	    setChanged();
	}
	update();
    }

    /**
     * This returns the view controller; the model comes from getModel().
     */
    public ViewElementController getController(){
	return view;
    }

    public Controller getModel(){
		return view.getModel();
    }

    public UmlCompositeElement getContainer(){
	return container;
    }

    public void setContainer(UmlCompositeElement c){
	container = c;
    }

    /**
     * This stays null until setContainer is called.
     */
    private UmlCompositeElement container;
    protected Controller controller;
    protected ViewElementController view;
}
