package umlaut.ui.editors;

import umlaut.ui.controllers.Controller;
import umlaut.ui.desktop.Desktop;

/**
 * Window listing the template parameters of an element, where they are created, deleted and
 * opened for editing. It closes when the element is destroyed.
 */
public class TemplateParametersListEditor extends Editor {
    public TemplateParametersListEditor(Controller c) {
        super(c);
        setTitle("Template parameters of " + c.getName());
        getContentPane().add(new ListEditor(c.templateParameter));
        pack();
        // The window goes on the desktop only after pack has given it its size.
        Desktop.add(this);
    }
}
