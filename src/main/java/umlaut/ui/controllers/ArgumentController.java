/*
 * Holds one argument's value expression and the action it belongs to; the action link pairs with
 * ActionController.actualArgument.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.datatypes.Expression;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class ArgumentController extends Controller
{
	/**
	 * Stays null until setValue or set(38, ...) is called.
	 */
	private Expression value;

	public int getClassId()
	{
		return 5;
	}

	public void visit( NodeVisitor v )
	{
		v.visitArgument( this );
	}

	public Object dispatch( Dispatcher d )
	{
		return d.dispatchArgument( this );
	}

	public void setValue( Expression v )
	{
		value = v;
		setAttributeChanged( 38 );
	}

	public Expression getValue()
	{
		return value;
	}

	public void setAction( ActionController a )
	{
		action.setRhsObject( a );
		setChanged();
	}

	public ActionController getAction()
	{
		return (ActionController)action.getRhsObject();
	}

	/**
	 * Only id 38 is handled here, where the text becomes a new Expression; other ids go to
	 * Controller.
	 */
	public boolean set( int i, String s )
	{
		switch( i )
		{
			case 38:
				setValue( new Expression( s ) );
				return true;
		}
		return super.set( i, s );
	}

	public AssociationToOne action =
		new AssociationToOne( this, "umlaut.ui.controllers.ActionController",
		"actualArgument" );
}
// class ArgumentController
