package umlaut.ui.base.userObjects;

import java.awt.geom.GeneralPath;

/**
 * Diamond at the whole's end of an aggregation; filled with the background: white for an
 * aggregation, black for a composition.
 */
public class HollowSymbol extends ArrowSymbol {

	public HollowSymbol() {
	} // HollowSymbol

	protected GeneralPath getOutline() {
		GeneralPath outline = new GeneralPath();
		// Tip at 0,0, far corner 18 back, 10 wide at 9; closed so the background fills it.
		outline.moveTo(0, 0);
		outline.lineTo(9, -5);
		outline.lineTo(18, 0);
		outline.lineTo(9, 5);
		outline.closePath();
		return outline;
	} // getOutline

} // class HollowSymbol
