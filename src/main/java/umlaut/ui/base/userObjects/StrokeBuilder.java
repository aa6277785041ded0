package umlaut.ui.base.userObjects;

import java.awt.BasicStroke;
import java.awt.Stroke;

/**
 * The line strokes of the diagrams.
 */
public class StrokeBuilder {

	/**
	 * BasicStroke is immutable, so all figures may share these instances.
	 */
	public static final Stroke solid = new BasicStroke(1);

	// 6 pixels drawn, 4 left out
	public static final Stroke dashed = new BasicStroke(1, BasicStroke.CAP_BUTT,
		BasicStroke.JOIN_MITER, 10, new float[] {6, 4}, 0);

} // class StrokeBuilder
