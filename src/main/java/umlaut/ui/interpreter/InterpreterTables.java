package umlaut.ui.interpreter;

/**
 * Mapping of some Umlaut concepts in integers in order to ease
 * the communication between the interpreter and the ui.
 */
public class InterpreterTables {

	/**
	 * Return a full mapping of all the class names
	 * (used in NEW commands).
	 */
	static public StringHashTable classTable(){

		// Built once on first use. Keys are ClassList.names and values are their positions 0..94,
		// which NEW passes straight to ModelElementBuilder.
		if ( classTable == null ){
			classTable = new StringHashTable();
			for (int i = 0; i <= ClassList.LAST_ELEMENT ; i++) {
				classTable.put(ClassList.names[i],i);
			}
		}
		return classTable;
	}

	/**
	 * Return a full mapping of all the relationship types
	 * (used in SET commands).
	 */
	static public StringHashTable attributeTable(){

		// Built the same lazy way for the 47 relationship names. The position is the attribute id
		// handed to Controller.set.
		if ( attributeTable == null ){
			attributeTable = new StringHashTable();
			for (int i = 0; i <= AttributeList.LAST_ELEMENT ; i++) {
				attributeTable.put(AttributeList.names[i],i);
			}
		}
		return attributeTable;
	}

	static private StringHashTable classTable;
    static private StringHashTable attributeTable;
}
