/*
 * Ties an attribute to a value instance within an owning instance through three to-one links. The
 * class exposes getters and visitor and dispatcher callbacks but no setters, so changes go through
 * the public association fields.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class AttributeLinkController extends Controller
{
	public int getClassId()
	{
		return 12;
	}

	public InstanceController getInstance()
	{
		return (InstanceController)instance.getRhsObject();
	}

	public InstanceController getValue()
	{
		return (InstanceController)value.getRhsObject();
	}

	public AttributeController getAttribute()
	{
		return (AttributeController)attribute.getRhsObject();
	}

	public Object dispatch( Dispatcher d )
	{
		return d.dispatchAttributeLink( this );
	}

	public void visit( NodeVisitor v )
	{
		v.visitAttributeLink( this );
	}

	public AssociationToOne attribute =
		new AssociationToOne( this,
		"umlaut.ui.controllers.AttributeController", "attributeLink" );
	/**
	 * value and instance both point at InstanceController but under different roles: attributeLink
	 * for the value and slot for the owner.
	 */
	public AssociationToOne value =
		new AssociationToOne( this,
		"umlaut.ui.controllers.InstanceController", "attributeLink" );
	public AssociationToOne instance =
		new AssociationToOne( this,
		"umlaut.ui.controllers.InstanceController", "slot" );
}
// class AttributeLinkController
