package umlaut.ui.interpreter;

import umlaut.ui.console.Console;

/**
 * Command to import or include a CDIF, MDL, Eiffel or XMI model.
 *
 */
public class ImportCommand extends InterpreterCommand {

	protected Interpreter interpreter;

	/**
	 * Command for handling importation or inclusion of model.
	 * @param interpreter
	 */
	public ImportCommand( Interpreter interpreter ) {
		this.interpreter = interpreter;
	}



	public boolean validArguments( String[] arguments ) {
		// Needs at least a command name and one argument, both non-empty; extra arguments are
		// allowed and are passed on.
		boolean result = (arguments.length >=2 && 
				arguments[0].length()>0 &&
				arguments[1].length()>0);
		if (!result) {
			InterpreterCommand.answer = "ERROR invalid arguments";
		}
		return result;
	}



	/**
	 * Send the import command to the core, then interpret each command the core answers with.
	 */
	public void execute(String[] arguments) {
        
		// reconstruct the list of arguments in one line
        
		String commandString = "";
		for ( int i = 0 ; i < arguments.length ; i++ ){
			// Each argument gets a trailing space, so the line sent ends in a space. Arguments
			// that contained spaces are not re-quoted.
			commandString = commandString + arguments[i] + " ";
		}

		// Emptied before the command is sent, so only the core's answer to this import is read
		// back.
		InterpreterUtility.clear();

		//Clears anything in the Eiffel buffer to ensure
		//everything entered relates only to this model.

		UmlautOutputFilter.println (commandString);
		
		// Echo is turned back on after the catch blocks, so it is restored even when the import
		// fails.
		InterpreterUtility.echoOff();

		//Turns off echoing, to prevent 1000's of lines of
		//echoed commands lighting up the console window
		//as soon as import is selected.

		try {
			InterpreterUtility.start();

    		// the list of command to send to the interpreter
    		String listOfModel = "";

    		// read until nothing is left. one step=one line
			while (!InterpreterUtility.exhausted()) {
				// get one line
				listOfModel = InterpreterUtility.response();
				// A line that fails to filter or interpret is logged and skipped, so the rest of
				// the import continues.
				try {
					// first, filter the line to remove characters that are not displayed in the java world.
					listOfModel = UmlautInputFilter.filter (listOfModel);
					try {
						Interpreter.interprete (listOfModel);
					}
				catch (Exception e) {
				    Console.error("Failed to interpret command <"+listOfModel+">");
				}
				}
				catch (Exception e) {
				    Console.error("Unable to filter command <"+listOfModel+">");
				}
				// Advances on every path inside the loop body; a line that throws still moves on
				// and cannot cause an endless loop.
				InterpreterUtility.nextResponse();
			}
		}
		catch (Exception e) {
			Console.error("Exception caught while attempting to recover model from Eiffel core");
		}
		catch (Error e) {
			Console.error("Error caught while attempting to recover model from Eiffel core");
		}

		InterpreterUtility.echoOn();
		
		//Needs to turn echoing back on so that commands
		//do appear in the console.
		Console.info("Import completed");
		InterpreterUtility.clear();
	}
}
