/*
 * Treats an actor as a ClassController with class id 90, routing visitors and dispatchers to their
 * actor callbacks.
 */
package umlaut.ui.controllers;

import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class ActorController extends ClassController
{
	public int getClassId()
	{
		return 90;
	}

	public void visit( NodeVisitor v )
	{
		v.visitActor( this );
	}

	public Object dispatch( Dispatcher d )
	{
		return d.dispatchActor( this );
	}
}
// class ActorController
