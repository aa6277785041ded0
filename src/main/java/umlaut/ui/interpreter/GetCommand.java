package umlaut.ui.interpreter;

/**
 * GET command: the answer is the value of an attribute.
 * command = "GET" ' ' external_id ' ' attribute_name
 */
public class GetCommand extends InterpreterCommand {

	/**
	 * Needs three tokens, and the external id must already name an object.
	 */
	public boolean validArguments (String[] args)
	{
		// Only the id is checked here; the attribute name in args[2] is first looked up in
		// execute.
		boolean result = args.length == 3 && Externalizable.validExternalId(args[1]);

		if (!result) answer = "ERROR invalid arguments";
		return result;
	}

	/**
	 * An attribute without value (or unknown) gives an empty answer.
	 */
	public void execute (String[] args){
		String value = Externalizable.fromExternal(args[1]).get(args[2]);
		// null is mapped to "" so that answer keeps its never-null rule.
		answer = (value == null) ? "" : value;
	}
}
