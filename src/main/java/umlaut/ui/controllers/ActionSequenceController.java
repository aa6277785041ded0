/*
 * Controller for a group of actions, with its own visitor and dispatcher callbacks. Its actions
 * sit in the to-many action association, whose counterpart role is
 * ActionController.actionSequence, and it can also serve as a transition effect or as a state's
 * entry or exit.
 */
package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class ActionSequenceController extends ActionController
{
	public int getClassId()
	{
		return 1;
	}

	public void visit( NodeVisitor v )
	{
		v.visitActionSequence( this );
	}

	public Object dispatch( Dispatcher d )
	{
		return d.dispatchActionSequence( this );
	}

	public void addAction( ActionController a )
	{
		action.addRhsObject( a );
		setChanged();
	}

	public void removeAction( ActionController a )
	{
		action.removeRhsObject( a );
		setChanged();
	}

	public Vector getActions()
	{
		return (Vector)action.getRhsObjects();
	}

	/**
	 * Replaces the whole action list in one step and raises a single change notice, whereas each
	 * addAction call raises its own.
	 */
	public void setActions( Vector actions )
	{
		action.setRhsObjects( actions );
		setChanged();
	}

	public AssociationToOne transition =
		new AssociationToOne( this, "umlaut.ui.controllers.TransitionController",
		"effect" );
	/**
	 * The role name actionSequence matches the field of that name on ActionController, which names
	 * this side action.
	 */
	public AssociationToMany action =
		new AssociationToMany( this, "umlaut.ui.controllers.ActionController",
		"actionSequence" );
	public AssociationToOne entryState =
		new AssociationToOne( this, "umlaut.ui.controllers.StateController",
		"entry" );
	public AssociationToOne exitState =
		new AssociationToOne( this, "umlaut.ui.controllers.StateController",
		"exit" );

}
// class ActionSequenceController
