package umlaut.ui.interpreter;

/**
 * OCL_PARSE command: has the core parse or evaluate OCL, either a constraint given by its
 * external id or a quoted OCL text. The line is sent on to the core and the core's answer is
 * the answer of the command.
 * command = "OCL_PARSE" ' ' (external_id | ocl_text)
 */
public class OclParseCommand extends InterpreterCommand {

	public boolean validArguments (String[] args)
	{
		// Only the count is checked; the OCL text may take several tokens and the core judges it.
		boolean result = args.length >= 2;

		if (!result) answer = "ERROR invalid arguments";
		return result;
	}

	public void execute (String[] args){
		// rebuild the line, quoting again the arguments that need it
		StringBuffer line = new StringBuffer(args[0]);
		for (int i = 1; i < args.length; i++)
			line.append(' ').append(StringEscaper.argument(args[i]));

		// The core's reply is read from lastAnswer right after println, so these two steps must
		// stay in this order.
		UmlautOutputFilter.println(line.toString());
		// trim drops the line breaks around the reply.
		answer = UmlautOutputFilter.lastAnswer.trim();
	}
}
