/*
 * Draws one message between two lifelines of a sequence diagram as a vertical stack: a text field
 * for the message's action above two arrow panels, one for each direction. The view listens to
 * both end lifelines as an observer and as a component listener, so moving or resizing either one
 * recomputes its x position, its arrow direction and its size. It also follows the message
 * controller's action list and the current action, and reshapes itself when the action kind
 * changes. Creation and destruction messages register with the target lifeline, and return
 * messages are drawn dashed. The constructor resolves the ends and builds the arrows before
 * calling setAction, because setAction lays the message out against both lifelines and both
 * arrows.
 */
package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;
import java.awt.Component;
import java.awt.ComponentOrientation;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.util.Observable;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import umlaut.ui.base.userObjects.ArrowHeadBorder;
import umlaut.ui.base.userObjects.DashedLineBorder;
import umlaut.ui.controllers.ActionController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.MessageController;
import umlaut.ui.controllers.RelationshipController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.diagrams.sequenceDiagram.ActionUtilities;
import umlaut.ui.modelNodes.ModelNodeEvent;

public class UmlMessage extends UmlElement implements ComponentListener, ListDataListener
{
	private ActionTextField script;
	private ArrowPanel arrowLtR;
	private ArrowPanel arrowRtL;
	
	private ViewElementController fromObject;
	private ViewElementController toObject;
	private UmlClassifierRoleWithLifeLine fromElement;
	private UmlClassifierRoleWithLifeLine toElement;
	
	private ActionController action;
	
	public UmlMessage(NewDiagram diagram, ViewElementController controller)
	{
		super(diagram,controller);

		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		setOpaque(false);
		
		fromElement = null;
		toElement = null;
		updateEnds();
		
		// The ends are already resolved here by updateEnds, but layout waits until setAction,
		// which needs the arrow panels added below.
		script = new ActionTextField(this,(MessageController)getModel());
		add(script);
		script.setAlignmentX(Component.CENTER_ALIGNMENT);
				
		arrowLtR = new ArrowPanel(this,ComponentOrientation.LEFT_TO_RIGHT);
		arrowRtL = new ArrowPanel(this,ComponentOrientation.RIGHT_TO_LEFT);
		add(arrowLtR);
		add(arrowRtL);
		arrowLtR.setAlignmentX(Component.CENTER_ALIGNMENT);
		arrowRtL.setAlignmentX(Component.CENTER_ALIGNMENT);
		
		((MessageController)getModel()).action.addListDataListener(this);
		
		
		// Both arrows start visible; the first updateObject reached through this call hides the
		// one that does not match the lifeline order.
		setAction(((MessageController)getModel()).getAction());
		
		setCursor(Cursor.getPredefinedCursor(Cursor.MOVE_CURSOR));
	}
	
	public boolean isNewInterface()
	{
		return true;
	}
	
	public JPopupMenu getPopupMenu() 
 	{
		JPopupMenu menu = super.getPopupMenu();
		menu.addSeparator();
		JMenu menuFlags = new JMenu("Transform into...");
		JMenuItem menuItem;
		
		menuItem = new JMenuItem("Creation");
		menuFlags.add(menuItem);
		menuItem.addActionListener(new ActionListener()
										{
											public void actionPerformed(ActionEvent e)
											{
												ActionUtilities.setCreateAction(UmlMessage.this.getModel());
											}
										});
		
		menuItem = new JMenuItem("Destruction");
		menuFlags.add(menuItem);
		menuItem.addActionListener(new ActionListener()
										{
											public void actionPerformed(ActionEvent e)
											{
												ActionUtilities.setDestroyAction(UmlMessage.this.getModel());
											}
										});
		
		menuItem = new JMenuItem("Return");
		menuFlags.add(menuItem);
		menuItem.addActionListener(new ActionListener()
										{
											public void actionPerformed(ActionEvent e)
											{
												ActionUtilities.setReturnAction(UmlMessage.this.getModel());
											}
										});
		
		menuItem = new JMenuItem("Uninterpreted");
		menuFlags.add(menuItem);
		menuItem.addActionListener(new ActionListener()
										{
											public void actionPerformed(ActionEvent e)
											{
												ActionUtilities.setUninterpretedAction(UmlMessage.this.getModel());
											}
										});

		
		menu.add(menuFlags);
		return menu;
	}
	
	public void setState(int flags) 
	{
		// Only a flags value of exactly 1 selects the message; any other value deselects it.
		setSelected(flags == 1);
	}
	
	public void setSelected(boolean state) 
	{
		script.setSelected(state);
		arrowLtR.setSelected(state);
		arrowRtL.setSelected(state);
	}

