package umlaut.ui.repository;

import umlaut.ui.console.Console;
import umlaut.ui.interpreter.ClassList;

/**
 * Builder used to retrieve Umlaut Controller classes from type ids.
 */
public final class ClassBuilder
implements ClassList
{
	/**
	 * Resolves umlaut.ui.controllers.<Name>Controller by reflection. Returns null when that class
	 * cannot be loaded.
	 */
	public static Class getClass (int type)
	{
		Class result = null;

		try {
			String name;
			// the model element type maps to the base Controller class
			if(type == MODEL_ELEMENT) name = new String();
			else 		   name = umlNames[type];

			result = Class.forName
				("umlaut.ui.controllers." + name + "Controller");

		} catch (ClassNotFoundException e) {
			Console.error("Tried to retrieve an unknown class in ClassBuilder (type = "
				 + umlNames[type] + ")");
		}
		return result;
	}
}
