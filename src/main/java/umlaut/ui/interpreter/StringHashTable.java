/*
 * Maps String keys to int values stored as boxed Integer, with every access synchronized; get
 * unboxes without checking, so callers test has first.
 */
package umlaut.ui.interpreter;

import java.util.Hashtable;

/**
 * Hashtable with String as key and Integer as value.
 */
public class StringHashTable
{
	public synchronized boolean has (String key)
	{
		return hashtable.containsKey(key);
	}

	public synchronized int get (String key)
	{
		return ((Integer)(hashtable.get(key))).intValue();
	}

	public synchronized void put (String key, int value)
	{
		hashtable.put(key,new Integer(value));
	}

	private Hashtable hashtable;
	{
		hashtable = new Hashtable();
	}
}