	/**
	 * The direction compares the lifeline x positions. For example, a source at x=300 and a target
	 * at x=100 give RIGHT_TO_LEFT. Without both ends the default is LEFT_TO_RIGHT.
	 */
	public ComponentOrientation getComponentOrientation()
	{
		ComponentOrientation c;
		if((fromElement==null)||(toElement==null))
			c = ComponentOrientation.LEFT_TO_RIGHT;
		else
			if((fromElement.getLifeLineLocation().x > toElement.getLifeLineLocation().x))
				c = ComponentOrientation.RIGHT_TO_LEFT;
			else
				c = ComponentOrientation.LEFT_TO_RIGHT;
			
		return c;
	}
	
	public Point getSuggestedLocation()
	{
		// Assumes both ends are resolved. x comes from whichever lifeline is on the left: the
		// source when pointing right, the target otherwise. y is the larger of the two
		// suggestions, so the message sits below both.
		int x = getComponentOrientation().isLeftToRight() ? fromElement.getSuggestedMessageLocation().x : toElement.getSuggestedMessageLocation().x;
		int y = Math.max(fromElement.getSuggestedMessageLocation().y,toElement.getSuggestedMessageLocation().y);
		
		return new Point(x,y);
	}
	
	/**
	 * Get the maximum size.
	 * The width spans the distance between the two lifelines.
	 */
	public Dimension getMaximumSize()
	{
		if((fromElement==null)||(toElement==null))
			return super.getMaximumSize();
		
		// With lifelines at 100 and 300 the width is 200; for a creation message whose target is
		// 80 wide it becomes 160.
		int width = Math.abs(toElement.getLifeLineLocation().x - fromElement.getLifeLineLocation().x);
		if(isCreator)
			width -= toElement.getWidth()/2;

		int height = getPreferredSize().height;
				
		return new Dimension(width,height);
	} 
	
	public void update(Observable o,Object arg)
	{
		if(arg instanceof DestroyEvent)
			destroy();
		else
		{
			// Any notification from a ViewElementController re-resolves both ends and re-lays out
			// the message before the superclass handles it.
			if(o instanceof ViewElementController)
			{
				updateEnds();
				updateObject();
			}
			
			super.update(o,arg);
		}
	}
	
	public void destroy()
	{
		// Both ends must be set here; destroying before the ends are resolved would throw. The
		// view stops hearing from its lifelines, its action and the message's action list.
		fromElement.removeComponentListener(this);
		toElement.removeComponentListener(this);
		fromElement.deleteObserver(this);
		toElement.deleteObserver(this);
		// Passing null only removes this view from the current action's node listeners.
		setAction(null);
		((MessageController)controller).action.removeListDataListener(this);
		((MessageController)controller).action.removeListDataListener(script);
		super.destroy();
	}
	
	protected void updateEnds()
	{
		RelationshipController relation = (RelationshipController)controller;
		// Each end is the presentation, in this diagram, of the relationship's source or target
		// model object.
		ViewElementController fromPresentation = relation.getFromObject().getPresentation(getDiagramController());
		ViewElementController toPresentation = relation.getToObject().getPresentation(getDiagramController());
		
		setFromObject(fromPresentation);
		setToObject(toPresentation);
	}
	
	protected void setFromObject(ViewElementController fromObject)
	{		
		// Nothing happens when the same presentation is passed again, so repeated updateEnds calls
		// do not add duplicate listeners.
		if(fromObject != this.fromObject)
		{
			if(this.fromObject != null)
			{
				fromElement.deleteObserver(this);
				fromElement.removeComponentListener(this);
			}
			
			if(fromObject != null)
			{
				this.fromObject = fromObject;
				fromElement = (UmlClassifierRoleWithLifeLine)this.fromObject.getViewElement();
				fromElement.addObserver(this);	
				fromElement.addComponentListener(this);
			}
		}
	}

	protected void setToObject(ViewElementController toObject)
	{		
		if(toObject != this.toObject)
		{
			if(this.toObject != null)
			{
				toElement.deleteObserver(this);		
				toElement.removeComponentListener(this);
				// Besides moving the listeners, a creation or destruction registration is moved
				// from the old target lifeline to the new one.
				if(isCreator)
					toElement.deleteCreateMessage(this);
				else if(this.isDestructor)
					toElement.deleteDestroyMessage(this);
			}
			
			if(toObject != null)
			{			
				this.toObject = toObject;
				toElement = (UmlClassifierRoleWithLifeLine)this.toObject.getViewElement();
				toElement.addObserver(this);
				toElement.addComponentListener(this);
				
				if(isCreator)
					toElement.setCreateMessage(this);
				else if(this.isDestructor)
					toElement.setDestroyMessage(this);
			}
		}
	}
	
