package umlaut.ui.editors;

import java.io.FileReader;
import java.io.IOException;
import java.io.LineNumberReader;
import java.util.Hashtable;
import java.util.Vector;

import javax.swing.JFileChooser;

import umlaut.ui.console.Console;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.interpreter.CommandStringParser;
import umlaut.ui.interpreter.Interpreter;
import umlaut.ui.interpreter.StringEscaper;
import umlaut.ui.interpreter.UmlautInputFilter;
import unnamed.Main;

/**
 * Imports the packages of a native model file into a namespace of the current model.
 * The commands of the file are interpreted as by Main.load, but into the current model: the
 * file's model stands for the namespace, so what the model owns ends up in the namespace, and
 * every other id of the file gets a prefix of its own, so it cannot clash with the ids in use.
 */
public class PackageImporter {

	/**
	 * Number of imports so far; it makes the id prefix of each import unique.
	 */
	private static int imports = 0;

	private CommandStringParser parser = new CommandStringParser();

	/**
	 * Id of a model of the file -> id of the namespace that stands for it.
	 */
	private Hashtable ids = new Hashtable();

	private String prefix;

	private String namespaceId;

	/**
	 * Lets the user choose a model file and imports it into node.
	 */
	public PackageImporter(NamespaceController node) {
		Main.chooser.setUmlautFileFilter();
		if (Main.chooser.showOpenDialog(Main.mainWindow) == JFileChooser.APPROVE_OPTION)
			importFile(Main.chooser.getSelectedFile().getPath(), node);
	}

	private void importFile(String fileName, NamespaceController node) {
		// The counter runs for the whole program run, so the first import turns an id x of the
		// file into imp1_x and the second into imp2_x.
		prefix = "imp" + (++imports) + "_";
		namespaceId = node.getExternalId();
		Console.info("Importing " + fileName + " into " + node.getName());
		try {
			LineNumberReader in = new LineNumberReader(new FileReader(fileName));
			// a quoted string may span several lines, as in Main.load
			for (String command = Main.readCommand(in); command != null; command = Main.readCommand(in))
				interprete(command);
			in.close();
			Console.info("Import completed");
		} catch (IOException e) {
			// Commands already interpreted before the read failed stay in the model.
			Console.error("Import: cannot read " + fileName + ": " + e);
		}
	}

	/**
	 * Interprets one command of the file with its ids replaced. The model's NEW line and its SET
	 * lines are dropped, so the namespace keeps its own name.
	 */
	private void interprete(String command) {
		parser.parse(UmlautInputFilter.filter(command));
		Vector args = parser.getArguments();
		// A blank line parses to no argument and is skipped.
		if (args.size() == 0) return;
		String word = (String) args.elementAt(0);
		// With first above last, a command other than NEW, SET, ADD or REMOVE of the expected
		// length is passed on with no id replaced.
		int first = 1, last = 0; // positions of the ids
		if (word.equals("NEW") && args.size() == 3) {
			// The file's model is not created. Its id is mapped to the namespace, so the later ADD
			// lines that name the model link to the namespace instead.
			if (args.elementAt(1).equals("UML_MODEL")) {
				ids.put(args.elementAt(2), namespaceId);
				return;
			}
			first = last = 2;
		} else if (word.equals("SET") && args.size() == 4) {
			// The file's NEW line for the model must come before its SET lines, since the map is
			// filled there; only then are those SET lines dropped.
			if (namespaceId.equals(ids.get(args.elementAt(1)))) return;
			first = last = 1;
		} else if ((word.equals("ADD") || word.equals("REMOVE")) && args.size() == 4) {
			first = 2;
			last = 3;
		}
		StringBuffer line = new StringBuffer(word);
		for (int i = 1; i < args.size(); i++) {
			String arg = (String) args.elementAt(i);
			if (i >= first && i <= last)
				arg = ids.containsKey(arg) ? (String) ids.get(arg) : prefix + arg;
			// The parser dropped the quotes and backslashes, so each argument is escaped again
			// before it is interpreted.
			line.append(' ').append(StringEscaper.argument(arg));
		}
		try {
			Interpreter.interprete(line.toString());
		} catch (Exception e) {
			Console.error("Failed to interpret command <" + line + ">");
		}
	}
}
