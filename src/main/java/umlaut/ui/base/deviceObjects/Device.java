package umlaut.ui.base.deviceObjects;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;

import javax.swing.JInternalFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;

import umlaut.ui.diagrams.stateMachine.StateMachine;

/**
 * The window of a diagram: an internal frame showing a DeviceCanvas in a scroll pane. Closing
 * it only hides it, so it can be shown again.
 */
public abstract class Device extends JInternalFrame {

	public Device() {
		super("", true, true, true, true);
		// Hidden, not disposed, so the frame and its canvas can be shown again.
		setDefaultCloseOperation(HIDE_ON_CLOSE);
		canvas.setFocusable(true);
		// The canvas fills a holder whose preferred size also covers the scroll zone.
		area.setBackground(Color.white);
		area.add(canvas, BorderLayout.CENTER);
		JScrollPane scrollPane = new JScrollPane(area);
		// Initial viewport size only; the scrolled size comes from area's getPreferredSize.
		scrollPane.setPreferredSize(new Dimension(800, 600));
		getContentPane().add(scrollPane, BorderLayout.CENTER);
	} // Device

	public DeviceCanvas getCanvas() {
		return canvas;
	} // getCanvas

	/**
	 * null (a view not built yet) is ignored.
	 */
	public void addElement(DeviceObject obj) {
		if (obj != null) {
			canvas.addElement(obj);
		} // if
	} // addElement

	public void removeElement(DeviceObject obj) {
		canvas.removeElement(obj);
		// obj must not be null here, unlike in addElement. Views reporting isNewInterface are also
		// taken out as Swing children of the canvas.
		if (obj.isNewInterface()) {
			canvas.remove(obj);
		} // if
		canvas.repaint();
	} // removeElement

	/**
	 * Also takes away the Swing children, so views deleted meanwhile do not stay on screen.
	 */
	public void removeAllElements() {
		canvas.removeAllElements();
		canvas.removeAll();
		canvas.repaint();
	} // removeAllElements

	/**
	 * x and y are canvas (mouse) coordinates.
	 */
	public DeviceObject getDeviceObjectAt(int x, int y) {
		return canvas.getDeviceObjectAt(x, y);
	} // getDeviceObjectAt

	/**
	 * Grows the scrollable area so that it includes r, given in diagram units.
	 */
	public void resizeScrollZone(Rectangle r) {
		// The zone only ever grows; nothing shrinks it when elements move away.
		scrollZone = scrollZone.union(r);
		areaChanged();
	} // resizeScrollZone

	/**
	 * Multiplies the zoom factor by factor.
	 */
	public void setRelativeZoomFactor(double factor) {
		canvas.setRelativeZoomFactor(factor);
		areaChanged();
	} // setRelativeZoomFactor

	public void resetZoom() {
		canvas.setZoomFactor(1);
		areaChanged();
	} // resetZoom

	private void areaChanged() {
		// Makes the scroll pane ask area for its preferred size again, which depends on the zoom
		// and the scroll zone.
		area.revalidate();
		canvas.repaint();
	} // areaChanged

	public abstract StateMachine getStateMachine();

	/**
	 * Declared below the constructor, but initialised before its body runs, which uses these
	 * fields.
	 */
	private DeviceCanvas canvas = new DeviceCanvas();
	private Rectangle scrollZone = new Rectangle();

	private JPanel area = new JPanel(new BorderLayout()) {
		public Dimension getPreferredSize() {
			// The zone's far corner is scaled by the zoom and rounded up, e.g. a zone reaching 401
			// at zoom 1.5 needs 602 pixels.
			Dimension size = canvas.getPreferredSize();
			double zoom = canvas.getZoomFactor();
			return new Dimension(
				Math.max(size.width, (int)Math.ceil((scrollZone.x + scrollZone.width) * zoom)),
				Math.max(size.height, (int)Math.ceil((scrollZone.y + scrollZone.height) * zoom)));
		} // getPreferredSize
	};

} // class Device
