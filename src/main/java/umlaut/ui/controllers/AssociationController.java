/*
 * Controller for an association between classifiers, whose ends are kept in the connection list,
 * with index 0 as the from end and index 1 as the to end. The from and to setters rearrange that
 * list to keep this order, and the rolename, aggregation and multiplicity accessors simply forward
 * to the matching end. matchingAssociations finds the associations that run from one classifier to
 * another, and a DestroyEvent notice destroys the association.
 */
package umlaut.ui.controllers;

import java.util.Enumeration;
import java.util.Observable;
import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.datatypes.AggregationKind;
import umlaut.ui.datatypes.Multiplicity;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class AssociationController extends GeneralizableController
	implements RelationshipController
{
	/**
	 * The type of the end, or null while the association lacks that end (as while its ends are
	 * removed before it).
	 */
	public Controller getFromObject()
	{
		return getFromAssociationEnd() == null ? null
			: getFromAssociationEnd().getType();
	}

	/**
	 * Works like getFromObject for the second end, so it returns null until at least two ends
	 * exist.
	 */
	public Controller getToObject()
	{
		return getToAssociationEnd() == null ? null
			: getToAssociationEnd().getType();
	}

	/**
	 * Observer callback: only a DestroyEvent argument triggers destroy, and any other notice is
	 * ignored.
	 */
	public void update( Observable o, Object arg )
	{
		if( arg instanceof DestroyEvent )
			destroy();
	}

	public int getClassId()
	{
		return 6;
	}


	/**
	 * Returns the associations whose from end belongs to from and whose to end belongs to to.
	 * Example: A's ends lead to X (A at index 0) and Y (A at index 1), and B's ends lead to X (B
	 * at index 1), so the result is [X]; Y is dropped because A is not its from end.
	 */
	public static Vector matchingAssociations(
		ClassifierController from, ClassifierController to )
	{
		Vector fromAssEnds = from.getAllAssociationEnds();
		Vector toAssEnds = to.getAllAssociationEnds();
		Vector fromAss = new Vector(), toAss = new Vector();
		AssociationEndController ae;
		AssociationController aa;
		Enumeration e;

		for( e = fromAssEnds.elements(); e.hasMoreElements(); )
		{
			ae = (AssociationEndController)e.nextElement();
			aa = ae.getAssociation();
			if( aa.getFromAssociationEnd() == ae )
				fromAss.add( aa );
		}

		for( e = toAssEnds.elements(); e.hasMoreElements(); )
		{
			ae = (AssociationEndController)e.nextElement();
			aa = ae.getAssociation();
			if( aa.getToAssociationEnd() == ae )
				toAss.add( aa );
		}

		// retainAll keeps only associations present in both lists, in the order they were found
		// for from.
		fromAss.retainAll( toAss );

		return fromAss;
	}

	public Vector getAssociationEnds()
	{
		return (Vector)connection.getRhsObjects();
	}

	/**
	 * Removing and re-adding puts the new end at the back, so the to end is taken out and added
	 * again after the new from end.
	 */
	public void setFromAssociationEnd( AssociationEndController ae )
	{
		AssociationEndController to = getToAssociationEnd();
		connection.removeRhsObject( getFromAssociationEnd() );
		connection.removeRhsObject( to );
		connection.addRhsObject( ae );
		connection.addRhsObject( to );
	}

	/**
	 * The to end is last in the list, so removing it and appending ae puts ae back at index 1 when
	 * a from end is present.
	 */
	public void setToAssociationEnd( AssociationEndController ae )
	{
		connection.removeRhsObject( getToAssociationEnd() );
		connection.addRhsObject( ae );
	}

	/**
	 * Both end getters read by position only, so the order kept by the setters is what defines
	 * from and to.
	 */
	public AssociationEndController getFromAssociationEnd()
	{
		Vector v = getAssociationEnds();
		if( v.size() == 0 )
			return null;
		else
			return (AssociationEndController)v.elementAt( 0 );
	}

	public AssociationEndController getToAssociationEnd()
	{
		Vector v = getAssociationEnds();
		if( v.size() < 2 )
			return null;
		else
			return (AssociationEndController)v.elementAt( 1 );
	}

	/**
	 * These accessors expect the end to exist; with too few ends the getter returns null and the
	 * call throws NullPointerException.
	 */
	public void setFromRolename( String rolename )
	{
		getFromAssociationEnd().setName( rolename );
	}

	public String getFromRolename()
	{
		return getFromAssociationEnd().getName();
	}

	public void setToRolename( String rolename )
	{
		getToAssociationEnd().setName( rolename );
	}

	public String getToRolename()
	{
		return getToAssociationEnd().getName();
	}

	public AggregationKind getFromAggregation()
	{
		return getFromAssociationEnd().getAggregation();
	}

	public void setFromAggregation( AggregationKind aggregation )
	{
		getFromAssociationEnd().setAggregation( aggregation );
	}

	public AggregationKind getToAggregation()
	{
		return getToAssociationEnd().getAggregation();
	}

	public void setToAggregation( AggregationKind aggregation )
	{
		getToAssociationEnd().setAggregation( aggregation );
	}

	public Multiplicity getFromMultiplicity()
	{
		return getFromAssociationEnd().getMultiplicity();
	}

	public void setFromMultiplicity( Multiplicity m )
	{
		getFromAssociationEnd().setMultiplicity( m );
	}

	public Multiplicity getToMultiplicity()
	{
		return getToAssociationEnd().getMultiplicity();
	}

	public void setToMultiplicity( Multiplicity m )
	{
		getToAssociationEnd().setMultiplicity( m );
	}

	public void visit( NodeVisitor v )
	{
		v.visitAssociation( this );
	}

	public Object dispatch( Dispatcher d )
	{
		return d.dispatchAssociation( this );
	}

/** Association end.
	<br>Association must have at least two <b>associationEnd</b>s.
	They can be retrieved using the <i>from</i> and <i>to</i> accessors. */
	public AssociationToMany connection =
		new AssociationToMany( this,
		"umlaut.ui.controllers.AssociationEndController", "association" );

/** Link. */
	public AssociationToMany link =
		new AssociationToMany( this, "umlaut.ui.controllers.LinkController",
		"association" );

/** Collaboration context. */
	public AssociationToMany associationRole =
		new AssociationToMany( this,
		"umlaut.ui.controllers.AssociationRoleController", "base" );
}
// class AssociationController
