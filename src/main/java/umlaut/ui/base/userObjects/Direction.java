package umlaut.ui.base.userObjects;

import java.awt.Point;

/**
 * A line-end symbol whose tip sits at its coordinates and whose body points towards another
 * point, given in the same coordinate system as the coordinates.
 */
public interface Direction {

	/**
	 * ArrowSymbol reads its coordinates here, so set them before calling.
	 */
	public void setDirection(Point other);

} // interface Direction
