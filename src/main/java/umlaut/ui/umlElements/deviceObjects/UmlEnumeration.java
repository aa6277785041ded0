/*
 * Draws a UML enumeration on a diagram and keeps its literal rows in step with the model. The
 * constructor attaches an EnumerationType user object and listens to the enumeration controller's
 * literal list, so adding, removing or changing a literal refreshes the shape. The popup menu
 * gains an item that creates a literal and drops it onto this enumeration.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import umlaut.ui.controllers.EnumerationController;
import umlaut.ui.controllers.EnumerationLiteralController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.DropAction;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;
import umlaut.ui.umlElements.userObjects.EnumerationType;

public class UmlEnumeration extends UmlElement implements ClassList{
    public UmlEnumeration(NewDiagram d, ViewElementController view){
	super(d, view);
	// Create the user object.
        setUserObject(new EnumerationType());
        // Fills the new user object from the view at once, because the inherited update passes the
        // call on to the user object before it redraws.
        update(view, null);
        // The literal lines follow the literal list, as a class's rows follow its feature list.
        ((EnumerationController) controller).literal.addListDataListener(new ListDataListener(){
            public void intervalAdded(ListDataEvent e){ update(view, null); }
            public void intervalRemoved(ListDataEvent e){ update(view, null); }
            public void contentsChanged(ListDataEvent e){ update(view, null); }
        });
    }

    public JPopupMenu getPopupMenu(){
        JPopupMenu popup = super.getPopupMenu();
	JMenuItem item = new JMenuItem("Add Enumeration Literal");
	popup.add(item);
	item.addActionListener(new ActionListener(){
	    public void actionPerformed(ActionEvent e){
		drop();
	    }
        });
	return popup;
    }
    private void drop(){
    	// The cast needs the repository to return an EnumerationLiteralController for this kind;
    	// passing controller makes this enumeration the drop target.
    	EnumerationLiteralController el = (EnumerationLiteralController) Repository.createModelElement(ENUMERATION_LITERAL);
        DropAction.drop(el, controller);
    }
}
