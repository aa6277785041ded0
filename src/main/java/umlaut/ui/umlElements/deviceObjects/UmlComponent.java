/*
 * A component element on a diagram that can hold nested elements and offers popup commands to
 * create them. The constructor attaches the Component user object and then renders from the
 * controller. Each add command creates a model element in the repository, places it on the diagram
 * and nests its view element in this component through addElement, which sets the child's depth
 * and container.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import umlaut.ui.controllers.ComponentController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.NodeController;
import umlaut.ui.controllers.ObjectController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.editors.ElementSelectorByType;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;
import umlaut.ui.umlElements.userObjects.Component;

/**
 * The UmlComponent concrete class, which is derived from the
 * UmlCompositeElement UI class. It is a User Interface element class.
 * 
 * @see umlaut.ui.umlElements.deviceObjects.UmlCompositeElement
 * @see umlaut.ui.umlElements.userObjects.Component
 */
public class UmlComponent extends UmlCompositeElement implements ClassList {

	/**
	 * The class constructor.
	 * 
	 * @param controller
	 *            The supplied controller object.
	 */
	public UmlComponent(DiagramController diagramController,
			ViewElementController controller) {
		super(diagramController, controller);
		// Set before the initial update call, so that first update already runs with this user
		// object in place.
		setUserObject(new umlaut.ui.umlElements.userObjects.Component());
		update(controller, null);
	}

	/**
	 * Add "Add Node", "Add Component", "Add Object" and "implement Interface"
	 * commands
	 * 
	 * @return The popup menu for use with the Component.
	 */
	public JPopupMenu getPopupMenu() {
		// Starts from the inherited menu, so the four commands below are appended after the base
		// entries.
		JPopupMenu popupMenu = super.getPopupMenu();

		JMenuItem jitAddNode = popupMenu.add(new JMenuItem("Add Node"));
		jitAddNode.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				DiagramController d = getDiagramController();
				// NODE, COMPONENT, OBJECT and INTERFACE come from the implemented ClassList
				// interface.
				Controller controller = (NodeController) Repository
						.createModelElement(NODE);
				// The new element is added to the diagram first; its presentation for diagram d is
				// then looked up, and that view element is nested in this component as a child.
				DiagramUtilities.addElement(d, controller);
				addElement(controller.getPresentation(
						d).getViewElement());
			}
		});

		JMenuItem jitAddComponent = popupMenu.add(new JMenuItem("Add Component"));
		jitAddComponent.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				DiagramController d = getDiagramController();
				Controller controller = (ComponentController) Repository
						.createModelElement(COMPONENT);
				DiagramUtilities.addElement(d, controller);
				addElement(controller.getPresentation(
						d).getViewElement());
			}
		});

		JMenuItem jitAddObject = popupMenu.add(new JMenuItem("Add Object"));
		jitAddObject.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				DiagramController d = getDiagramController();
				Controller controller = (ObjectController) Repository
						.createModelElement(OBJECT);
				DiagramUtilities.addElement(d, controller);
				addElement(controller.getPresentation(
						d).getViewElement());
			}
		});

		JMenuItem jitImplementsInterface = popupMenu
				.add(new JMenuItem("implement Interface"));
		jitImplementsInterface.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				DiagramController d = getDiagramController();
				// Unlike the add commands, this one picks an existing interface and only places it
				// on the diagram without nesting it here; a null selection adds nothing.
				Controller controller = (Controller) ElementSelectorByType.select(d
						.getDiagram(), INTERFACE);
				if (controller != null) {
					DiagramUtilities.addElement(d, controller);
				}
			}
		});

		return popupMenu;
	}
}
