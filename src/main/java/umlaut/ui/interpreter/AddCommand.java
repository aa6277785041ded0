package umlaut.ui.interpreter;

/**
 * ADD command: links two elements.
 * command = "ADD" ' ' relationship_name ' ' external_id ' ' external_id
 * "ADD role a b" means that the role of a contains b.
 */
public class AddCommand extends InterpreterCommand {

	/**
	 * Needs four tokens, and both external ids must already name an object.
	 */
	public boolean validArguments (String[] args)
	{
		// Token 1, the role, is not checked here; a bad role only fails when execute calls add.
		boolean result = args.length == 4 &&
			Externalizable.validExternalId(args[2]) &&
			Externalizable.validExternalId(args[3]);

		if (!result) answer = "ERROR invalid arguments";
		return result;
	}

	public void execute (String[] args){
		try {
			// The first id's object receives the second under the role: "ADD feature c a" adds a
			// to the feature role of c.
			Externalizable.fromExternal(args[2])
				.add(args[1], Externalizable.fromExternal(args[3]));
			answer = "OK";
		} catch (Exception e) {
			// Controller.add fails this way on a role that names no association field.
			answer = "ERROR unknown relation " + args[1];
		}
	}
}
