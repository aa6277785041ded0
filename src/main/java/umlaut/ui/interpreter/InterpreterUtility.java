package umlaut.ui.interpreter;

import java.util.StringTokenizer;
import java.util.Vector;

import umlaut.ui.console.Console;

/**
 * Walks the lines of the core's last answer (the lines after its status line), and runs lists
 * of interpreter commands.
 */
public class InterpreterUtility
{
	/**
	 * The trimmed, non-empty lines of the last answer; position is the index of the line to read
	 * next.
	 */
	private static Vector lines = new Vector();
	private static int position;

	/** Empties the response buffer. */
	public static void clear () {
		lines.removeAllElements();
		position = 0;
	}

	/** Reads the response lines of the last answer and positions on the first one. */
	public static void start () {
		clear();
		String answer = UmlautOutputFilter.lastAnswer;
		// A null or error answer leaves the buffer empty, so exhausted() is true at once.
		if (answer == null || answer.trim().startsWith("ERROR")) return;
		StringTokenizer st = new StringTokenizer(answer, "\n");
		// The first line is the status line and is skipped, even when it is the only line.
		if (st.hasMoreTokens()) st.nextToken(); // the status line
		while (st.hasMoreTokens()) {
			String line = st.nextToken().trim();
			if (line.length() > 0) lines.addElement(line);
		}
	}

	public static boolean exhausted () {
		return position >= lines.size();
	}

	/**
	 * Call only while exhausted() is false; past the end elementAt throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static String response () {
		return (String) lines.elementAt(position);
	}

	public static void nextResponse () {
		position++;
	}

	/** Mutes the console's info lines while a model is replayed. */
	public static void echoOff () {
		Console.setEcho(false);
	}

	public static void echoOn () {
		Console.setEcho(true);
	}

	public static String[] tokenizeString (String s) {
		// Splits on whitespace, so "a  b" gives {"a", "b"}; null gives an empty array.
		if (s == null) return new String[0];
		StringTokenizer st = new StringTokenizer(s);
		String[] result = new String[st.countTokens()];
		for (int i = 0; i < result.length; i++)
			result[i] = st.nextToken();
		return result;
	}

	/** Interprets each command; a command that fails is logged and skipped. */
	public static void execCommands (String[] cmds) {
		for (int i = 0; i < cmds.length; i++) {
			// Null and empty entries are skipped without a log line.
			if (cmds[i] == null || cmds[i].length() == 0) continue;
			// Catching here keeps one bad command from stopping the rest of the list.
			try {
				Interpreter.interprete(UmlautInputFilter.filter(cmds[i]));
			} catch (Exception e) {
				Console.error("Failed to interpret command <" + cmds[i] + ">");
			}
		}
	}
}
