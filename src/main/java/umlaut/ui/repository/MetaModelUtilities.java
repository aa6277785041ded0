package umlaut.ui.repository;

import java.lang.reflect.Modifier;
import java.util.Hashtable;

import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.FeatureController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.controllers.ParameterController;
import umlaut.ui.interpreter.ClassList;

/**
 * Some interesting functions about the class hierachy of the MetaModel.
 *
 * For example :
 * isInstance(int type, Controller c)
 * conformsTo(int superType, int subType).
 *
 */
public final class MetaModelUtilities
implements ClassList
{
	
	/** 
	 * Return the class id of the given UML class name, or -1 if unknown.
	 */
	public static int getClassId(String className)
	{
		Integer classId;

		// Built lazily from ClassList.umlNames, where the position in the array is the class id.
		if( idTable == null ){
			idTable = new Hashtable();
			for (int i = 0; i <= LAST_ELEMENT ; i++)
				idTable.put(ClassList.umlNames[i],new Integer(i));
		}

		classId = (Integer) idTable.get(className);

		return (classId != null ? classId.intValue() : -1);
	}
	private static Hashtable idTable;
	
	/**
	 * Assuming that all handled ModelElementController have implemented
	 * a getNamespace() function.
	 */
	public static NamespaceController getSurroundingNamespace (Controller c)
	{
		// Features and parameters reach their namespace through their owner or their behavioral
		// feature. Other controllers answer directly.
		if(c instanceof FeatureController)
			return ((FeatureController)c).getOwner().getNamespace();
		else
		if(c instanceof ParameterController){
			return getSurroundingNamespace
				(((ParameterController)c).getBehavioralFeature());
		} else return c.getNamespace();
	}

	public static int[] getSupertypes(int classId)
	{
		return ModelElementSupertypes.supertypes[classId];
	}
	
	/**
	 * Returns the transitive supertypes, excluding classId itself, in ascending id order. There is
	 * one flag per class id 0..94.
	 */
	public static int[] getAllSupertypes(int classId)
	{
		boolean[] flags = new boolean[95]; 
		int found = 0;

		markAllSupertypes(flags, classId);
		
		for(int i = 0; i < flags.length; i++)
			if(flags[i]) found++;

		int[] result = new int[found];

		found = 0;
		
		for(int i = 0; i < flags.length; i++)
			if(flags[i]) result[found++] = i;

		return result;
	}

	private static void markAllSupertypes(boolean[] typeTable, int classId)
	{
		int[] temp = getSupertypes(classId);

		for(int i=0;i<temp.length;i++)
			if(typeTable[temp[i]] == false){
				typeTable[temp[i]] = true;
				markAllSupertypes(typeTable, temp[i]);
			}
	}
	
	/**
	 * Is a Controller an instance of a given class_id? 
	 */
	public static boolean isInstance
		(int classId, Controller c)
	{
		return conformsTo(classId,c.getClassId());
	}

	/**
	 * Is a class_id a supertype of another class_id ?
	 *
	 * Reflexive.
	 */
	public static boolean conformsTo
		(int superClass, int subClass)
	{
		int[] allSuperTypes;

		// Reflexive: equal ids conform without consulting the supertype table.
		if(superClass == subClass) {
			return true;
		} else {
			allSuperTypes = getAllSupertypes
				(subClass);

			for (int i = 0;i < allSuperTypes.length;i++)
				if(allSuperTypes[i] == superClass) {
					return true;
				}
		}
		return false;
	}

	/**
	 * Get direct subclass relationship
	 */
	public static int[] getSubtypes(int classId){
		// Direct subtypes are the ids whose supertype list contains classId. They are collected in
		// ascending id order.
		int[] buf; int i; int found; int index;
		int nextFree;
		
		// create a buffer :
		buf = new int[50];
		// fillin with all subtypes
		nextFree = 0;
		for(i=0; i <= LAST_ELEMENT; i++){
			// for each class
			found = 0;
			index = 0;
			// look for a link if any
			while(index < getSupertypes(i).length){
				if(getSupertypes(i)[index] == classId) found = 1;
				index++;
			}
			if(found != 0) buf[nextFree++] = i;
		}
		int[] result = new int[nextFree];
		for(i=0; i < nextFree; i++){
			result[i] = buf[i];
		}
		return result;
	}

	/**
	 * Get all subclass relationship
	 */
	public static int[] getAllSubtypes
	(int classId)
	{
		// Uses the same mark-then-collect scheme as getAllSupertypes, but walks down the
		// hierarchy.
		boolean[] flags = new boolean[95]; 
		int found = 0;

		markAllSubtypes(flags, classId);
		
		for(int i = 0; i < flags.length; i++)
			if(flags[i]) found++;

		int[] result = new int[found];

		found = 0;
		
		for(int i = 0; i < flags.length; i++)
			if(flags[i]) result[found++] = i;

		return result;
	}

	/**
	 * Get all subclass relationship with concrete classes
	 */
	public static int[] getAllConcreteSubtypes
	(int classId) {
		
		int[] sublist = MetaModelUtilities.getAllSubtypes(classId);
		int[] concretlist = new int[sublist.length];
		
		int nextTmp = 0;
		for (int j = 0; j < sublist.length; j++){
			// Leaves out subtypes whose controller class cannot be loaded or is abstract.
			Class testclass = ClassBuilder.getClass(sublist[j]);
			
			if (testclass != null) {
				if (! Modifier.isAbstract(testclass.getModifiers())) {
					concretlist[nextTmp++] = sublist[j];
				}
			}
		}
		int[] result = new int[nextTmp];
		for (int i = 0; i < nextTmp; i++)
			result[i] = concretlist[i];
		
		return result;
	}

	private static void markAllSubtypes(boolean[] typeTable, int classId)
	{
		int[] temp = getSubtypes(classId);

		for(int i = 0; i < temp.length; i++)
			if(typeTable[temp[i]] == false) {
				typeTable[temp[i]] = true;
				markAllSubtypes(typeTable, temp[i]);
			}
	}

}
