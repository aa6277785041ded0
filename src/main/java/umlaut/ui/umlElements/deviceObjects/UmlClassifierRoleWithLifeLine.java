package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;

import umlaut.ui.base.userObjects.StrokeBuilder;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.NewDiagram;

/**
 * A classifier role in a sequence diagram: a box with the name "/role: Base" above a dashed
 * lifeline. A creation message moves the box down to the message's height; a destruction
 * message ends the lifeline with a cross.
 */
public class UmlClassifierRoleWithLifeLine extends UmlElement {

    public UmlClassifierRoleWithLifeLine(NewDiagram d, ViewElementController view) {
	super(d, view);
	// The box and the line are painted by hand, and the free area must not hide the messages.
	setLayout(null);
	setOpaque(false);
	name = new UName(getModel());
	add(name);
    }

    public boolean isNewInterface() {
	return true;
    }

    /**
     * the point where the lifeline starts, below the box, in diagram coordinates.
     */
    public Point getLifeLineLocation() {
	// Example: element at (100, 50), 80 wide, box at top 0 and 30 high, gives (140, 80).
	return new Point(getX() + getWidth() / 2, getY() + boxTop() + boxHeight());
    }

    /**
     * the place for a new message on this lifeline: just below the lowest message attached,
     * or below the box if there is none.
     */
    public Point getSuggestedMessageLocation() {
	return new Point(getX() + getWidth() / 2, messagesBottom() + GAP);
    }

    public void setCreateMessage(UmlMessage message) {
	// The message must not be null. An earlier creation message is unhooked first, so the follower
	// is registered on one message only.
	if (createMessage != message) {
	    deleteCreateMessage(createMessage);
	    createMessage = message;
	    // Moving or resizing the message lays the box out again.
	    message.addComponentListener(follower);
	    relayout();
	}
    }

    /**
     * Only the current creation message is cleared; any other argument is ignored.
     */
    public void deleteCreateMessage(UmlMessage message) {
	if (message != null && createMessage == message) {
	    createMessage.removeComponentListener(follower);
	    createMessage = null;
	    relayout();
	}
    }

    public void setDestroyMessage(UmlMessage message) {
	// The message must not be null; any earlier destruction message is unhooked first.
	if (destroyMessage != message) {
	    deleteDestroyMessage(destroyMessage);
	    destroyMessage = message;
	    message.addComponentListener(follower);
	    relayout();
	}
    }

    public void deleteDestroyMessage(UmlMessage message) {
	if (message != null && destroyMessage == message) {
	    destroyMessage.removeComponentListener(follower);
	    destroyMessage = null;
	    relayout();
	}
    }

    /**
     * wide enough for the name, and long enough to reach below the lowest attached message.
     */
    public Dimension getPreferredSize() {
	// Box plus a 200 pixel lifeline, or more if a message lies lower. The message bottom is in
	// diagram coordinates, hence minus getY().
	return new Dimension(getMinimumSize().width,
			     Math.max(boxTop() + boxHeight() + LIFELINE, messagesBottom() + GAP - getY()));
    }

    /**
     * the box alone.
     */
    public Dimension getMinimumSize() {
	// At least 60 wide; a name 100 wide gives 110.
	return new Dimension(Math.max(MIN_WIDTH, name.getPreferredSize().width + 2 * PAD),
			     boxTop() + boxHeight());
    }

    /**
     * Only the box and a narrow strip along the lifeline are hit, so that messages ending at
     * the lifeline stay easy to pick. The canvas may already ask while the constructor has not
     * made the name yet; nothing is hit then.
     */
    public boolean contains(int x, int y) {
	if (name == null) return false;
	int top = boxTop();
	// Box rows are hit across the whole width.
	if (y >= top && y < top + boxHeight()) {
	    return x >= 0 && x < getWidth();
	}
	// The strip is 4 pixels either side of the centre and reaches CROSS past the line's end, so
	// the cross is hit too.
	return y > top && y <= lineEnd() + CROSS && Math.abs(x - getWidth() / 2) <= PICK;
    }

