/*
 * Association used as a role in a collaboration. It inherits the ends and accessors of
 * AssociationController and adds a base link to the association it plays, paired with that
 * association's associationRole list.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class AssociationRoleController extends AssociationController
{
	public int getClassId()
	{
		return 10;
	}

	public void visit( NodeVisitor v )
	{
		v.visitAssociationRole( this );
	}

	public Object dispatch( Dispatcher d )
	{
		return d.dispatchAssociationRole( this );
	}

	public void setBase( AssociationController b )
	{
		base.setRhsObject( b );
		setChanged();
	}

	public AssociationController getBase()
	{
		return (AssociationController)base.getRhsObject();
	}

	public AssociationToOne base =
		new AssociationToOne( this,
		"umlaut.ui.controllers.AssociationController", "associationRole" );
}
// class AssociationRoleController
