package umlaut.ui.interpreter;

import java.util.Enumeration;
import java.util.Hashtable;

import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.visitors.Externalizer;

////////////////////////////////////////////////////////////////////////////
//
//  Externalizable: externalize the controllers before storing them to disk, or sending them to the core.
//
////////////////////////////////////////////////////////////////////////////

public abstract class Externalizable extends InterpreterTables {

////////////////////////////////////////////////////////////////////////////
//  Externalizable(): CONSTRUCTOR
////////////////////////////////////////////////////////////////////////////	

	protected Externalizable() {
	}

	/**
	 * Ids restart at "1" after a reset, so ids issued before the reset must no longer be used.
	 */
	public static void reset() {
		freeIdRef = 1;
		// destroy all current diagram controllers before clearing the tables
		Enumeration e = externalTable.elements();
		// Diagram controllers are destroyed while both tables still refer to them; clearing first
		// would lose the references.
		while (e.hasMoreElements()) {
			Controller controller = (Controller) e.nextElement();
			if (controller instanceof DiagramController) {
				controller.destroy();
			}
		}
		externalTable.clear();
		idTable.clear();
	}
	
////////////////////////////////////////////////////////////////////////////
//  Externalizable: CLASS VARIABLES
////////////////////////////////////////////////////////////////////////////

	private static Hashtable externalTable = new Hashtable();
	private static Hashtable idTable = new Hashtable();
	private static Externalizer externalizer = new Externalizer();
	/**
	 * Only a hint for the next id. getFreeId still skips any id already taken, so explicitly
	 * assigned ids do not collide.
	 */
	private static int freeIdRef = 1;

////////////////////////////////////////////////////////////////////////////
//  getFreeId: return the next externalization id not yet in use
////////////////////////////////////////////////////////////////////////////
	private static String getFreeId() {
		String freeId;
		// This skips ids taken through externalize(Controller, String). For example, if "3" was
		// assigned that way and freeIdRef is 3, this returns "4" and leaves freeIdRef at 5.
		do {
			freeId = String.valueOf(freeIdRef);
			freeIdRef++;
		}
		while (validExternalId(freeId));
		return freeId;
	}
	
////////////////////////////////////////////////////////////////////////////
//  externalize(Controller) : add an element to the externalization table
////////////////////////////////////////////////////////////////////////////
	public static void externalize (Controller mElem) {
		externalize(mElem, getFreeId());
	}

////////////////////////////////////////////////////////////////////////////
//  externalization(Controller) : get the externalization id
////////////////////////////////////////////////////////////////////////////
	public static String externalization (Controller mElem) {
		// Returns null for a controller that was never externalized, or whose id was removed.
		if (idTable.containsKey(mElem)) 
			return (String) idTable.get(mElem);
		else return null;
	}

////////////////////////////////////////////////////////////////////////////
//  fromExternal(String): retrieve the controller with that id
////////////////////////////////////////////////////////////////////////////
	public static Controller fromExternal (String extId) {
		return (Controller) externalTable.get(extId);
	}
	
////////////////////////////////////////////////////////////////////////////
//  validExternalId(String): is extId already used ?
////////////////////////////////////////////////////////////////////////////
	public static boolean validExternalId (String extId) {
		// The name is misleading: this returns true when the id is already in use, which is the
		// case getFreeId skips.
		return externalTable.containsKey(extId);
	}

////////////////////////////////////////////////////////////////////////////
//  externalize(Controller,String) : add an element with fixed externalization id
////////////////////////////////////////////////////////////////////////////
	public static void externalize (Controller mElem, String extId) {
		// if the controller has not yet been externalized
		if (mElem!= null && !externalTable.contains(mElem)) {
			// store the controller under its externalization id
			externalTable.put(extId,mElem);
			// store the externalization id of the controller
			idTable.put(mElem,extId);
			// print it to the core in text format
			UmlautOutputFilter.println("NEW " +
							ClassList.names[mElem.getClassId()] +
							" " +
							extId);
			// externalize all it's children
			mElem.setVisited(false);
			// Visited is cleared before traversal, so the externalizer walks this element's
			// children and externalizes each through this class.
			mElem.traverse(externalizer);
		}
	}


////////////////////////////////////////////////////////////////////////////
//  unExternalize(String) : remove an element previously externalized
////////////////////////////////////////////////////////////////////////////
	public static void unExternalize (String extId) {
		// An unknown id gives a null lookup; Hashtable.remove(null) then throws
		// NullPointerException.
		Object mElem = externalTable.get(extId);
		externalTable.remove(extId);
		idTable.remove(mElem);
	}

////////////////////////////////////////////////////////////////////////////
//  clearExternalization() : remove all the external identifiers stored
////////////////////////////////////////////////////////////////////////////
	public static void clearExternalization(){
		externalTable.clear();
		idTable.clear();
	}

////////////////////////////////////////////////////////////////////////////
//  elements(): Accessor for the elements of the externalTable hashtable
////////////////////////////////////////////////////////////////////////////
	public static Enumeration elements(){
		return externalTable.elements();
	}

}
