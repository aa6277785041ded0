package umlaut.ui.editors;

import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import umlaut.ui.controllers.ConstraintController;
import umlaut.ui.controllers.ObjectController;
import umlaut.ui.desktop.Desktop;
import umlaut.ui.interpreter.Interpreter;
import umlaut.ui.interpreter.StringEscaper;
import umlaut.ui.interpreter.UmlautOutputFilter;

/**
 * The OCL tools: dialogs showing what the core answers when it parses a constraint, translates
 * it into Eiffel, or evaluates an expression on an object.
 */
public class OclDialogs {

	public static void showParsingDialog(ConstraintController constraint) {
		// interpretationOutput holds the answer to the last interprete call, so it is read right
		// after this one.
		Interpreter.interprete("OCL_PARSE " + constraint.getExternalId());
		show("Parsing of " + constraint.getName(),
			constraint.getBody() + "\n\n" + Interpreter.interpretationOutput());
	}

	public static void showGeneratedCode(ConstraintController constraint) {
		// The generated code arrives through UmlautOutputFilter.lastAnswer, not
		// interpretationOutput, so println must come first.
		UmlautOutputFilter.println("OCL_EIFFEL " + constraint.getExternalId());
		show("Eiffel code of " + constraint.getName(), UmlautOutputFilter.lastAnswer.trim());
	}

	/**
	 * Asks for an expression, and evaluates it with the object as context.
	 */
	public static void showEvaluationDialog(ObjectController object) {
		String expression = JOptionPane.showInputDialog(Desktop.getDesktopPane(),
			"OCL expression to evaluate on " + object.getName() + ":");
		// Cancel gives null and nothing runs. An empty expression is still sent for evaluation.
		if (expression == null) return;
		Interpreter.interprete("OCL_INIT " + object.getExternalId());
		// If OCL_INIT answered with an error, parsing is skipped and that error is shown instead.
		if (!Interpreter.interpretationOutput().startsWith("ERROR"))
			Interpreter.interprete("OCL_PARSE " + StringEscaper.argument(expression));
		show("Evaluation on " + object.getName(),
			expression + "\n\n" + Interpreter.interpretationOutput());
	}

	private static void show(String title, String text) {
		// 10 rows by 50 columns sets the dialog's size. The scroll pane handles longer answers.
		JTextArea area = new JTextArea(text, 10, 50);
		area.setEditable(false);
		JOptionPane.showMessageDialog(Desktop.getDesktopPane(), new JScrollPane(area), title,
			JOptionPane.INFORMATION_MESSAGE);
	}
}
