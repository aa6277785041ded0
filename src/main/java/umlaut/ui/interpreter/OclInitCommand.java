package umlaut.ui.interpreter;

/**
 * OCL_INIT command: gives the core the object on which the next OCL expressions are evaluated.
 * Sent on to the core like OCL_PARSE.
 * command = "OCL_INIT" ' ' external_id
 */
public class OclInitCommand extends OclParseCommand {

	/**
	 * Needs two tokens, and the external id must already name an object.
	 */
	public boolean validArguments (String[] args)
	{
		// Exactly two tokens, where OCL_PARSE takes any number; execute is inherited, so the id is
		// sent on to the core.
		boolean result = args.length == 2 && Externalizable.validExternalId(args[1]);

		if (!result) answer = "ERROR invalid arguments";
		return result;
	}
}
