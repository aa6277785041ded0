/*
 * Edits the body text of a comment in a scrollable text area. update loads the body from the
 * observed comment, and doChanges writes the area's text back before the base class commits its
 * own fields.
 */
package umlaut.ui.editors;

import java.awt.BorderLayout;
import java.util.Observable;

import javax.swing.JScrollPane;
import javax.swing.JTextArea;

import umlaut.ui.controllers.CommentController;

public class NoteEditor extends BasicEditor{
    private JTextArea textArea;

    public NoteEditor(CommentController controller){
        super(controller);
	// Ten rows by forty columns sets the preferred size that pack uses.
	textArea = new JTextArea(10,40);
	textArea.setEditable(true);
        JScrollPane scrollPane = new JScrollPane(textArea);
        getInternalPane().setLayout(new BorderLayout());
	getInternalPane().add(scrollPane);
	pack();
        update(controller,null);
    }

    public void update(Observable o, Object arg){
        CommentController c = (CommentController) o;
        super.update(c, arg);
	textArea.setText(c.getBody());
    }

    public void doChanges(){
        ((CommentController)controller).setBody(textArea.getText());
        super.doChanges();
    }
}
