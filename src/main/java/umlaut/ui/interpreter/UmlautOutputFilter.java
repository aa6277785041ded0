package umlaut.ui.interpreter;

import java.util.StringTokenizer;

import umlaut.ui.console.Console;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.FeatureController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.controllers.ParameterController;

/**
 * Sends messages to the Umlaut interpreter.
 */
public class UmlautOutputFilter
{
	/**
	 * Takes effect only if called before setUmlautAsLibrary(true), which reads the name when
	 * loading.
	 */
	public static void setUmlautLibrary (String name) {
		libraryName = name;
		defaultName = false;
	}
	private static boolean defaultName = true;
	private static String  libraryName;

	public static void setFilter	(boolean b) {isFiltered = b;}
	private static boolean isFiltered = false;

	/**
	 * Loads the native library and starts the Eiffel runtime. This must happen before println,
	 * whose native call needs both.
	 */
	public static void setUmlautAsLibrary (boolean b)
	{
		isUmlautAsLibrary = b;
		if (isUmlautAsLibrary) {
			if (defaultName) System.loadLibrary("Umlaut");
			else			 System.load(libraryName);

			initializeEiffelRuntime(null);
		}
	}
	private static boolean isUmlautAsLibrary = false;

	public static void println (String msg){

		String externalAnswer = null;
		String[] msgs;

		// With filtering on, one message may become zero, one or two messages. An empty result
		// sends nothing and leaves lastAnswer unchanged.
		if (isFiltered) msgs = filter(msg);
		else            msgs = new String[] {msg};

		if (msgs.length > 0) {
			for(int i=0;i<msgs.length;i++){

				msg = msgs[i];
				externalAnswer = sendMsgToUmlaut(msg);

				// Every answer is logged, but only the last one is kept in lastAnswer.
				if(externalAnswer.startsWith("ERROR"))
					Console.critical(externalAnswer
						+", when Umlaut tried to interpret " + msg);
				else Console.info(externalAnswer);
			}

			// Trimming out the answers header.
			int offset = 0;

			// Strips a leading bracketed header. For example, "[12] OK" gives offset 2+2 = 4 and
			// lastAnswer " OK", keeping the space.
			if(externalAnswer.startsWith("[",offset))
				offset += externalAnswer
					.substring(offset + 1, externalAnswer.indexOf(']',offset + 1))
					.length() + 2;

			lastAnswer = externalAnswer.substring(offset);
		}
	}
	public static String lastAnswer;

	private static native String sendMsgToUmlaut (String msg);
	private static native void initializeEiffelRuntime( String[] args );

	/**
	 * Filter for outputs : some of them cause problems to the Java - Eiffel
	 * JNI, they must be transformed into correct and equivalent (as long as
	 * it is possible) ones.
	 */
	private static String[] filter (String msg)
	{
		StringTokenizer st;
		String command,ext_s1,ext_s2;
		String[] result;

		st = new StringTokenizer(msg);
		// The first token is the command word. A message with too few tokens makes nextToken throw
		// NoSuchElementException.
		command = st.nextToken();

		// Keep the instruction like that...
		if(		command.equals("GET") ||
				command.equals("SET") ) {

			// ... testing the existence of this object.
			Externalizable.fromExternal(st.nextToken());
			result = new String[] {msg};

		} else if (command.equals("NEW")){
			st.nextToken(); // class name
			String external_id = st.nextToken();

			Externalizable.fromExternal(external_id);
			result = new String[] {msg};

		} else if (	command.equals("ADD") ||
					command.equals("REMOVE")) {

			String feature = st.nextToken();
			ext_s1 = st.nextToken(); // direct order
			ext_s2 = st.nextToken();

			Controller c1 = Externalizable.fromExternal(ext_s1);
			Controller c2 = Externalizable.fromExternal(ext_s2);

			// owned_element is rewritten as two links through the element ownership of ext_s2. For
			// features, parameters and association ends nothing is sent.
			if( feature.equals("owned_element")){

				// Split it into two instructions through the element ownership.
				if( c2 instanceof FeatureController ||
					c2 instanceof ParameterController ||
					c2 instanceof AssociationEndController ) result = new String[0];
				else {
		            // get the element ownership of the owned element
		            String ownership = c2.getElementOwnership().getExternalId();

	                // The ownership-to-element link goes first, then owner-to-ownership.
	                result = new String[] {
						command + " owned_element " + ownership + " " + ext_s2,
		    		    command + " owned_element " + ext_s1 + " " + ownership };
				}
			} else if(feature.equals("namespace")){
				// Split it into two instructions through the element ownership.

				if( c1 instanceof FeatureController ||
					c1 instanceof ParameterController ||
					c1 instanceof AssociationEndController ) result = new String[0];
				else {
	    	        // get the element ownership of the owned element
					String ownership =
						((NamespaceController)c2)
							.getElementOwnership(c1).getExternalId();

					// The ownership comes from namespace ext_s2 for element ext_s1. The cast
					// requires ext_s2 to be a NamespaceController.
					result = new String[] {
                        command + " namespace " + ext_s1 + " " + ownership,
            	        command + " namespace " + ownership + " " + ext_s2
						};
				}
			} else if( feature.equals("feature")||
               feature.equals("argument")) {
				// For example, "ADD feature a b" becomes "ADD uml_feature a b".
				result = new String[] { command+" uml_"+feature+
					" "+ext_s1+" "+ext_s2 };
			} else result = new String[] {msg};
		} else result = new String[] {msg};
		return result;
	}
}
