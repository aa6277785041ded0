package umlaut.ui.diagrams;

import java.awt.BorderLayout;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.DropTargetListener;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Observer;

import javax.swing.JPopupMenu;
import javax.swing.JToolBar;

import umlaut.ui.base.deviceObjects.Device;
import umlaut.ui.base.deviceObjects.DeviceObject;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.ViewElement;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.desktop.Desktop;
import umlaut.ui.diagrams.stateMachine.StateMachine;
import umlaut.ui.diagrams.toolBars.DiagramToolBar;
import umlaut.ui.repository.AssociationEvent;
import umlaut.ui.repository.ModelElementEvent;
import umlaut.ui.repository.Repository;
import umlaut.ui.repository.RepositoryListener;
import umlaut.ui.umlElements.deviceObjects.UmlPackage;

/**
 * <code>NewDiagram</code> is an abstract class serving as a base for classes
 * able to present UML diagrams. It acts as a panel, like <code>Device</code>
 * but also implements the necessary <code>Observer</code> and
 * <code>RepositoryListener</code> interfaces.
 *
 * @see umlaut.ui.diagrams
 */
public abstract class NewDiagram extends Device
	implements Observer, DropTargetListener,
		KeyListener, MouseListener, MouseMotionListener,
		RepositoryListener {

	/** The controller for this diagram (i.e. a model object) */
  protected DiagramController controller;

  /** The state machine which handles events for this diagram */
  private StateMachine stateMachine;
  
	/**
	 * Diagram kind names, indexed by the diagram controller's kind
	 */
	private static String[]  diagramTitle  = {
		"Class",
		"Implementation",
		"Statechart",
		"Use-case",
		"Collaboration",
		"Sequence"
	};
	
	
	protected NewDiagram(DiagramController control) {	
		// The model is installed first, so getModel() is never null once construction is done.
		setModel(new DefaultDiagramModel());

		getCanvas ().addMouseListener (this);
	  getCanvas ().addMouseMotionListener (this);
		getCanvas ().addKeyListener (this);
		
		// The controller is assigned before update(), which reads its kind, name and elements.
		controller = control;
		// Registered before the first update, so any later change of the controller also refreshes
		// the title and contents.
		controller.addObserver (this);
		this.update (controller, null);
		
	  // The DropTarget attaches itself to the canvas, so no reference needs to be kept.
	  new DropTarget (
				getCanvas (), 
				DnDConstants.ACTION_COPY_OR_MOVE, 
				this
		);

		// Add a diagram's toolbar:
		getContentPane ().add (getToolBar (), BorderLayout.NORTH);

		// Add ourselves to the desktop:
		Desktop.add (this);

		// Shown only after the toolbar and the desktop registration are in place.
		setVisible (true);
	}

	
	
	public JToolBar getToolBar () {
		// Builds a new toolbar on every call.
		return new DiagramToolBar (this);
	}
	

	public void autosizeAllComponents () {
		// Every element of the controller must be a ViewElementController.
		Enumeration elements = getController ().elements ();
		while (elements.hasMoreElements ()) {
			((ViewElementController)elements.nextElement ()).
				getViewElement ().autosize ();
		}

		// Now, redraw the node:
		repaint ();
	}
	
	
	/**
	 * Returns a Point of placement for passed view element controller
	 * The view element given should have all its coordinates, allocated
	 * width and height set. The given point of location is the first free
	 * area found when cycling inside all view elements currently in the
	 * diagram.
	 */
	public Point getSuggestedPlacement (ViewElementController element) {
	 	// Create a small zone for the current element that has
		//	the input width and height
		Rectangle zone = 
			new Rectangle (
				0,
				0,
				element.getAllocatedWidth (),
				element.getAllocatedHeight ()
			);
		// Starts at (0, 0) and tests each element once, in controller order, against the
		// rectangle's position at that moment.
		Enumeration elements = getController ().elements ();
		while (elements.hasMoreElements ()) {
			Rectangle bounds = ((ViewElementController)elements.nextElement ()).
				getViewElement ().getBounds ();
			if (zone.intersects (bounds)) {
				int maxWidth = zone.x + zone.width;
				maxWidth = (maxWidth < (bounds.x+bounds.width)) ?
					(bounds.x+bounds.width) : maxWidth;
				int maxHeight = zone.y + zone.height;
				maxHeight = (maxHeight < (bounds.y+bounds.height)) ?
					bounds.y + bounds.height : maxHeight;
				// On overlap, the rectangle moves down or right to just past the union's far edge
				// plus a 50 margin. Down is chosen when it keeps height/width at or below 0.75.
				// Example: a 100x60 box overlapping (0,0,200,100) gives 250 and 150;
				// (150+60)/(250+100) = 0.6, so it moves down to y = 150.
				maxWidth += 50;
				maxHeight += 50;
				if (((float)(maxHeight + zone.height) / 
					(maxWidth + zone.width)) <= .75) {
					zone.translate (0, (maxHeight - zone.y));
				} else {
					zone.translate ((maxWidth - zone.x), 0);
				}
			}

		}
		return zone.getLocation ();
	}
	

	public synchronized void removeElement (DeviceObject obj) {
		super.removeElement (obj);
		System.out.println ("to be updated !");
	}

	
	////////////////////////////////////////////////////////////////
	///////////////////// Event handling support ///////////////////
	////////////////////////////////////////////////////////////////
	
	/**
	 * It is used to handle the user keyboard input :
	 * the handler handles the current diagram (selected elements....) 
	 * relative to the user input.
	 */
	public void keyTyped (KeyEvent ev) { }
	
	public void keyPressed (KeyEvent ev) {
		int keyCode = ev.getKeyCode ();
		// Cut, Delete and Backspace remove every selected view from the repository. A failing
		// removal is logged and the others still go ahead.
		if (keyCode == KeyEvent.VK_CUT ||
		    keyCode == KeyEvent.VK_DELETE  ||
		    keyCode == KeyEvent.VK_BACK_SPACE) {
			// A copy: each removal unselects its view, which takes it out of the selection.
			Enumeration elements = ((java.util.Vector)getStateMachine ().getSelection ().clone ()).elements ();
			while (elements.hasMoreElements ()) {
				ViewElementController elementController = 
					(ViewElementController)elements.nextElement ();
				try {
					Repository.removeModelElement (elementController);
				} catch (Exception ex) {
					System.out.println (
					  "Could not remove view :"+
						elementController
					);
				}
			}
		}
	}
			
	public void keyReleased (KeyEvent ev) { }

	/**
	 * @see RepositoryListener
	 */
	public void modelElementsInserted (ModelElementEvent ev) { }

	/**
	 * @see RepositoryListener
	 */
	public void modelElementsRemoved (ModelElementEvent ev) {
		Controller[] data = ev.getModelElements ();
		for (int i = 0; i < data.length; i++) {
			// Only removed views affect the selection; the same removal that keyPressed triggers
			// ends up here to unselect them.
			if (data[i] instanceof ViewElementController) {
				ViewElementController view =
					(ViewElementController)data[i];
				getStateMachine ().unSelect (view);
			}
		}
	}

	/**
	 * @see RepositoryListener
	 */
	public void modelElementsChanged (ModelElementEvent ev) { };

	/**
	 * @see RepositoryListener
	 */
	public void associationsInserted (AssociationEvent ev) { };

	/**
	 * @see RepositoryListener
	 */
	public void associationsRemoved (AssociationEvent ev) { };

	/**
	 * @see RepositoryListener
	 */
	public void associationsChanged (AssociationEvent ev) { };


	public void dragEnter (DropTargetDragEvent ev) { }

	public void drop (DropTargetDropEvent ev) {
		DataFlavor[] flavors = ev.getCurrentDataFlavors ();
		Point pt = ev.getLocation ();
		DeviceObject device = getDeviceObjectAt (pt.x, pt.y);
		// A drop on an existing object is handled only by packages. A drop on empty canvas creates
		// a view for the transferred controller.
		if (device != null) {
			if (device instanceof UmlPackage)
				((UmlPackage)device).drop (ev);
		} else {
			if (flavors.length > 0) {
				try {
					Class devObjFlavor = Class.forName (
						"umlaut.ui.controllers.Controller"
					);
					Class ctrlFlavor = Class.forName (
						"umlaut.ui.controllers.Controller" 
					);
					// acceptDrop must come before getTransferData. Only the first flavor is read.
					ev.acceptDrop (DnDConstants.ACTION_LINK);
					Controller ctrl = (Controller)ev.getTransferable().
						getTransferData (flavors[0]);
					
					// View elements cannot be dropped, which is the same rule as isAcceptableDrop.
					if (ctrl instanceof ViewElement) {
						ev.dropComplete (false);
					} else if ((ctrl).getPresentation (getController ()) != null) {
						// Each model element gets at most one view per diagram.
						System.out.println (
						  "Sorry, but only one view per diagram"+
							" of this model element is allowed for now."
						);
						ev.dropComplete (false);
					} else {
						// An element with no namespace is first given the diagram's namespace as
						// owner, then a view at the drop point.
						System.out.println (
						  "Dropping: "+ctrl.getName());
						// Make sure it's saved :
						if (ctrl.getNamespace () == null)
							Repository.addAssociation (
								getController ().getNamespace ().
								ownedElement, 
								(getController ()).getNamespace (), 
								ctrl
							);
					
						// Now, make a view for the dropped element:
						DiagramUtilities.addElement (
							getController (), ctrl, pt.x, pt.y
						);
					
						ev.dropComplete (true);
					}
				} catch (ClassNotFoundException ex) {
					ex.printStackTrace ();
				} catch (IOException ex2) {
					ex2.printStackTrace ();
					ev.dropComplete (false);
				} catch (UnsupportedFlavorException ex3) {
					ex3.printStackTrace ();
					ev.dropComplete (false);
				}
			} else {
				System.out.println ("There is no supported DataFlavor for this d&d operation.");
				// Per the DnD protocol, the drop is rejected and then completed as failed.
				ev.rejectDrop ();
				ev.dropComplete (false);
			}
		}
	};

	public void dragExit (DropTargetEvent ev) { };
	public void dragOver (DropTargetDragEvent ev) { };

	public void dropActionChanged (DropTargetDragEvent ev) { };

	/**
	 * Refreshes the title and the displayed elements from the controller.
	 */
	public void update (Observable obs, Object arg) {
		// getKind().get() indexes diagramTitle and must be 0 to 5. For example, 5 gives "[Sequence
		// diagram] " followed by the name.
		this.setTitle ("[" +
			diagramTitle[controller.getKind ().get ()] +
				" diagram] "+
				controller.getName ());
		// The contents are rebuilt from scratch under the same lock that removeElement holds.
		synchronized (this) {
			this.removeAllElements ();
			Enumeration elements = controller.elements ();
			while (elements.hasMoreElements ()) {
				this.addElement (((ViewElementController)elements.nextElement ()).getViewElement ());
			}
		}
	};
	
	/**
	 * Gets the controller attribute of this diagram
	 *
	 * @return   The controller value
	 */
	public DiagramController getController () {
		return controller;

	}

	/**
	 * Gets the stateMachine attribute of this diagram
	 *
	 * @return   The stateMachine value
	 */
	public StateMachine getStateMachine () {
		return stateMachine;
	}

	/**
	 * Sets the stateMachine attribute of this diagram
	 *
	 * @param sm  The new stateMachine value
	 */
	public void setStateMachine (StateMachine sm) {
		// This must be set before any mouse event arrives, since every mouse handler calls the
		// state machine unguarded.
		stateMachine = sm;
	}
	
	////////////////////////////////////////////////////////////////
	//////////// MouseListener/MouseMotionListener methods /////////
	////////////////////////////////////////////////////////////////

	/**
	 * This method checks for : <br>
	 * - mousePopupClicked, <br>
	 * - mouseDoubleClicked, <br>
	 * - mousePopupTrigger, <br>
	 * - mouseClicked. <br>
	 * 
	 * When one event occurs, the corresponding state method is called.
	 *
	 * @see MouseListener#mousePressed(MouseEvent)
	 */
	public void mousePressed (MouseEvent e) {
		// A press gives the canvas the keyboard focus, so keyPressed gets the keys typed next.
		getCanvas ().requestFocusInWindow ();
		// The click count is checked before isPopupTrigger, so a triple press opens the popup and
		// a double press goes to the double-click handler, whichever button is used.
		if (e.getClickCount () == 3) {
			stateMachine.mousePopupClicked (e);
		} else if (e.getClickCount () == 2) {
			stateMachine.mouseDoubleClicked (e);
		} else if (e.isPopupTrigger()) {
			stateMachine.mousePopupClicked (e);
		} else {
			stateMachine.mouseClicked (e);
		}
	}

	/**
	 * @see MouseListener#mouseEntered(MouseEvent)
	 */
	public void mouseEntered (MouseEvent e) { }

	/**
	 * @see MouseListener#mouseExited(MouseEvent)
	 */
	public void mouseExited (MouseEvent e) { }

	/**
	 * Use the state machine method :
	 * - mouseReleased, <br>
	 * - mousePopupTrigger. <br>
	 *
	 * @see   MouseListener#mouseReleased(MouseEvent)
	 */
	public void mouseReleased (MouseEvent e) {
		// The popup trigger is checked on release as well, because platforms differ on whether
		// press or release is the trigger. mouseReleased is still forwarded afterwards.
		if (e.isPopupTrigger ()) {
			stateMachine.mousePopupClicked (e);
		}
		stateMachine.mouseReleased (e);
	}

	/**
	 * @see MouseMotionListener#mouseDragged(MouseEvent)
	 */
	public void mouseDragged(MouseEvent e) {
		stateMachine.mouseDragged (e);
	}

	/**
	 * @see MouseMotionListener#mouseMoved(MouseEvent)
	 */
	public void mouseMoved (MouseEvent e) {
		stateMachine.mouseMoved (e);
	}

	/**
	 * @see MouseListener#mouseClicked(MouseEvent)
	 */
	public void mouseClicked(MouseEvent e) { }

	/**
	 * Called when the popup corresponding to the diagram is to appear.
	 * This method is abstract and needs to be implemented by derivated classes.
	 */
	public abstract JPopupMenu getPopupMenu ();


	////////////////////////////////////////////////////////////////
	/////////////// Some geometric operation support ///////////////
	////////////////////////////////////////////////////////////////

	private static Rectangle eltBounds = new Rectangle ();

	public void move (ViewElementController element, int xPos, int yPos) {
		DeviceObject view = element.getViewElement ();
		view.drag (xPos, yPos);
		int xPrev = element.getXCoordinate ();
		int yPrev = element.getYCoordinate ();
		element.setXCoordinate (xPrev);
		element.setYCoordinate (yPrev);
		element.update (null);
		// eltBounds is a single static rectangle shared by all diagrams and reused on every move.
		// The scroll zone grows to cover the element.
		eltBounds.setBounds (xPrev, yPrev, view.getWidth (), view.getHeight ());
		resizeScrollZone (eltBounds);
	}
	
	/**
	 * addSelection and removeSelection need this model set first.
	 */
	public void setSelectionModel (DiagramSelectionModel selectionModel) {
		this.selectionModel = selectionModel;
	}
	
	
	public void addSelection (Object node) {
		selectionModel.addSelection (node);
	}
	
	public void removeSelection (Object node) {
		selectionModel.removeSelection (node);
	}
	

	/**
	 * The constructor installs a DefaultDiagramModel; this call replaces it.
	 */
	public void setModel (DiagramModel model) {
		diagramModel = model;
	}

	public DiagramModel getModel () {
		return diagramModel;
	}
  
	private DiagramSelectionModel selectionModel;
  protected DiagramModel diagramModel;
	
}