	private void updateObject()
	{
		int xFrom = fromElement.getLifeLineLocation().x;
		int xTo = toElement.getLifeLineLocation().x;
		
		// A right-to-left creation message starts half the target's width further right. For
		// example, with the source at 300 and a target at 100 that is 80 wide, xTo becomes 140,
		// xTo-xFrom is -160, and x is 140.
		if(isCreator && (!getComponentOrientation().isLeftToRight()))
		{
			xTo += toElement.getWidth()/2;
		}
		
		getController().setXCoordinate(xTo-xFrom > 0 ? xFrom : xTo);
		
		// The arrows are swapped only when the wrong one is showing, so exactly one stays visible
		// after the first call.
		if(getComponentOrientation().isLeftToRight() && arrowRtL.isVisible())
		{
			arrowRtL.setVisible(false);
			arrowLtR.setVisible(true);
		}
		else if(!getComponentOrientation().isLeftToRight() && arrowLtR.isVisible())
		{
			arrowRtL.setVisible(true);
			arrowLtR.setVisible(false);
		}
		
		reSize();
	}
	
	public void updateShape()
	{
		// isCreator, isDestructor and isReturn end up mutually exclusive. Any create or destroy
		// registration on the target lifeline is withdrawn before the message takes on a different
		// role.
		if(ActionUtilities.isCreateAction(action))
		{
			if(isDestructor)
				toElement.deleteDestroyMessage(this);
			toElement.setCreateMessage(this);
			isCreator =true;
			isDestructor = false;
			isReturn = false;
		}
		else
		{
			if(isCreator)
				toElement.deleteCreateMessage(this);
			isCreator = false;
			
			if(ActionUtilities.isDestroyAction(action))
			{
				toElement.setDestroyMessage(this);
				isDestructor =true;
				isReturn = false;
			}
			else
			{
				if(isDestructor)
					toElement.deleteDestroyMessage(this);
				isDestructor = false;

				if(ActionUtilities.isReturnAction(action))
					isReturn = true;
				else
					isReturn= false;
			}
		}

		// Only return messages draw a dashed line; all others draw a solid one.
		arrowLtR.setDashed(isReturn);
		arrowRtL.setDashed(isReturn);
	}

	/**
	 * Fires when either end lifeline moves, because both register this view as a component
	 * listener.
	 */
	public void componentMoved(ComponentEvent e)
	{
		updateObject();
	}

	public void componentResized(ComponentEvent e)
	{
		updateObject();
	}

	public void componentHidden(ComponentEvent e) { }
	
	public void componentShown(ComponentEvent e) { }
	
	public void setAction(ActionController a)
	{
		// The previous action always loses this listener. A non-null action replaces it and
		// triggers a re-layout and a reshape.
		if(action != null)
			action.removeModelNodeListener(this);
		if(a != null)
		{
			action = a;
			action.addModelNodeListener(this);
		
			updateObject();
			updateShape();
		}
	}
	
	public ActionController getAction()
	{
		return action;
	}
	
	/**
	 * Shows the message's current action and swaps its model whenever the message's action list
	 * changes, the same way the outer class does. Its tooltip follows the message name.
	 */
	private class ActionTextField extends UActionTextField implements ListDataListener
	{
		private MessageController message;
		
		public ActionTextField(UmlMessage owner,MessageController m) 
		{
			super(m.getAction());
			if(m.getAction() != null)
			{
				m.getAction().addModelNodeListener(this);
			}

			m.action.addListDataListener(this);
			
			message = m;
			message.addModelNodeListener(this);
			
			setToolTipText(message.getName());
		}
		
		public void attributesChanged(ModelNodeEvent e)
		{
			for(int i=0;i<e.getAttributes().length;i++)
			{
				switch(e.getAttributes()[i])
				{
					// the message name changed
					case 30:
					{
						setToolTipText(message.getName());
						break;
					}
				}
			}
			super.attributesChanged(e);
		}
		
		public void contentsChanged(ListDataEvent e) 
		{
			int index = e.getIndex0();
			// A range with index1 at least index0 means an element was replaced; the element at
			// index0 becomes the new model, and any other range clears it.
			if(e.getIndex1() >= index) 
			{
				if(getModel() != null)
					getModel().removeModelNodeListener(this);
				setModel((Controller)((ListModel)e.getSource()).getElementAt(index));
			}
			else
				setModel(null);
		}
		
    	public void intervalAdded(ListDataEvent e) 
    	{
    		int index = e.getIndex0();
    		
    		if(getModel() != null)
       			getModel().removeModelNodeListener(this);
    		setModel((Controller)((ListModel)e.getSource()).getElementAt(index));
    	}
    	
    	public void intervalRemoved(ListDataEvent e) 
    	{
   			getModel().removeModelNodeListener(this);
    		setModel(null);
    	}
    	
	}

	/**
	 * Lays out a line and an arrow head side by side. The head goes after the line when pointing
	 * left to right and before it otherwise, so the head always sits at the receiving end.
	 */
	private static class ArrowPanel extends JPanel
	{
		private Arrow line; 
		private ArrowSymbol symbol;

