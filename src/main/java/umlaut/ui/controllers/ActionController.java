/*
 * Abstract controller for actions that holds recurrence, script and target expressions plus an
 * asynchronous flag, and links to an action sequence, arguments, messages and a transition. Each
 * attribute setter stores its value and reports it through setAttributeChanged under a numeric id.
 * set(int, String) parses text for those same ids, so the two must stay in step, while association
 * changes report through plain setChanged.
 */
package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.datatypes.ActionExpression;
import umlaut.ui.datatypes.IterationExpression;
import umlaut.ui.datatypes.ObjectSetExpression;

public abstract class ActionController extends Controller
{
	private IterationExpression recurrence;
	private ActionExpression script;
	private ObjectSetExpression target;
	private boolean isAsynchronous;

	/**
	 * Every action starts with empty expressions and as asynchronous, and subclasses inherit these
	 * defaults.
	 */
	protected ActionController()
	{
		recurrence = new IterationExpression();
		script = new ActionExpression();
		target = new ObjectSetExpression();
		isAsynchronous = true;
	}

	public int getClassId()
	{
		return 0;
	}

	public void setScript( ActionExpression s )
	{
		script = s;
		// 33 is the same id that set uses to route script text here.
		setAttributeChanged( 33 );
	}

	public ActionExpression getScript()
	{
		return script;
	}

	public void setTarget( ObjectSetExpression t )
	{
		target = t;
		setAttributeChanged( 36 );
	}

	public ObjectSetExpression getTarget()
	{
		return target;
	}

	public void setRecurrence( IterationExpression r )
	{
		recurrence = r;
		setAttributeChanged( 32 );
	}

	public IterationExpression getRecurrence()
	{
		return recurrence;
	}

	public void setAsynchronous( boolean b )
	{
		isAsynchronous = b;
		setAttributeChanged( 16 );
	}

	public boolean isAsynchronous()
	{
		return isAsynchronous;
	}

	/**
	 * Pairs with ActionSequenceController.action, whose role name is actionSequence.
	 */
	public void setActionSequence( ActionSequenceController a )
	{
		actionSequence.setRhsObject( a );
		setChanged();
	}

	public ActionSequenceController getActionSequence()
	{
		return (ActionSequenceController)actionSequence.getRhsObject();
	}

	/**
	 * Recognised ids rebuild the value from text through the public setters, so they also raise
	 * change notices. For example, set(16, "TRUE") gives true because Boolean.valueOf ignores
	 * case, while any other text, such as "yes", gives false.
	 */
	public boolean set( int i, String s )
	{
		switch( i )
		{
			case 16:
				setAsynchronous( Boolean.valueOf( s ).booleanValue() );
				return true;
			case 32:
				setRecurrence( new IterationExpression( s ) );
				return true;
			case 33:
				setScript( new ActionExpression( s ) );
				return true;
			case 36:
				setTarget( new ObjectSetExpression( s ) );
				return true;
		}
		// Ids not handled here fall through to Controller.
		return super.set( i, s );
	}

	public Vector getMessages()
	{
		return (Vector)message.getRhsObjects();
	}

	public void addMessage( MessageController m )
	{
		message.addRhsObject( m );
		setChanged();
	}

	public void removeMessage( MessageController m )
	{
		message.removeRhsObject( m );
		setChanged();
	}

	public AssociationToOne actionSequence =
		new AssociationToOne( this,
		"umlaut.ui.controllers.ActionSequenceController", "action" );
	public AssociationToMany actualArgument =
		new AssociationToMany( this, "umlaut.ui.controllers.ArgumentController",
		"action" );
	public AssociationToMany message =
		new AssociationToMany( this, "umlaut.ui.controllers.MessageController",
		"action" );
	public AssociationToOne transition =
		new AssociationToOne( this, "umlaut.ui.controllers.TransitionController",
		"effect" );
}
// class ActionController
