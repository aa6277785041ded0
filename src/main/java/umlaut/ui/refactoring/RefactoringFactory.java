/*
 * Keeps a table from metamodel class names to lists of RefactoringCommand objects, filled on first
 * use. refactoringsFor returns the stored list, or a new empty list for unknown names, so it never
 * returns null.
 */
package umlaut.ui.refactoring;

import java.util.Hashtable;
import java.util.LinkedList;

public class RefactoringFactory {

	public static LinkedList refactoringsFor(String className)
	{
		if(refactoringTable.size() == 0) initializeRefactorings();

		if(refactoringTable.containsKey(className))
			return (LinkedList) refactoringTable.get(className);
		else return new LinkedList();
	}

	private static void initializeRefactorings()
	{
		RefactoringCommand refact;
		LinkedList attributeRefactorings, generalizationRefactorings;

		attributeRefactorings = new LinkedList();
	attributeRefactorings.add(new RefactoringCommand(
		"PULLUP_ATTRIBUTE","Pull Up"));
	attributeRefactorings.add(new RefactoringCommand(
		"PUSHDOWN_ATTRIBUTE","Push Down"));

		generalizationRefactorings = new LinkedList();
		refact = new RefactoringCommand("INSERT_CLASS","Insert Class");
		refact.addParameter("name");
	generalizationRefactorings.add(refact);

		// Only "Attribute" and "Generalization" get entries. Each call returns the same stored
		// list and command objects, so changes a caller makes to them are seen by later callers.
		refactoringTable.put ( "Attribute", attributeRefactorings );
		refactoringTable.put ( "Generalization", generalizationRefactorings);
	}

	private static Hashtable refactoringTable = new Hashtable();
}
