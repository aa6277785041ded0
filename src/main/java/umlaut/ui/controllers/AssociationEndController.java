/*
 * Controller for one end of an association, recording its aggregation, changeability, ordering,
 * navigability, multiplicity and target scope. It links to its association, its classifier type,
 * qualifiers, link ends and roles. Each setter stores its value and reports it through
 * setAttributeChanged under an id that set(int, String) also uses to parse text into that
 * attribute.
 */
package umlaut.ui.controllers;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.associations.AssociationToOne;
import umlaut.ui.datatypes.AggregationKind;
import umlaut.ui.datatypes.ChangeableKind;
import umlaut.ui.datatypes.DefaultParser;
import umlaut.ui.datatypes.Multiplicity;
import umlaut.ui.datatypes.MultiplicityRange;
import umlaut.ui.datatypes.OrderingKind;
import umlaut.ui.datatypes.ScopeKind;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class AssociationEndController extends Controller
{
	/** Association. */
	public AssociationToOne association =
		new AssociationToOne( this,
		"umlaut.ui.controllers.AssociationController", "connection" );

	/** Classifier. */
	public AssociationToOne type =
		new AssociationToOne( this,
		"umlaut.ui.controllers.ClassifierController", "associationEnd" );

	/** Classifier specification. */
	public AssociationToMany specification =
		new AssociationToMany( this,
		"umlaut.ui.controllers.ClassifierController", "participant" );

	/** Qualifier. */
	public AssociationToMany qualifier =
		new AssociationToMany( this,
		"umlaut.ui.controllers.AttributeController", "associationEnd" );

	/** Link end. */
	public AssociationToMany linkEnd =
		new AssociationToMany( this,
		"umlaut.ui.controllers.LinkEndController", "associationEnd" );

	/** Collaboration context. */
	public AssociationToMany associationEndRole =
		new AssociationToMany( this,
		"umlaut.ui.controllers.AssociationEndRoleController", "base" );

	/**
	 * The kind objects start from fixed codes; navigable starts false, and multiplicity is left
	 * for the constructor to fill.
	 */
	private AggregationKind aggregation = new AggregationKind( 0 );
	private ChangeableKind changeability = new ChangeableKind( 0 );
	private OrderingKind ordering = new OrderingKind( 1 );
	private boolean navigable;
	private Multiplicity multiplicity;
	private ScopeKind targetScope = new ScopeKind( 1 );


	public AssociationEndController()
	{
		super();
		// The default multiplicity is one range from 0 to Integer.MAX_VALUE, so a new end has no
		// upper bound until one is set.
		multiplicity = new Multiplicity( new MultiplicityRange(
			0, Integer.MAX_VALUE ) );
	}

	public int getClassId()
	{
		return 8;
	}

	public ClassifierController getType()
	{
		return (ClassifierController)type.getRhsObject();
	}

	/**
	 * The type is an association link, so it reports through setChanged rather than an attribute
	 * id.
	 */
	public void setType( ClassifierController t )
	{
		type.setRhsObject( t );
		setChanged();
	}

	public AggregationKind getAggregation()
	{
		return aggregation;
	}

	public void setAggregation( AggregationKind a )
	{
		aggregation = a;
		setAttributeChanged( 0 );
	}

	public ChangeableKind getChangeability()
	{
		return changeability;
	}

	public void setChangeability( ChangeableKind c )
	{
		changeability = c;
		setAttributeChanged( 5 );
	}

	public OrderingKind getOrdering()
	{
		return ordering;
	}

	public void setOrdering( OrderingKind o )
	{
		ordering = o;
		setAttributeChanged( 22 );
	}

	public boolean isNavigable()
	{
		return navigable;
	}

	public void setNavigable( boolean b )
	{
		navigable = b;
		setAttributeChanged( 21 );
	}

	public Multiplicity getMultiplicity()
	{
		return multiplicity;
	}

	public void setMultiplicity( Multiplicity m )
	{
		multiplicity = m;
		setAttributeChanged( 29 );
	}

	public ScopeKind getTargetScope()
	{
		return targetScope;
	}

	public void setTargetScope( ScopeKind t )
	{
		targetScope = t;
		setAttributeChanged( 37 );
	}

	public AssociationController getAssociation()
	{
		return (AssociationController)association.getRhsObject();
	}

	public void visit( NodeVisitor v )
	{
		v.visitAssociationEnd( this );
	}

	public Object dispatch( Dispatcher d )
	{
		return d.dispatchAssociationEnd( this );
	}

	/**
	 * Each id parses its text with DefaultParser except navigability, which uses Boolean.valueOf
	 * and so reads only a case-insensitive "true" as true. Unknown ids go to Controller.
	 */
	public boolean set( int i, String s )
	{
		switch( i )
		{
			case 0:
				setAggregation( DefaultParser.parseAggregationKind( s ) );
				return true;
			case 5:
				setChangeability( DefaultParser.parseChangeableKind( s ) );
				return true;
			case 21:
				setNavigable( Boolean.valueOf( s ).booleanValue() );
				return true;
			case 22:
				setOrdering( DefaultParser.parseOrderingKind( s ) );
				return true;
			case 29:
				// The multiplicity text goes to the parser with "," and ".." passed in as
				// separators.
				setMultiplicity(
					DefaultParser.parseMultiplicity( s, ",", ".." ) );
				return true;
			case 37:
				setTargetScope( DefaultParser.parseScopeKind( s ) );
				return true;
		}
		return super.set( i, s );
	}
}
// class AssociationEndController
