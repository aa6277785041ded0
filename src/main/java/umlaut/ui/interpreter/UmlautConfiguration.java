package umlaut.ui.interpreter;

/**
 * Asks the core which optional commands it serves.
 */
public class UmlautConfiguration
{
	/**
	 * Sends "IS_AVAILABLE" with the keys; the command is available when the second token of the
	 * answer is "true".
	 */
	public static boolean isAvailableCommand (String[] key)
	{
		StringBuffer request = new StringBuffer("IS_AVAILABLE");
		for (int i = 0; i < key.length; i++)
			request.append(" " + key[i]);
		UmlautOutputFilter.println(request.toString());
		String[] data = InterpreterUtility.tokenizeString(UmlautOutputFilter.lastAnswer);
		// The first token is the status word; an answer that is null or has fewer than two tokens
		// means not available.
		return data.length > 1 && data[1].equals("true");
	}
}
