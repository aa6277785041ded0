/*
 * Draws a comment as a white sheet with a folded top right corner and lists its body, one text
 * line per entry. The constructor installs a border whose two paths are rebuilt on each resize.
 * update refills the string list from the comment's body whenever a view element controller
 * notifies it, and ignores destroy events.
 */
package umlaut.ui.umlElements.userObjects;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.GeneralPath;
import java.util.Observable;

import umlaut.ui.base.userObjects.Border;
import umlaut.ui.base.userObjects.StringList;
import umlaut.ui.base.userObjects.VBox;
import umlaut.ui.controllers.CommentController;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.ViewElementController;

/**
 * White sheet with a folded top right corner, showing the comment's body line by line.
 */
public class Note extends VBox {
	public Note() {
		super(true,0);
		setPadding(FOLD,5);
		setBackground(Color.white);
		setBorder(new Border() {
			private GeneralPath sheet = new GeneralPath();
			private GeneralPath fold = new GeneralPath();
			public void draw(Graphics2D g) {
				g.draw(sheet);
				g.draw(fold);
			}
			public void fill(Graphics2D g) {
				g.fill(sheet);
			}
			public void resize(int x, int y, int w, int h) {
				sheet.reset();
				sheet.moveTo(x, y);
				// Cuts the corner off the outline. With x=0, y=0, w=100, h=50 the sheet runs
				// (0,0), (90,0), (100,10), (100,50), (0,50), and the fold below draws (90,0),
				// (90,10), (100,10).
				sheet.lineTo(x + w - FOLD, y);
				sheet.lineTo(x + w, y + FOLD);
				sheet.lineTo(x + w, y + h);
				sheet.lineTo(x, y + h);
				sheet.closePath();
				fold.reset();
				fold.moveTo(x + w - FOLD, y);
				fold.lineTo(x + w - FOLD, y + FOLD);
				fold.lineTo(x + w, y + FOLD);
			}
		});
		addElement(lines);
	}
	public void update(Observable o,Object arg) {
		if (arg instanceof DestroyEvent) return;
		if (o instanceof ViewElementController) {
			// The model behind the controller must be a CommentController; any other model makes
			// this cast throw.
			CommentController controller = (CommentController)((ViewElementController)o).getModel();
			lines.removeAllElements();
			// Limit -1 keeps trailing empty strings, so a body "a\n" gives two lines: "a" and an
			// empty one.
			String[] body = controller.getBody().split("\n", -1);
			for (int i = 0; i < body.length; i++)
				lines.addElement(body[i],false);
		}
	}
	// size of the folded corner
	private static final int FOLD = 10;
	private StringList lines = new StringList(true,0);
}
