/*
 * Swing panel that lets the user list, add, delete and edit the operations of one classifier. The
 * constructor stores the classifier and builds a horizontal box that holds a vertical box. Into
 * that vertical box it places a ConcreteListEditor, whose association is an OperationAssociation
 * built from the same classifier. The editor turns an add into a new operation linked through the
 * classifier's feature association, a delete into removal from the Repository, and an edit into a
 * visit by one EditorVisitor shared by all panels.
 */
package umlaut.ui.editors.classEditor;

import java.awt.Container;

import javax.swing.BoxLayout;
import javax.swing.DefaultListModel;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.OperationController;
import umlaut.ui.editors.AbstractListEditor;
import umlaut.ui.editors.EditorVisitor;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

////////////////////////////////////////////////////////////////////////////
//
//  ClassMethodsPanel:  Editor for operations in a class
//
////////////////////////////////////////////////////////////////////////////
public class ClassMethodsPanel 
extends JPanel
implements ListSelectionListener, ClassList {

    private ClassifierController classifier;  // the classifier being browsed
	private JList          methodsList;           // the list containing features
    private DefaultListModel  model;   // model of the feature list

////////////////////////////////////////////////////////////////////////////
//  ClassMethodsPanel(): CONSTRUCTOR  
////////////////////////////////////////////////////////////////////////////   
  public ClassMethodsPanel(ClassifierController initClassifier) 
  {
	// Must be assigned before methodsList() runs below, because building the list editor reads
	// classMethodsPanel.classifier.
	classifier = initClassifier;
	setLayout(	new BoxLayout(this, BoxLayout.X_AXIS));
	Container featurePanel = new JPanel();
	featurePanel.setLayout (new BoxLayout(featurePanel,BoxLayout.Y_AXIS));
	model = new DefaultListModel();
	methodsList = new JList(model); 
	methodsList.getSelectionModel().addListSelectionListener(this); 
	// This calls the private method methodsList(), not the JList field of the same name, so the
	// component added is a ConcreteListEditor.
	featurePanel.add(methodsList());
	add(featurePanel);
  }
  
////////////////////////////////////////////////////////////////////////////
//  methodsList():  Creates a JPanel with a list of the methods.  
////////////////////////////////////////////////////////////////////////////  
  private JPanel methodsList() 
  {
        return new ConcreteListEditor(this, classifier);
  }

////////////////////////////////////////////////////////////////////////////
//  valueChanged(ListSelectionEvent): called when some change in the selected
//    attribute/method occurs; nothing to do.
////////////////////////////////////////////////////////////////////////////
  public void valueChanged(ListSelectionEvent e) {
  }
  
	private static class ConcreteListEditor 
	extends AbstractListEditor
	{
		private ClassifierController node;
		private final ClassMethodsPanel classMethodsPanel;

		public ConcreteListEditor(ClassMethodsPanel classMethodsPanel, ClassifierController node) {
		    // The superclass receives an association built from the panel's classifier field,
		    // which is the same object as node when created from the constructor above.
		    super(new OperationAssociation(classMethodsPanel.classifier));
			this.classMethodsPanel = classMethodsPanel;
			this.node = node;
		}

		protected void initializeComboBox() {
			addComboBox =
			    new JComboBox(new String[] {
					"Operation" });
		}

		protected void addItem( Object selected ) {
			// The selected combo entry is not read; the only choice offered is Operation, so an
			// element of kind OPERATION (index 59 in ClassList) is created and cast to
			// OperationController.
			OperationController newNode = (OperationController)Repository.createModelElement(OPERATION);
			// Links the new operation to the classifier through the classifier's feature
			// association.
			Repository.addAssociation( node.feature , node, newNode);
		}

	    /**
	     * Expects an OperationController; any other item fails the cast with a ClassCastException.
	     */
	    protected void deleteItem( Object toDelete ) {
	        // remove feature from repository
	        Repository.removeModelElement( (OperationController) toDelete );
	    }


		protected void editItem(Object object) {
			((OperationController)object).visit(editorVisitor);
		}
		
	}
	/**
	 * One static visitor, shared by every panel, opens the editor for the operation passed to
	 * editItem.
	 */
	private static EditorVisitor editorVisitor = new EditorVisitor();
}
