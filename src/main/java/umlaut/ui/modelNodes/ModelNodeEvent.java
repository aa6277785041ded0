package umlaut.ui.modelNodes;

import java.util.EventObject;

/**
 * Event for a ModelNodeListener.
 */
public class ModelNodeEvent extends EventObject { 

    protected int[] attributes;  // ids of the concerned relationship(s)

	public ModelNodeEvent (Object source, int[] attributes)
	{
		super(source);
		// The array is kept as given, and getAttributes returns that same array.
		this.attributes = attributes;
    }
	
	public int[] getAttributes(){ return attributes; }

}
