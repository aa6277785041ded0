package umlaut.ui.editors;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComboBox;

/**
 * Listens to the action kind combo box of an action panel and puts the detail widget of the
 * chosen kind in its action box. The indexes follow the order of the kinds in that combo box.
 */
class ActionSequenceEditorClosure implements ActionListener {
    private ActionSequenceEditor.ActionPanel panel;

    ActionSequenceEditorClosure(ActionSequenceEditor.ActionPanel panel) {
        this.panel = panel;
    }

    public void actionPerformed(ActionEvent e) {
        Component widget;
        // Index 0, and -1 when nothing is selected, both fall to the uninterpreted widget.
        switch (((JComboBox) e.getSource()).getSelectedIndex()) {
            case 1: widget = panel.CallActionSelection(); break;
            case 2: widget = panel.ReturnActionSelection(); break;
            case 3: widget = panel.CreateActionSelection(); break;
            case 4: widget = panel.DestroyActionSelection(); break;
            default: widget = panel.UninterpretedActionSelection(); break;
        }
        // ActionPanel.doChanges reads the widget as the first child of the action box.
        panel.actionBox.removeAll();
        panel.actionBox.add(widget);
        // Adding to a displayed container does not lay it out again, so revalidate and repaint are
        // both needed.
        panel.actionBox.revalidate();
        panel.actionBox.repaint();
    }
}
