package umlaut.ui.controllers;

import java.util.Vector;

import umlaut.ui.associations.AssociationToMany;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

public class CompositeStateController extends StateController {

	public int getClassId() {
		return 26;
	}
	
	// *********************************************
	// Relationships
	// *********************************************

	// States contained directly (i.e., not transitively) within this state.
	public AssociationToMany substate;
	public Vector getSubstates(){
		return (Vector) substate.getRhsObjects();
	}
	/**
	 * Synchronized on this controller. Each added substate links back through its "parent" role.
	 */
	public synchronized void addSubstate(StateVertexController sc) {
		substate.addRhsObject(sc);
		setChanged();		
	}

	// *********************************************
	// Attributes
	// *********************************************

	// (This attribute is derived.) If true, then all substates of this composite are concurrent substates. 
	// If false, then all substates of this composite are disjoint substates and any vertices directly contained by this composite are in the same region.
	private boolean isConcurrent;
	/**
	 * This value is only stored and set directly. It is not computed from the substates here.
	 */
	public boolean isConcurrent() {
		return this.isConcurrent;
	}
	public void setConcurrent(boolean sConcurrent) {
		this.isConcurrent = sConcurrent;
		// Reports attribute 17; setRegion reports 25. These match the ids handled in set().
		setAttributeChanged(17);
	}

	// This indicates whether a composite state is also a region. Only applies to states directly contained within another composite state.
	private boolean isRegion;
	public boolean isRegion() {
		return this.isRegion;
	}
	public void setRegion(boolean sRegion) {
		this.isRegion = sRegion;
		setAttributeChanged(25);
	}
	
	// *********************************************
	// Interface Instance
	// *********************************************
	
	public void visit(NodeVisitor visitor) {
	   visitor.visitCompositeState(this);
	}
	
	public Object dispatch(Dispatcher visitor) {
	   return visitor.dispatchCompositeState(this);
	}
	
	// *********************************************
	// Methods to process attributes
	// *********************************************

	/**
	 * Tries to set the value passed to the attribute passed.
	 * 
	 * @param attributId the attribute number
	 * @param newValue the new value of the attribute
	 * @return a boolean indicating if the value has changed or not
	 **/
	public boolean set(int attributId, String newValue) {

		// Ids 17 and 25 are parsed with Boolean.valueOf: "true" in any case gives true, and
		// anything else, including null, gives false. Handled ids always return true; other ids go
		// to StateController.
		boolean hasChanged = true;
		switch (attributId) {
			case 17:
				setConcurrent( Boolean.valueOf(newValue).booleanValue());
				break;
			case 25:
				setRegion( Boolean.valueOf(newValue).booleanValue());
				break;
			default:
				hasChanged = super.set(attributId, newValue);
		}
		return hasChanged;
	}

	// *********************************************
	// Constructor
	// *********************************************

	public CompositeStateController() {
		super();

		// substate accepts any StateVertexController, not only states.
		substate = new AssociationToMany(this, "umlaut.ui.controllers.StateVertexController", "parent");
	}

}
