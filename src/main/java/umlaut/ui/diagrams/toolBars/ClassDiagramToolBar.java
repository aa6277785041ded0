package umlaut.ui.diagrams.toolBars;

import umlaut.ui.diagrams.classDiagram.ClassDiagram;
import umlaut.ui.treeNodes.IconManager;

public class ClassDiagramToolBar extends DiagramToolBar
{
	
	/**
	* the only constructor for this class.
	* it requires a reference to a ClassDiagram, since it's going to use that to
	* create the buttons.
	* As a matter of fact, it creates some buttons that will create the different
	* elements, Classes, Components, Packages etc.
	*
	* @param classDiagram the diagram this toolbar belongs to.
	*/
	public ClassDiagramToolBar(ClassDiagram classDiagram) {
		// The superclass adds the zoom in and zoom out buttons first, so the element buttons below
		// always come after them on the toolbar.
		super(classDiagram);
		// element types: class, component, interface, note, package
		add(new CreateButton(CLASS, IconManager.getIcon("./icons/class.gif")));
		// Each number is both the index into umlNames for the button label and the type handed to
		// Repository.createModelElement on drag, so label and created element must agree.
		add(new CreateButton(COMPONENT, IconManager.getIcon("./icons/component.gif")));
		add(new CreateButton(INTERFACE, IconManager.getIcon("./icons/interface.gif")));
		add(new CreateButton(COMMENT, IconManager.getIcon("./icons/note.gif")));
		add(new CreateButton(PACKAGE, IconManager.getIcon("./icons/package.gif")));
	}
	
}
