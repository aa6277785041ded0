package umlaut.ui.interpreter;

/**
 * GETOBJECTS command: the answer is the external ids of the objects linked by a role, separated
 * by spaces. It takes the same arguments as GET.
 * command = "GETOBJECTS" ' ' external_id ' ' relationship_name
 */
public class GetObjectsCommand extends GetCommand {

	public void execute (String[] args){
		try {
			// validArguments comes from GET, so args[1] already names an object and only the role
			// lookup can fail.
			answer = Externalizable.fromExternal(args[1]).getObjects(args[2]);
		} catch (Exception e) {
			// An unknown role, or a to-one role that is not set.
			answer = "ERROR no objects for " + args[2];
		}
	}
}
