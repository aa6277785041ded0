/*
 * Frames every editor: the edited element's name editor at the top, a centre pane that subclasses
 * fill through getInternalPane, and OK, Apply and Cancel buttons at the bottom. Apply runs
 * doChanges, OK runs it and then closes the frame, and Cancel closes without writing anything.
 * Subclasses override doChanges to write their own controls and then call this one, which commits
 * the name.
 */
package umlaut.ui.editors;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.BoxLayout;
import javax.swing.JPanel;

import umlaut.ui.controllers.Controller;
import umlaut.ui.editors.util.OkCancelDialog;
import umlaut.ui.interpreter.ClassList;

/**
 * All editors must extend this editor that handles names.
 */
public class BasicEditor extends Editor implements ClassList {
    public BasicEditor(Controller c) {
	super(c);
	Container contentPane = getContentPane();
	contentPane.setLayout(new BorderLayout());
	contentPane.add(nameEditor = new NameEditor(c), BorderLayout.NORTH);
	internalPane.setLayout(new BoxLayout(internalPane,BoxLayout.Y_AXIS));
   	contentPane.add(internalPane, BorderLayout.CENTER);
	OkCancelDialog d = new OkCancelDialog();
	contentPane.add(d,java.awt.BorderLayout.SOUTH);
	d.ok.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    notifyChanges();
		}
	    });
	d.apply.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    doChanges();
		}
	    });
	d.cancel.addActionListener(new ActionListener() {
		public void actionPerformed(ActionEvent e) {
		    abortChanges();
		}
	    });
	// This replaces the BoxLayout set above, so children added without a constraint all go to the
	// centre and only the last shows; subclasses adding several children set their own layout.
	internalPane.setLayout(new BorderLayout());
       }
    private void notifyChanges() {
       doChanges();
       dispose();
    }
    public void doChanges() {
       nameEditor.doChanges();
       // Removing itself first keeps this editor from being updated by the notification it
       // triggers.
       controller.deleteObserver(this);
       controller.notifyObservers();
    }
    public void abortChanges() {
       controller.deleteObserver(this);
       dispose();
    }
    public void update(Observable o,Object arg) {
	nameEditor.update(o,arg);
	super.update(o,arg);
    }
    /**
     * Delivers the internal panel to the derived classes
     * where it can be updated if nessecary.
     */
    protected Container getInternalPane() {
	return internalPane;
    }
    // Fields
    NameEditor nameEditor;
    private JPanel internalPane = new JPanel();
}
