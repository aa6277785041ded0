/*
 * Association end used as a role in a collaboration. It keeps every AssociationEndController
 * attribute and adds a base link to the end it plays, paired with that end's associationEndRole
 * association.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class AssociationEndRoleController extends AssociationEndController
{
	public int getClassId()
	{
		return 9;
	}

	public void visit( NodeVisitor v )
	{
		v.visitAssociationEndRole( this );
	}

	public Object dispatch( Dispatcher d )
	{
		return d.dispatchAssociationEndRole( this );
	}

	/**
	 * Changing the base reports through setChanged, as other link changes do.
	 */
	public void setBase( AssociationEndController b )
	{
		base.setRhsObject( b );
		setChanged();
	}

	public AssociationEndController getBase()
	{
		return (AssociationEndController)base.getRhsObject();
	}

	public AssociationToOne base =
		new AssociationToOne( this,
		"umlaut.ui.controllers.AssociationEndController",
		"associationEndRole" );
}
// class AssociationEndRoleController
