/*
 * Keeps one GeneralPath made of a large rectangle and two small tabs that straddle its left edge.
 * resize rebuilds the path and draw or fill render it, so resize must run first because the path
 * starts empty.
 */
package umlaut.ui.base.userObjects;

import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;

public class ComponentBorder implements Border
{
	private GeneralPath path = new GeneralPath();

	private java.awt.Rectangle
		bigRect = new java.awt.Rectangle(),
		smallRect1 = new java.awt.Rectangle(),
		smallRect2 = new java.awt.Rectangle();


	public void draw( Graphics2D g )
	{
		g.draw( path );
	}

	public void fill( Graphics2D g )
	{
		g.fill( path );
	}

	public void resize( int x, int y, int w, int h )
	{
		// The tabs sit around the vertical middle. With y=0 and h=100, hm is 50, so the tabs span
		// 30 to 45 and 55 to 70, and each one overlaps the big rectangle, which starts at x+15.
		int hm = h / 2;
		path.reset();
		bigRect.setBounds( x + 15, y,           w - 15, h        );
		smallRect1.setBounds( x, y + hm - 20, 30, 15 );
		smallRect2.setBounds( x, y + hm + 5,  30, 15 );

		path.append( bigRect, false );
		path.append( smallRect1, false );
		path.append( smallRect2, false );
	}
}
// ComponentBorder
