package umlaut.ui.interpreter;

import java.util.StringTokenizer;

/**
 * Filters the command lines that come into the Java world (from a model file or from the core),
 * the counterpart of UmlautOutputFilter.
 */
public class UmlautInputFilter {

	/**
	 * Drops control characters other than newline and tab (a quoted value may span lines), and
	 * turns the roles uml_feature and uml_argument, renamed by UmlautOutputFilter for the core,
	 * back into feature and argument in ADD and REMOVE lines. Quotes and escapes are left alone.
	 * A null line gives null.
	 */
	public static String filter(String line) {
		if (line == null) return null;

		StringBuffer clean = new StringBuffer(line.length());
		for (int i = 0; i < line.length(); i++) {
			char c = line.charAt(i);
			if (!Character.isISOControl(c) || c == '\n' || c == '\t') clean.append(c);
		}
		String result = clean.toString();

		StringTokenizer st = new StringTokenizer(result);
		// A line with fewer than two tokens cannot hold a role, so it passes through unchanged.
		if (st.countTokens() > 1) {
			String command = st.nextToken();
			String role = st.nextToken();
			if ((command.equals("ADD") || command.equals("REMOVE"))
				&& (role.equals("uml_feature") || role.equals("uml_argument"))) {
				// The first occurrence is the role token, since the word before it is ADD or
				// REMOVE.
				int at = result.indexOf(role);
				// substring(4) drops the "uml_" prefix: uml_feature becomes feature.
				result = result.substring(0, at) + role.substring(4)
					+ result.substring(at + role.length());
			}
		}
		return result;
	}
}
