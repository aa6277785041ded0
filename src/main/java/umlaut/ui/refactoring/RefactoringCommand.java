/*
 * Describes one refactoring: a protocol variant, a menu label and an ordered list of parameter
 * names. execute asks the user for each parameter and snapshots the model as "original". It then
 * sends the REFACTORING command through UmlautOutputFilter and snapshots the model again as
 * "transformed". Finally it replays the diff of the two snapshots through InterpreterUtility and
 * resets the browser tree.
 */
package umlaut.ui.refactoring;

import java.awt.Component;
import java.util.LinkedList;

import javax.swing.JOptionPane;

import umlaut.ui.interpreter.InterpreterUtility;
import umlaut.ui.interpreter.UmlautOutputFilter;
import umlaut.ui.transformation.TransformationUtility;
import umlaut.ui.treeModel.BrowserTreeBuilder;

public class RefactoringCommand {

	public RefactoringCommand (String variant, String name)
	{
		setCommand(variant);
		setShortName(name);
	}

	public void execute (Component c, String external_id, String external_model)
	{
		// The leading space separates the external id from the values, and each value adds a
		// trailing space. With one parameter answered "Foo", the command is "REFACTORING
		// INSERT_CLASS id Foo ".
		String parameterValues = " ";
		String parameter;

		for (int i = 0; i < parameters.size(); i++) {

			parameter = (String) parameters.get(i);
			// A cancelled dialog returns null and ends the command before anything is sent.
			String value = JOptionPane.showInputDialog(c, "Enter new " + parameter + ":");
			if (value == null) return;
			parameterValues += value + " ";
		}

		// A snapshot of the same name is removed before a new one is taken, so each run diffs only
		// its own before and after states.
		if(TransformationUtility.snapshotExists("original"))
			TransformationUtility.removeSnapshot("original");

		TransformationUtility.takeSnapshot("original", external_model);

		UmlautOutputFilter.println(
			"REFACTORING " + command()+" "+
			external_id + parameterValues);

		if(TransformationUtility.snapshotExists("transformed"))
			TransformationUtility.removeSnapshot("transformed");

		TransformationUtility.takeSnapshot("transformed", external_model);

		InterpreterUtility
			.execCommands(TransformationUtility
				.diffModels("original","transformed"));

		BrowserTreeBuilder.reset();
	}

	public void setShortName (String name)
	{
		shortName = name;
	}

	public void setCommand (String command)
	{
		this.command = command;
	}

	public void addParameter (String param)
	{
		parameters.add(param);
	}

	public String shortName()
	{
		return shortName;
	}

	public String command()
	{
		return command;
	}

	private String shortName = null;
	private String command   = null;
	/**
	 * List order is the order in which execute prompts and appends values.
	 */
	private LinkedList parameters = new LinkedList();
}
