/*
 * Shows a deployment node as a composite element whose popup menu can create a new node, component
 * or object, add it to the diagram and nest its view inside this node. The constructor sets a Node
 * user object and then calls update with the controller, so the display starts in step with the
 * model.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import umlaut.ui.controllers.ComponentController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.NodeController;
import umlaut.ui.controllers.ObjectController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;
import umlaut.ui.umlElements.userObjects.Node;

public class UmlNode extends UmlCompositeElement implements ClassList
{
	public UmlNode(DiagramController diagram,ViewElementController controller)
	{
		super(diagram,controller);
		
		setUserObject(new Node());
		
		update(controller,null);
	}
	
	public JPopupMenu getPopupMenu() 
 	{
		JPopupMenu menu = super.getPopupMenu();
		JMenuItem menuItem;
		
		menuItem = new JMenuItem("Add Node");
		menu.add(menuItem);
		menuItem.addActionListener(new ActionListener()
									{
										public void actionPerformed(ActionEvent e)
										{
											DiagramController diagram = getDiagramController();
											// Each menu entry follows the same order: create the
											// model element in the repository, add it to the
											// diagram so it gets a presentation there, then nest
											// that presentation's view element in this node.
											NodeController node = (NodeController)Repository.createModelElement(NODE);
											DiagramUtilities.addElement(diagram,node);
											addElement(node.getPresentation(diagram).getViewElement());
										}
									});
		
		menuItem = new JMenuItem("Add Component");
		menu.add(menuItem);
		menuItem.addActionListener(new ActionListener()
									{
										public void actionPerformed(ActionEvent e)
										{
											DiagramController diagram = getDiagramController();
											ComponentController component = (ComponentController)Repository.createModelElement(COMPONENT);
											DiagramUtilities.addElement(diagram,component);
											addElement(component.getPresentation(diagram).getViewElement());
										}
									});

		
		menuItem = new JMenuItem("Add Object");
		menu.add(menuItem);
		menuItem.addActionListener(new ActionListener()
									{
										public void actionPerformed(ActionEvent e)
										{
											DiagramController diagram = getDiagramController();
											ObjectController object = (ObjectController)Repository.createModelElement(OBJECT);
											DiagramUtilities.addElement(diagram,object);
											addElement(object.getPresentation(diagram).getViewElement());
										}
									});
		return menu;
	}

}
