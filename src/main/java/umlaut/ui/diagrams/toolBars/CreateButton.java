package umlaut.ui.diagrams.toolBars;

import java.awt.Component;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;

import umlaut.ui.controllers.Controller;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

/**
* this is the class responsible for creating the buttons that will create
* the elements that will be placed in the diagrams.
* it places the name and icon of the element (class, component etc) in the 
* button, generating all the necessary events that will allow that button
* to drag its element to a diagram.
*
* @see umlaut.ui.diagrams.toolBars.DiagramToolBar
*/
public class CreateButton
	extends JButton
	implements ClassList, DragSourceListener
{
	
	private int type;
	/**
	* the constructor for the class.
	* it sets the type of the object, its icon, the text and the position for the icon and the text.
	*/
	public CreateButton(int type, Icon icon){
		// type must be a valid index into umlNames, otherwise construction throws
		// ArrayIndexOutOfBoundsException.
		super(umlNames[type], icon);
		setVerticalTextPosition(AbstractButton.BOTTOM);
		setHorizontalTextPosition(AbstractButton.CENTER);
		setBorder(BorderFactory.createEtchedBorder());
		this.type = type;
		// Every button registers the same shared DragManager; the button itself becomes the
		// DragSourceListener only once a drag starts.
		DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(this, DnDConstants.ACTION_COPY_OR_MOVE, getDragManager());
	}
	
	public int getType() {
		return type;
	}
	
	private static DragManager dragManager = null;
	
	/**
	 * Created lazily on first use and then shared by all buttons; it holds no per-button state, so
	 * one instance serves them all.
	 */
	private static DragManager getDragManager() {
		if(dragManager == null)
			dragManager = new DragManager();
		return dragManager;
	}
	
	private static class DragManager implements DragGestureListener {
		public DragManager(){
			
		}

		/**
		 * Gestures from other components are ignored. A fresh model element is created on every
		 * gesture and handed over as the Transferable, even if the drop is later cancelled.
		 */
		public void dragGestureRecognized(DragGestureEvent event){
			Component button = event.getComponent();
			if(button instanceof CreateButton) {
				CreateButton createButton = (CreateButton) button;
				Controller newElement = Repository.createModelElement(createButton.getType());
				event.startDrag(DragSource.DefaultCopyDrop, newElement, createButton);
			}
		}
	}
	
	/**
	 * Required by DragSourceListener; the source side does nothing on any drag event.
	 */
	public void dragDropEnd(DragSourceDropEvent e){
	}

	public void dragEnter(DragSourceDragEvent e){
	}
	
	public void dragExit(DragSourceEvent e){
	}

	public void dragOver(DragSourceDragEvent e){
	}

	public void dropActionChanged(DragSourceDragEvent e){
	}

}
