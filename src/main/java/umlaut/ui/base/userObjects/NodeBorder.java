/*
 * Outlines a box drawn in perspective: resize rebuilds one GeneralPath from a front rectangle and
 * two slanted faces, and draw or fill render that path.
 */
package umlaut.ui.base.userObjects;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

public class NodeBorder implements Border
{
	public void draw( Graphics2D g )
	{
		g.draw( path );
	}

	public void fill( Graphics2D g )
	{
		g.fill( path );
	}

	private GeneralPath path = new GeneralPath();

	public void resize( int x, int y, int w, int h )
	{
		// For w=100 and h=50, the front spans x to x+90 and y+10 to y+50, the top face slopes 10
		// up and right above it, and the side face fills x+90 to x+100; the depth of 10 is fixed.
		path.reset();
		path.append( new java.awt.Rectangle( x, y + 10, w - 10, h - 10 ), false );
		path.append( new java.awt.Polygon(
			new int[]{ x, x + 10, x + w, x + w - 10 },
			new int[]{ y + 10, y, y, y + 10 }, 4 ), false );
		path.append( new java.awt.Polygon(
			new int[]{ x + w, x + w, x + w - 10, x + w - 10 },
			new int[]{ y, y + h - 10, y + h, y + 10 }, 4 ), false );
	}
}
// NodeBorder
