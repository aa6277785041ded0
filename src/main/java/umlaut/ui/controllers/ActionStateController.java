/*
 * Action state controller that adds an isDynamic flag to SimpleStateController, with class id 2
 * and its own visitor and dispatcher callbacks.
 */
package umlaut.ui.controllers;

import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class ActionStateController extends SimpleStateController
{
	private boolean isDynamic;

	public int getClassId()
	{
		return 2;
	}

	public void visit( NodeVisitor v )
	{
		v.visitActionState( this );
	}

	public Object dispatch( Dispatcher d )
	{
		return d.dispatchActionState( this );
	}

	public boolean isDynamic()
	{
		return isDynamic;
	}

	public void setDynamic( boolean dynamic )
	{
		isDynamic = dynamic;
	}
}
// class ActionStateController
