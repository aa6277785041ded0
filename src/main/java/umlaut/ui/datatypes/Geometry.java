package umlaut.ui.datatypes;

import java.util.Properties;
import java.util.StringTokenizer;

/*
 * C L A S S : Geometry  ( Geometry )
 *
 *
 *				The placement of a view element as key-value pairs (x, y, width,
 *				height, parent). Its string form is that of the properties,
 *				"{key=value, key=value}", which setProperties reads back.
 */
public class Geometry extends Properties
{

	/**
	 * Creates an empty Geometry object.
	 */
	public Geometry()
	{
		super();
	}

	/**
	 * Replaces all entries by the ones of the given string form; the braces
	 * are optional, and a null or empty string leaves no entry.
	 * @param str the string form, e.g. "{x=10, y=20}"
	 */
	public void setProperties(String str)
	{
		// Cleared first, so keys absent from str do not linger from an earlier call.
		clear();
		if (str == null) return;
		str = str.trim();
		if (str.startsWith("{")) str = str.substring(1);
		if (str.endsWith("}")) str = str.substring(0, str.length() - 1);
		StringTokenizer st = new StringTokenizer(str, ",");
		while (st.hasMoreTokens()) {
			String pair = st.nextToken();
			int index = pair.indexOf('=');
			// Skips pieces with no "=" or an empty key. A value keeps any later "=", e.g. "a=b=c"
			// gives a the value "b=c". A comma always splits.
			if (index > 0) {
				setProperty(pair.substring(0, index).trim(), pair.substring(index + 1).trim());
			}
		}
	}
}
