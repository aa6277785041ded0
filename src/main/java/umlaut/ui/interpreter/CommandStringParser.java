package umlaut.ui.interpreter;

import java.util.Vector;

/**
 * Splits a command line into its command word and arguments.
 * Tokens are separated by whitespace. A double quoted run is part of one token and may hold
 * whitespace and newlines; the quotes themselves are dropped, so "" gives an empty argument.
 * A backslash makes the next character literal, inside and outside quotes: \n and \t stand for
 * a newline and a tab.
 */
public class CommandStringParser {

	/**
	 * Arguments of the last parse. A new Vector is built for every parse, because the interpreter
	 * may be re-entered (an import interprets the lines it reads back).
	 */
	private Vector arguments = new Vector();

	public void parse(String commandString) {
		Vector result = new Vector();
		StringBuffer token = new StringBuffer();
		boolean inToken = false;
		boolean inQuote = false;

		for (int i = 0; i < commandString.length(); i++) {
			char c = commandString.charAt(i);
			// A backslash at the very end has nothing to escape and is kept as a plain character.
			if (c == '\\' && i + 1 < commandString.length()) {
				c = commandString.charAt(++i);
				token.append(c == 'n' ? '\n' : c == 't' ? '\t' : c);
				inToken = true;
			} else if (c == '"') {
				inQuote = !inQuote;
				inToken = true;
			} else if (!inQuote && Character.isWhitespace(c)) {
				// Runs of whitespace give no empty tokens; only quotes can produce an empty
				// argument.
				if (inToken) result.addElement(token.toString());
				token.setLength(0);
				inToken = false;
			} else {
				token.append(c);
				inToken = true;
			}
		}
		// An unclosed quote keeps the rest of the line, whitespace included, in the last token.
		if (inToken) result.addElement(token.toString());
		arguments = result;
	}

	/**
	 * The command word followed by the arguments of the last parse, as Strings.
	 */
	public Vector getArguments() {
		return arguments;
	}
}
