/*
 * Abstract base for behavioral features that adds an isQuery flag, reported and parsed under id
 * 24, along with lists of parameters and raised signals. It leaves visit and dispatch to each
 * concrete subclass.
 */
package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public abstract class BehavioralFeatureController extends FeatureController
{
	private boolean isQuery;

	protected BehavioralFeatureController()
	{
		super();
	}

	public int getClassId()
	{
		return 13;
	}

	public void setQuery( boolean q )
	{
		isQuery = q;
		setAttributeChanged( 24 );
	}

	public boolean isQuery()
	{
		return isQuery;
	}

	/**
	 * Adding a parameter is an association change, so it raises setChanged and no attribute id.
	 */
	public void addParameter( ParameterController p )
	{
		parameter.addRhsObject( p );
		setChanged();
	}

	public Vector getParameters()
	{
		return (Vector)parameter.getRhsObjects();
	}

	public abstract void visit( NodeVisitor v );
	public abstract Object dispatch( Dispatcher d );

	/**
	 * set(24, s) reads s with Boolean.valueOf, so only a case-insensitive "true" makes the feature
	 * a query.
	 */
	public boolean set( int i, String s )
	{
		switch( i )
		{
			case 24:
				setQuery( Boolean.valueOf( s ).booleanValue() );
				return true;
		}
		return super.set( i, s );
	}

	public AssociationToMany parameter =
		new AssociationToMany( this,
		"umlaut.ui.controllers.ParameterController", "behavioralFeature" );
	public AssociationToMany raisedSignal =
		new AssociationToMany( this,
		"umlaut.ui.controllers.SignalController",
		"context" );
}
// class BehavioralFeatureController
