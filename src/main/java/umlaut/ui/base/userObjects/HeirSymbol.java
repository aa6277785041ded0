package umlaut.ui.base.userObjects;

import java.awt.geom.GeneralPath;

/**
 * Closed triangle of a generalization, at the parent's end; filled with the background (white
 * for hollow).
 */
public class HeirSymbol extends ArrowSymbol {

	public HeirSymbol() {
	} // HeirSymbol

	protected GeneralPath getOutline() {
		GeneralPath outline = new GeneralPath();
		// Tip at 0,0 and a 16 pixel base 14 back; closed so the background fills it.
		outline.moveTo(0, 0);
		outline.lineTo(14, -8);
		outline.lineTo(14, 8);
		outline.closePath();
		return outline;
	} // getOutline

} // class HeirSymbol
