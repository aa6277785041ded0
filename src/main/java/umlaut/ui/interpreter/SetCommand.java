/*
 * Handles the SET command. validArguments requires four tokens whose second names a known object.
 * Then execute answers OK only when the relationship name is known and the controller's set
 * accepts the value.
 */
package umlaut.ui.interpreter;

import umlaut.ui.controllers.Controller;

/**
 * SET command.
 * SET external_id ' ' relationship_name ' ' value
 */
public class SetCommand extends InterpreterCommand {

	public boolean validArguments (String[] args)
	{
		boolean result = true;

		if ( args.length != 4) {
			result = false;

		} else if ( ! Externalizable.validExternalId
			   (args[1]) ){
			result = false;
		}
		
		if(! result) answer = "ERROR invalid arguments";
		return result;
	}

	public void execute (String[] args){

        Controller controller;

		controller = Externalizable.fromExternal(args[1]);

		// Because && short-circuits, get and set run only for names found by has.
		if(InterpreterTables.attributeTable().has(args[2]) &&
		controller.set(InterpreterTables.attributeTable().get(args[2]),args[3]))
			answer = "OK";
		else answer = "ERROR";
	}
}
