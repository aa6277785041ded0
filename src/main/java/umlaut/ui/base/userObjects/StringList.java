package umlaut.ui.base.userObjects;

/**
 * A column of text rows, e.g. the attributes or operations of a classifier.
 */
public class StringList extends VBox {

	public StringList(boolean stretch, int gap) {
		super(stretch, gap);
	} // StringList

	/**
	 * Adds a row; underlined marks a classifier-scope (static) feature.
	 */
	public void addElement(String text, boolean underlined) {
		// A null text shows as an empty row.
		StringObject row = new StringObject(text);
		row.underlined = underlined;
		addElement(row);
	} // addElement

} // class StringList
