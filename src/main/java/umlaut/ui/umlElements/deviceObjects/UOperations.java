package umlaut.ui.umlElements.deviceObjects;

import java.awt.Component;
import java.util.Vector;

import javax.swing.DefaultListModel;
import javax.swing.JList;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import umlaut.ui.associations.Association;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.OperationController;
import umlaut.ui.editors.NodeRenderer;

/**
 * A JList extension for containing classifier operations.
 */
public class UOperations extends JList {
	/**
	 * The list mirrors only the operations found in the classifier's feature association.
	 */
	public UOperations(ClassifierController node) {
		setModel(new UOperationsModel(this, node.feature));
		setCellRenderer(new UOperationsCellRenderer(this));
	}

	/**
	 * Filtered copy of the feature association that holds only OperationController entries and
	 * follows the source through list data events.
	 */
	private static class UOperationsModel extends DefaultListModel implements
			ListDataListener {

		public UOperationsModel(UOperations list, Association operations) {
			this.list = list;

			source = operations;

			for (int i = 0; i < source.getSize(); i++) {
				if (source.getElementAt(i) instanceof OperationController) {
					addElement(source.getElementAt(i));
				}
			}

			// Registered after the initial copy, so later changes are applied on top of a full
			// snapshot.
			source.addListDataListener(this);
		}

		public void contentsChanged(ListDataEvent evt) {
			ListModel s = (ListModel) evt.getSource();
			// Rebuilds from the whole source, so entries outside the changed interval stay.
			clear();
			for (int i = 0; i < s.getSize(); i++) {
				if (s.getElementAt(i) instanceof OperationController) {
					addElement(s.getElementAt(i));
				}
			}
		}

		/**
		 * Each new operation goes after the operations that precede it in the source.
		 */
		public void intervalAdded(ListDataEvent evt) {
			ListModel s = (ListModel) evt.getSource();

			for (int i = evt.getIndex0(); i <= evt.getIndex1(); i++) {
				int at = 0;
				for (int j = 0; j < i; j++) {
					if (s.getElementAt(j) instanceof OperationController) {
						at++;
					}
				}
				if (s.getElementAt(i) instanceof OperationController) {
					insertElementAt(s.getElementAt(i), at);
				}
			}

		}

		/**
		 * The removed elements are gone from the source already, so the rows it no longer holds
		 * are dropped.
		 */
		public void intervalRemoved(ListDataEvent evt) {
			Vector kept = (Vector) source.getRhsObjects();

			for (int i = getSize() - 1; i >= 0; i--) {
				if (!kept.contains(getElementAt(i))) {
					removeElementAt(i);
				}
			}

		}

		// VARIABLE DECLARATIONS
		private final UOperations list;

		private Association source;

	}

	/**
	 * Renders every cell with one shared text field, reset for each value.
	 */
	private static class UOperationsCellRenderer extends UTextField implements
			ListCellRenderer {
		public UOperationsCellRenderer(UOperations list) {
			this.list = list;
		}

		public Component getListCellRendererComponent(JList list, Object value,
				int index, boolean isSelected, boolean cellHasFocus) {
			// Every list value must be a Controller, which the filtering model ensures.
			this.setText(NodeRenderer.toString((Controller) value));
			return this;
		}

		// VARIABLE DECLARATIONS
		private final UOperations list;

	}
}
