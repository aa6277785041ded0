/*
 * Attribute controller that adds an initial value expression to StructuralFeatureController, plus
 * links to the association end it qualifies and to its attribute links. Id 13 connects
 * setInitialValue with set(int, String).
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.datatypes.Expression;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class AttributeController extends StructuralFeatureController
{
	private Expression initialValue;

	/**
	 * Starts with an empty Expression, so a new attribute has an initial value object before any
	 * set call.
	 */
	public AttributeController()
	{
		super();
		initialValue = new Expression();
	}

	public int getClassId()
	{
		return 11;
	}

	public void setInitialValue( Expression i )
	{
		initialValue = i;
		setAttributeChanged( 13 );
	}

	public Expression getInitialValue()
	{
		return initialValue;
	}

	public AssociationEndController getAssociationEnd()
	{
		return (AssociationEndController)associationEnd.getRhsObject();
	}

	public void visit( NodeVisitor v )
	{
		v.visitAttribute( this );
	}

	public Object dispatch( Dispatcher d )
	{
		return d.dispatchAttribute( this );
	}

	public boolean set( int i, String s )
	{
		switch( i )
		{
			case 13:
				setInitialValue( new Expression( s ) );
				return true;
		}
		return super.set( i, s );
	}

	/**
	 * Pairs with AssociationEndController.qualifier, which holds the to-many side.
	 */
	public AssociationToOne associationEnd =
		new AssociationToOne( this,
		"umlaut.ui.controllers.AssociationEndController", "qualifier" );
	/**
	 * Pairs with AttributeLinkController.attribute.
	 */
	public AssociationToMany attributeLink =
		new AssociationToMany( this,
		"umlaut.ui.controllers.AttributeLinkController", "attribute" );
}
// class AttributeController
