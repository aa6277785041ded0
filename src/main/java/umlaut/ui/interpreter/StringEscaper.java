package umlaut.ui.interpreter;

/**
 * Escapes strings so they can be written between double quotes in a command line, the way
 * CommandStringParser reads them back.
 */
public class StringEscaper {

	/**
	 * Puts a backslash before every backslash and double quote of s; nothing else changes.
	 */
	public static String escapedString(String s) {
		// Example: a"b\c becomes a\"b\\c.
		StringBuffer result = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++) {
			char c = s.charAt(i);
			if (c == '\\' || c == '"') result.append('\\');
			result.append(c);
		}
		return result.toString();
	}

	/**
	 * s as one argument of a command line: quoted and escaped when it is empty or holds
	 * whitespace, a quote or a backslash, unchanged otherwise.
	 */
	public static String argument(String s) {
		// The empty string starts as not plain, so it is sent as "" and still counts as an
		// argument.
		boolean plain = s.length() > 0;
		for (int i = 0; i < s.length() && plain; i++) {
			char c = s.charAt(i);
			// The loop stops at the first character that needs quoting; x y is returned with
			// quotes around it.
			plain = !Character.isWhitespace(c) && c != '"' && c != '\\';
		}
		return plain ? s : '"' + escapedString(s) + '"';
	}
}