		private final UmlMessage owner;		
		public ArrowPanel(UmlMessage owner,ComponentOrientation c)
		{
			super();
		
			this.owner = owner;		
							
			setLayout(new BoxLayout(this, BoxLayout.X_AXIS));
			setOpaque(true);
			setBackground(Color.white);
			setComponentOrientation(c);
			
			line = new Arrow(this);
			symbol = new ArrowSymbol(this,c);
			
			if(c.isLeftToRight())
			{
				add(line);
				add(symbol);
			}
			else
			{
				add(symbol);
				add(line);
			}
		}
		
		public void setDashed(boolean state) 
		{
			line.setDashed(state);
		} 
		
		public void setSelected(boolean state)
		{
			line.setSelected(state);
			symbol.setSelected(state);
		}
		
		/**
		 * A panel one pixel high whose border draws the line, black normally and red when
		 * selected. The dashed choice is kept across colour changes because setBorder(Color) reads
		 * isDashed.
		 */
		private static class Arrow extends JPanel
		{
			private boolean isDashed;
			private Color color;
			private final ArrowPanel owner;
			
			public Arrow(ArrowPanel owner)
			{
				super();
				
				this.owner=owner;
								
				isDashed = false;
				color = Color.black;
				setBackground(Color.white);
				// Only the height is fixed to 1 for the minimum, maximum and preferred sizes; the
				// widths keep their defaults so the box layout can stretch the line.
				setMinimumSize(new Dimension(getMinimumSize().width,1));
				setMaximumSize(new Dimension(getMaximumSize().width,1));
				setPreferredSize(new Dimension(getPreferredSize().width,1));
				setBorder(color);
			}
			
			public void setDashed(boolean state) 
			{
				isDashed = state;
				setBorder(isDashed ? DashedLineBorder.createDashedLineBorder(color) : BorderFactory.createLineBorder(color));
			} 
			
			public void setSelected(boolean state)
			{
				color = state ? Color.red : Color.black;
				setBorder(color);
			}
			
			public void setBorder(Color borderColor)
			{
				setBorder(isDashed ? DashedLineBorder.createDashedLineBorder(borderColor) : BorderFactory.createLineBorder(borderColor));
			}

		}
			
		/**
		 * A fixed 14 by 7 panel whose border draws an arrow head that points along its
		 * orientation.
		 */
		private static class ArrowSymbol extends JPanel
		{		
			private int heightSymbol;
			private int widthSymbol;
			
			private final ArrowPanel owner;

			
			public ArrowSymbol(ArrowPanel owner,ComponentOrientation c)
			{
				super();
	
				this.owner = owner;
			
				heightSymbol = 7;
				widthSymbol = 14;
				setBackground(Color.white);
				setMinimumSize(new Dimension(widthSymbol,heightSymbol));
				setMaximumSize(new Dimension(widthSymbol,heightSymbol));
				setPreferredSize(new Dimension(widthSymbol,heightSymbol));
				setComponentOrientation(c);
				setBorder(ArrowHeadBorder.createArrowHeadBorder(Color.black,getComponentOrientation()));
			}
			
			public void setSelected(boolean state)
			{
				setBorder(ArrowHeadBorder.createArrowHeadBorder(state ? Color.red : Color.black,getComponentOrientation()));
			}
		}	
		
	}
	
	/**
	 * Set only by updateShape; setToObject and getMaximumSize read them to handle creation and
	 * destruction messages.
	 */
	private boolean isCreator = false;
	private boolean isDestructor = false;
	private boolean isReturn = false;
	
	public void attributesChanged(ModelNodeEvent e)
	{
		for(int i=0;i<e.getAttributes().length;i++)
		{
			
			switch(e.getAttributes()[i])
			{
				// the message action changed
				case 33:
				{
					updateObject();
					updateShape();
					break;
				}
			}
		}
	}
	
	public void contentsChanged(ListDataEvent e) 
	{
		int index = e.getIndex0();
		// Follows the message's action list: the element at index0 becomes the current action, and
		// an empty range clears it.
		if(e.getIndex1() >= index) 
		{
			if(getAction() != null)
				getAction().removeModelNodeListener(this);
			setAction((ActionController)((ListModel)e.getSource()).getElementAt(index));
		}
		else
			setAction(null);
	}
	
	public void intervalAdded(ListDataEvent e) 
	{
		int index = e.getIndex0();
		if(getAction() != null)
   			getAction().removeModelNodeListener(this);
		// The newly inserted element at index0 becomes the current action.
		setAction((ActionController)((ListModel)e.getSource()).getElementAt(index));
	}
	
	public void intervalRemoved(ListDataEvent e) 
	{
		getAction().removeModelNodeListener(this);
		setAction(null);
	}
	

}
