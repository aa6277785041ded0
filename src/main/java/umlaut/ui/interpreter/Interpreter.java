package umlaut.ui.interpreter;

import java.io.FileReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Hashtable;
import java.util.Vector;

import umlaut.ui.console.Console;
import umlaut.ui.controllers.ModelController;

/**
 * Global interpreter of commands to communicate with the AMLT Core.
 * To use it, one should obtain a collection of command strings, and then interprete() each of them. 
 *
 */
public class Interpreter {

    /**
     * Instanciates all InterpreterCommand objects, one per predefined command.
     */	
	public Interpreter() {
		//use a table of command objects.
		commandTable.put( "NEW" , new NewCommand() );
		// Keys are the first token of a command line and must match exactly, including case.
		commandTable.put( "SET" , new SetCommand() );
		commandTable.put( "GET" , new GetCommand() );
		commandTable.put( "ADD" , new AddCommand() );
		commandTable.put( "REMOVE" , new RemoveCommand() );
		commandTable.put( "GETOBJECTS" , new GetObjectsCommand() );
		// One ImportCommand instance serves all eight import and include names; the name is
		// forwarded as the first argument.
		ImportCommand command = new ImportCommand(this);
		commandTable.put( "IMPORT_CDIF" , command );
		commandTable.put( "IMPORT_MDL" , command );
		commandTable.put( "IMPORT_EIFFEL" , command );
		commandTable.put( "IMPORT_XMI" , command );
		commandTable.put( "INCLUDE_CDIF" , command );
		commandTable.put( "INCLUDE_MDL" , command );
		commandTable.put( "INCLUDE_EIFFEL" , command );
		commandTable.put( "INCLUDE_XMI" , command );
		commandTable.put( "OCL_PARSE" , new OclParseCommand() );
		commandTable.put( "OCL_INIT", new OclInitCommand() );
		
	}

      /**
       * Answer from the last interpretation.
       */
	public static String interpretationOutput(){
		// Reflects the last command looked up. After an unknown name, command is null and this
		// reports an error no matter what the previous answer was.
		if (command!= null)
			return InterpreterCommand.answer;
		else return "ERROR unknown command";
	}
	/**
	 * String parser for command interpretation.
	 */	
	private static CommandStringParser commandStringParser = new CommandStringParser() ;

	/**
	 * Collection of commands.
	 */	
	private static Hashtable commandTable = new Hashtable();
	
	/**
	 * Current command being interpreted.
	 */	
	private static InterpreterCommand command;

       /**
        * Deduce which command to execute and run all related checks.
        * @param commandString a string containing one command statement. Format : <i>COMMAND_NAME arg0 arg1</i>
        */
	public static void interprete(String commandString){
		// avoid empty or null string to be interpreted. 
		if (commandString==null) return ;
		// Returns silently, so blank lines in a file are skipped without any console message.
		if (commandString.length()==0) return ;
		
		// Identify the command statement
		commandStringParser.parse(commandString);
		Vector vec = commandStringParser.getArguments() ;
		String argumentList[] = new String[vec.size() ];
		int i, max = argumentList.length;

		// Show up a prepared command
		StringBuffer bufferString = new StringBuffer(commandString.length());
		for(i =0 ; i < max ; i++){
			argumentList[i] = (String)vec.elementAt(i) ;
			bufferString.append("<");
			// Arguments containing a space are quoted in the log line, so multi-word arguments can
			// be told apart.
			boolean isBracketString = (argumentList[i].indexOf(' ') != -1);
			if(isBracketString) bufferString.append('"');
			bufferString.append(argumentList[i]) ;
			if(isBracketString) bufferString.append('"');
			bufferString.append("> ");
		}
		   
		// display the command to be executed, and parse it.
		Console.info( "Preparing to send command: " + bufferString.toString() );
		// If the parser returns no arguments, argumentList[0] throws
		// ArrayIndexOutOfBoundsException.
		setCommandFrom( argumentList[0] );
		
		// Prepare to execute the command
		if ( command != null && command.validArguments(argumentList) )
		{   
			// Execute the command
			command.execute(argumentList);

			// evaluate the result of the command execution, i.e. the answer of the Core.
			String val = interpretationOutput();
			// The core reports failure with an answer beginning with "ERROR".
			if(val.startsWith("ERROR")) {
				Console.critical(val + ", when interpreting " + commandString);
			}
		} else 
		  {
			  // An unknown command was already reported by setCommandFrom, so only a validation
			  // failure is reported here.
			  if ( command != null ) Console.critical( InterpreterCommand.answer ) ;
		  }
	}

       /**
        * Identifies the command to execute from this command name.
        * @param commandName name of the command to be executed. Format : <i>COMMAND_NAME</i>
        */
	private static void setCommandFrom( String commandName ) {
		// The command is a static field, so it stays the current command until the next lookup.
		if ( commandTable.containsKey( commandName ) ){
			command = (InterpreterCommand) commandTable.get( commandName );
		} else {
			Console.critical( "Failed to find <" + commandName + ">" );
			command = null ;
		}
	}

      /**
        * Reads commands and interprete them.
        */
	public static void test_scenarii() {
		String commandString ;
		
		try { 
			LineNumberReader ln = new LineNumberReader(new InputStreamReader (System.in));
			commandString = ln.readLine() ;  
			while ( commandString!=null){
				interprete(commandString);
				commandString = ln.readLine() ;  
			}
		}catch( IOException e){
			Console.error(e.toString() ) ;
		}
	}
	
	/**
	* Send the model from the list of command in a file to the core, in order to execute them directly.
	*/
	public static ModelController load( String fileName ) {

		ModelController model = null;
		try (LineNumberReader ln = new LineNumberReader(
				new FileReader(fileName))) {
			// read the first line,
			String listOfModel = UmlautInputFilter.filter(ln.readLine() );
			while ( listOfModel!=null){
			  // send the command to the Core
		      interprete(listOfModel); 
				// see if the model is the new model
				if (listOfModel.startsWith("NEW UML_MODEL")) {
					// Only the first model is kept. substring(14) drops the 14 characters of "NEW
					// UML_MODEL " and leaves the id that was just externalized.
					if (model==null) 
						// get the model from the externalization table
						model = (ModelController)Externalizable.fromExternal(listOfModel.substring(14));
					else Console.error("error ! Description contains more than one Model");
				}
				// read another line
				listOfModel = UmlautInputFilter.filter(ln.readLine() );
			}
			// On IOException, any model found before the failure is still returned; otherwise the
			// result is null.
			return (model);
		}
		catch( IOException e ){
			Console.error(e.toString() ) ;
		}
		return model;
	}
	/**
	* Send the model from the list of command in a file to the core, in order to execute them directly.
	*/
	public static ModelController readModelFromFile( String fileName ) {

		ModelController model = null;
		try (LineNumberReader ln = new LineNumberReader(new FileReader(fileName))) {
			// Same as load, but lines are not filtered, so each line reaches the interpreter
			// exactly as it is in the file.
			// read the first line,
			String listOfModel = ln.readLine() ;
			while ( listOfModel!=null){
			  // send the command to the Core
		      interprete(listOfModel); 
				// see if the model is the new model
				if (listOfModel.startsWith("NEW UML_MODEL")) {
					if (model==null) 
						// get the model from the externalization table
						model = (ModelController)Externalizable.fromExternal(listOfModel.substring(14));
					else Console.error("error ! Description contains more than one Model");
				}
				// read another line
				listOfModel = ln.readLine() ;  
			}
			return (model);
		}
		catch( IOException e ){
			Console.error(e.toString() ) ;
		}
		return model;
	}

}
