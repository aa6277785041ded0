package umlaut.ui.interpreter;

/**
 * REMOVE command: unlinks two elements. It takes the same arguments as ADD.
 * command = "REMOVE" ' ' relationship_name ' ' external_id ' ' external_id
 */
public class RemoveCommand extends AddCommand {

	public void execute (String[] args){
		try {
			Externalizable.fromExternal(args[2])
				.remove(args[1], Externalizable.fromExternal(args[3]));
			answer = "OK";
		} catch (Exception e) {
			// Any failure, in either lookup or in the unlinking, is reported as an unknown
			// relation.
			answer = "ERROR unknown relation " + args[1];
		}
	}
}