    public void doLayout() {
	// The name fills the box and moves down with it when a creation message shifts the box.
	name.setBounds(0, boxTop(), getWidth(), boxHeight());
    }

    protected void paintComponent(Graphics g) {
	// A copy of the Graphics, so the dashed stroke never leaks to the caller; it is disposed at
	// the end.
	Graphics2D g2 = (Graphics2D)g.create();
	int top = boxTop();
	int height = boxHeight();
	int x = getWidth() / 2;
	int end = lineEnd();
	g2.setColor(Color.white);
	// The fill comes before the outline so the outline stays visible; the minus one keeps the
	// right and bottom edges inside.
	g2.fillRect(0, top, getWidth() - 1, height - 1);
	g2.setColor(color);
	g2.drawRect(0, top, getWidth() - 1, height - 1);
	if (destroyMessage != null) {
	    // A cross 16 pixels wide, centred on the end of the lifeline.
	    g2.drawLine(x - CROSS, end - CROSS, x + CROSS, end + CROSS);
	    g2.drawLine(x - CROSS, end + CROSS, x + CROSS, end - CROSS);
	}
	// The stroke changes only after the box and cross, so only the lifeline is dashed.
	g2.setStroke(StrokeBuilder.dashed);
	g2.drawLine(x, top + height, x, end);
	g2.dispose();
    }

    public void setState(int newVal) {
	// A state of 1 means selected, and any other value deselects.
	setSelected(newVal == 1);
    }

    public void setSelected(boolean selected) {
	color = selected ? Color.red : Color.black;
	name.setSelected(selected);
	repaint();
    }

    /**
     * the bottom of the lowest attached message in diagram coordinates, or of the box if there
     * is none. The attached messages are the UmlMessages among the component listeners.
     */
    private int messagesBottom() {
	int bottom = getY() + boxTop() + boxHeight();
	// Messages that registered as listeners on this element count as attached.
	ComponentListener[] listeners = getComponentListeners();
	for (int i = 0; i < listeners.length; i++) {
	    if (listeners[i] instanceof UmlMessage) {
		UmlMessage message = (UmlMessage)listeners[i];
		bottom = Math.max(bottom, message.getY() + message.getHeight());
	    }
	}
	return bottom;
    }

    private void relayout() {
	revalidate();
	repaint();
    }

    /**
     * 0 without a creation message; otherwise the box is centred on the message's arrow.
     */
    private int boxTop() {
	if (createMessage == null) return 0;
	// Arrow at diagram y 300, element at y 100, box 30 high: top 185. Clamped at 0 so a message
	// above the element cannot lift the box out.
	return Math.max(0, arrowY(createMessage) - getY() - boxHeight() / 2);
    }

    private int boxHeight() {
	// The name's height plus 5 pixels above and below.
	return name.getPreferredSize().height + 2 * PAD;
    }

    /**
     * the bottom of the lifeline, relative to this element: the destruction message's arrow,
     * or the bottom edge.
     */
    private int lineEnd() {
	if (destroyMessage == null) return getHeight();
	return arrowY(destroyMessage) - getY();
    }

    /**
     * A message's arrow runs along its bottom, through the middle of its 7 pixel high head.
     */
    private static int arrowY(UmlMessage message) {
	// A message at y 200 and 20 high has its arrow at 216.
	return message.getY() + message.getHeight() - 4;
    }

    private static final int PAD = 5;
    private static final int GAP = 10;
    private static final int MIN_WIDTH = 60;
    private static final int LIFELINE = 200;
    private static final int CROSS = 8;
    private static final int PICK = 4;

    private UName name;
    private Color color = Color.black;
    private UmlMessage createMessage;
    private UmlMessage destroyMessage;

    /**
     * Lays the box out again when the creation or destruction message moves or changes size.
     */
    private ComponentListener follower = new ComponentAdapter() {
	public void componentMoved(ComponentEvent e) {
	    relayout();
	}

	public void componentResized(ComponentEvent e) {
	    relayout();
	}
    };
}
