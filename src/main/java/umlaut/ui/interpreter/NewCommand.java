/*
 * Handles the NEW command of the protocol in two steps. validArguments requires exactly three
 * tokens and a non-empty external id that no object already uses. Then execute turns the class
 * name into a type id, builds a controller for it and registers that controller under the external
 * id. Both steps report through answer.
 */
package umlaut.ui.interpreter;

import umlaut.ui.repository.ModelElementBuilder;
import umlaut.ui.repository.Repository;

/**
 * NEW command of the protocol.
 * command = " NEW " class_name ' ' external_id
 */
public class NewCommand extends InterpreterCommand {

	public boolean validArguments (String[] args)
	{
		boolean result = true;

		if ( args.length != 3) {
			answer = new String("ERROR invalid number of arguments");
			result = false;

		} else {

			if ( args[2].length() == 0 ) {
				answer = new String ("ERROR external_id empty");
				result = false;

			} else if( Externalizable.validExternalId(args[2]) ){
				// A true result from validExternalId means the id already names an object, so NEW
				// refuses it rather than registering a second object under it.
				answer = new String
					( "ERROR external_id already in use: " + args[2]);
				result = false;
			}
		}
		return result;
	}

	public void execute (String[] args){

		String className = args[1];

		// Check that this class is supported :
		if(InterpreterTables.classTable().has(className)){
			// execute assumes validArguments has passed, so args[2] exists and is a fresh external
			// id.
			Repository.insertModelElement
				((ModelElementBuilder.createModelElement(
					InterpreterTables.classTable().get(className))),args[2]);
			answer = new String("OK");
		}

		else{
			answer = new String
				("ERROR non available class " + className);
		}
	}
}
