package umlaut.ui.umlElements.userObjects;

import java.awt.Dimension;
import java.awt.Font;
import java.util.Observable;

import umlaut.ui.base.userObjects.StringObject;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DestroyEvent;
import umlaut.ui.controllers.GeneralizableController;
import umlaut.ui.controllers.InstanceController;
import umlaut.ui.controllers.ViewElementController;

/**
 * The name of a figure's model element, centred in bold; underlined for an instance, in italic
 * for an abstract element.
 */
public class NameCompartment extends StringObject {
	public NameCompartment() {
		super("");
		// The name is centred with a 3 pixel margin.
		centred = true;
		margin = 3;
	}
	/**
	 * Only ever switches italic on; the figures reset it before each update.
	 */
	public void update(Observable o,Object arg) {
		if (arg instanceof DestroyEvent) return;
		if (o instanceof ViewElementController) {
			Controller model = ((ViewElementController)o).getModel();
			setLabel(model.getName());
			// Recomputed on every update, unlike italic.
			underlined = model instanceof InstanceController;
			if (model instanceof GeneralizableController && ((GeneralizableController)model).isAbstract())
				nameInItalic = true;
			// Derived from the current font, so family and size stay the same. An abstract class
			// is bold italic; an instance is plain and underlined.
			font = font.deriveFont((underlined ? Font.PLAIN : Font.BOLD) | (nameInItalic ? Font.ITALIC : 0));
		}
	}
	public void setNameInItalic(boolean nameInItalic) {
		this.nameInItalic = nameInItalic;
	}
	private boolean nameInItalic;
}
