package umlaut.ui.interpreter;

/**
 * A command of the interpreter protocol. The arguments it gets are the tokens of the command
 * line: args[0] is the command word, the arguments follow.
 */
public abstract class InterpreterCommand {

	/**
	 * Answer of the last command checked or executed, read back by the Interpreter. It starts as
	 * "OK" so that it is never null, and begins with "ERROR" when a command fails.
	 */
	public static String answer = "OK";

	/**
	 * Checks the arguments before execution; sets answer when they are refused.
	 */
	public abstract boolean validArguments(String[] args);

	/**
	 * Runs the command and sets answer.
	 */
	public abstract void execute(String[] args);
}
