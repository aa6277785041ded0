/*
 * Adds a package figure to a diagram and lets the user fill the package from its popup menu or by
 * drag and drop. The menu creates nodes, components, classes and enumerations inside the package
 * and draws each on the diagram. The figure also listens for drops of model elements. A dropped
 * element is linked into the package, drawn at the drop point and nested inside this figure. Both
 * paths mark a child figure with a "parent" property holding the package presentation's external
 * id, or nest its view element here.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;

import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.ComponentController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.EnumerationController;
import umlaut.ui.controllers.NodeController;
import umlaut.ui.controllers.PackageController;
import umlaut.ui.controllers.ViewElement;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.DropAction;
import umlaut.ui.editors.ElementSelectorByTypeComboBox;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

/**
 * This class represents a package.
 */
public class UmlPackage extends UmlCompositeElement implements ClassList, DropTargetListener {

    /**
     * Created a package.
     * 
     */
    public UmlPackage(DiagramController controller, ViewElementController view) {
        super(controller, view);
        // Installs a fresh Package user object, then calls update with the view so the figure
        // starts out in step with the view's current state.
        setUserObject(new umlaut.ui.umlElements.userObjects.Package());
        update(view, null);
    }

    /**
     * Return the quick menu for a package
     * 
     */
    public JPopupMenu getPopupMenu() {
        // Starts from the composite superclass's menu and appends five items. Each listener runs
        // later, on the Swing event thread, against this figure's controller at that moment.
        JPopupMenu menu = super.getPopupMenu();

    JMenuItem item;

    // Add node
    item = new JMenuItem("Add Node");
    menu.add(item);
    item.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
        DiagramController diagram = getDiagramController();
        // The new node is put in the package, and the package's observers are notified before the
        // node is placed on the diagram.
        NodeController node = (NodeController) Repository.createModelElement(NODE);
        node.setPackage((PackageController) controller);
        node.getPackage().notifyObservers();
        DiagramUtilities.addElement(diagram, node);
        // The node's presentation on this diagram exists only after addElement has placed it, so
        // this step must follow that call. The parent property stores the package presentation's
        // external id, tying the node's figure to this package.
        node.getPresentation(diagram).setProperty("parent",controller.getPresentation(diagram).getExternalId());
        }
    });

    // Add component
    item = new JMenuItem("Add Component");
    menu.add(item);
    item.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
        DiagramController diagram = getDiagramController();
        ComponentController component = (ComponentController) Repository.createModelElement(COMPONENT);
        // Same order as for a node: set the package, notify its observers, place the element on
        // the diagram, then set the parent property.
        component.setPackage((PackageController) controller);
        component.getPackage().notifyObservers();
        DiagramUtilities.addElement(diagram, component);
        component.getPresentation(diagram).setProperty("parent",controller.getPresentation(diagram).getExternalId());
        }
    });

    // Add Class
    item = new JMenuItem("Add Class");
    menu.add(item);
    item.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
        DiagramController diagram = getDiagramController();
        ClassController clazz = (ClassController) Repository.createModelElement(CLASS);

        // Classes and enumerations join the package through DropAction.drop rather than
        // setPackage. This is the same call a drag and drop onto the package uses.
        DropAction.drop(clazz,controller);
        DiagramUtilities.addElement(diagram, clazz);
        clazz.getPresentation(diagram).setProperty("parent",controller.getPresentation(diagram).getExternalId());
        
        }
    });

    // Add enumeration type
    item = new JMenuItem("Add Enumeration Type");
    menu.add(item);
    item.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
        DiagramController diagram = getDiagramController();
        EnumerationController enumModel =
            (EnumerationController) Repository.createModelElement(ENUMERATION);
        DropAction.drop(enumModel,controller);
        DiagramUtilities.addElement(diagram, enumModel);
        enumModel.getPresentation(diagram).setProperty("parent",controller.getPresentation(diagram).getExternalId());
        }
    });

    // implement interface
    item = new JMenuItem("implement Interface");
    menu.add(item);
    item.addActionListener(new ActionListener() {
        
        public void actionPerformed(ActionEvent e){
        DiagramController diagramController = getDiagramController();
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel,BoxLayout.Y_AXIS));
        JLabel label = new JLabel("Select an Interface",JLabel.LEFT);
        panel.add(label);
        // The combo offers only elements of the INTERFACE type, so a Yes places an existing
        // interface on the diagram. Nothing new is created and no parent property is set.
        ElementSelectorByTypeComboBox combo = new ElementSelectorByTypeComboBox(INTERFACE);
        panel.add(combo);
        // Only a Yes adds the interface selected in the combo; No and Cancel add nothing.
        int answer = JOptionPane.showConfirmDialog(diagramController.getDiagram(),panel);
        Object selected = combo.getSelectedItem();
        if (answer == JOptionPane.YES_OPTION && selected != null) {
            DiagramUtilities.addElement(diagramController,(Controller) selected);
        }
        }
    });

    return menu;
    }

    public void dragEnter(DropTargetDragEvent dtde) {
    }

    public void dragOver(DropTargetDragEvent dtde) {
    }

    public void drop(DropTargetDropEvent event) {
    // Only the first data flavor is examined; an empty flavor list is refused in the else branch
    // below.
    DataFlavor[] flavors = event.getCurrentDataFlavors();

    if (flavors.length > 0) {
        Object draggedObject = null;

        try {
        Class representationClass = flavors[0].getRepresentationClass();
        // The payload's class must be Controller or a subtype, looked up by name. Any other
        // payload is rejected without its data being read.
        if (Class.forName("umlaut.ui.controllers.Controller").isAssignableFrom(representationClass)) {
            // acceptDrop must come before getTransferData.
            event.acceptDrop(DnDConstants.ACTION_LINK);
            draggedObject =event.getTransferable().getTransferData(flavors[0]);
            // A dragged view element is refused after the drop was already accepted, so
            // dropComplete(false) reports the failure to the drag source.
            if (draggedObject instanceof ViewElement) {
            event.dropComplete(false);
            } else {
            // A model element may have at most one presentation per diagram. If it already has one
            // here, the drop fails and nothing changes.
            if (((Controller)draggedObject).getPresentation(getController().getDiagram())!=null) {
                System.out.println("Sorry, but only one view per diagram of this model element is allowed for now.");
                event.dropComplete(false);
            } else {
                Point position = event.getLocation();
                System.out.println("Dropping: "+((Controller)draggedObject).getName());
                PackageController annotatedNode = (PackageController) getController().getModel();
                DiagramController diagram = getDiagramController();
                // Order matters: the element is first linked into this package's model, then drawn
                // at the drop point, and only then has a presentation whose view element can be
                // nested in this package figure.
                DropAction.drop((Controller)draggedObject,annotatedNode);
                DiagramUtilities.addElement(getController().getDiagram(),(Controller)draggedObject,position.x,position.y);
                addElement(((Controller)draggedObject).getPresentation(diagram).getViewElement());
                event.dropComplete(true);
            }
            }
        } else {
            // Non-controller payloads are rejected and then marked complete as failed.
            event.rejectDrop();
            event.dropComplete(false);
        }
        } catch (ClassNotFoundException e) {
        e.printStackTrace();
        } catch (IOException e) {
        e.printStackTrace();
        } catch (UnsupportedFlavorException e) {
        e.printStackTrace();
        }
    } else {
        System.out.println("There is no supported DataFlavor for this d&d operation.");
    
        event.rejectDrop();
        event.dropComplete(false);
    }
    }

    
    public void drop(Controller element) {
    }

    public void dragExit(DropTargetEvent dte) {
    }



    public void dropActionChanged(DropTargetDragEvent dtde) {
    }

}
