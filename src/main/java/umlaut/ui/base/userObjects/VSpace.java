/*
 * A vertical spacer that paints nothing, reports zero width, asks for unbounded height and takes
 * whatever size it is allocated.
 */
package umlaut.ui.base.userObjects;

import java.awt.Dimension;

public class VSpace extends Rectangle
{
	public VSpace()
	{
		super( 200, 100 );
	}

	public void draw()
	{
	}

	public Dimension getMinimumSize()
	{
		return new Dimension( 0, 0 );
	}

	public Dimension getPreferredSize()
	{
		return new Dimension( 0, Integer.MAX_VALUE );
	}

	public Dimension getMaximumSize()
	{
		return new Dimension( 0, Integer.MAX_VALUE );
	}

	public void reSize()
	{
		setSize( getAllocatedSize().width, getAllocatedSize().height );
	}
}
// VSpace
