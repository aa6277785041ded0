package umlaut.ui.editors;

import umlaut.ui.controllers.Controller;
import umlaut.ui.desktop.Desktop;

/**
 * Window listing the constraints of an element. Constraints are created and deleted here, and
 * edited in their own editor. It closes when the element is destroyed.
 */
public class ConstraintsListEditor extends Editor {
    public ConstraintsListEditor(Controller c) {
        super(c);
        setTitle("Constraints of " + c.getName());
        // Only the element's constraint association is listed. Adding and deleting go through
        // ListEditor.
        getContentPane().add(new ListEditor(c.constraint));
        // Packing after the list is added sizes the window to it.
        pack();
        Desktop.add(this);
    }
}
