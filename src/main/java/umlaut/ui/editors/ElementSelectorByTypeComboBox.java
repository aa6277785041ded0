/*
 * Shows a combo box listing the repository's model elements of one type code, kept current as the
 * repository changes. On construction the model is filled from the top-level package, if there is
 * one, and a repository listener is registered. That listener adds, removes or refreshes entries
 * and relays each change to the combo box as a list data event. The selection is held only in the
 * model. Each entry is drawn by its name.
 */
package umlaut.ui.editors;

import java.awt.Component;
import java.util.Vector;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComboBox;
import javax.swing.JList;
import javax.swing.event.ListDataEvent;
import javax.swing.event.ListDataListener;

import umlaut.ui.controllers.Controller;
import umlaut.ui.repository.ClassBuilder;
import umlaut.ui.repository.DefaultRepositoryListener;
import umlaut.ui.repository.ModelElementEvent;
import umlaut.ui.repository.Repository;

public class ElementSelectorByTypeComboBox extends JComboBox {

	/**
	 * Holds the listed elements in the shared items vector. The nested listener reaches that
	 * vector through the outer instance, so the model and the listener always see the same list.
	 */
	private class SelectorByTypeModel implements ComboBoxModel {
		
		/**
		 * Filters repository events by the type code given at construction. Only the shown Swing
		 * interfaces are driven from here.
		 */
		private class SelectorByTypeListener extends DefaultRepositoryListener {
		
			private int type;
			
			public SelectorByTypeListener(int type) {
				this.type = type;	
			}
			
			public void modelElementsInserted(ModelElementEvent evt) {
				Controller[] controllers = evt.getModelElements();
				for (int i = 0; i < controllers.length; i++) {
					Controller controller = controllers[i];
					// ClassBuilder.getClass(type) supplies the class that decides membership.
					// Inserted controllers of other types are skipped, so the items list stays
					// limited to the one type.
					if (ClassBuilder.getClass(type).isInstance(controller))
						addElement(controller);
				}
			}
			
			public void modelElementsRemoved(ModelElementEvent evt) {
				Controller[] controllers = evt.getModelElements();
				for (int i = 0; i < controllers.length; i++) {
					Controller controller = controllers[i];
					// An element of the type may never have been listed (a diagram's view, say).
					if (items.contains(controller))
						removeElement(controller);
				}
			}
			
			public void modelElementsChanged(ModelElementEvent evt) {
				Controller[] controllers = evt.getModelElements();
				for (int i = 0; i < controllers.length; i++) {
					Controller controller = controllers[i];
					if (ClassBuilder.getClass(type).isInstance(controller))
						changeElement(controller);
				}
			}	
		
		}
		
		/**
		 * When no top-level package exists yet, the list starts empty and is filled only by later
		 * insert events.
		 */
		public SelectorByTypeModel(int type) {
			if (Repository.getTopLevelPackage() != null)
				items = Repository.getModelElementsByType(Repository.getTopLevelPackage(), type);
			else
				items = new Vector();
			// The listener is registered only after items is assigned, so an event can never reach
			// a null vector.
			Repository.addRepositoryListener(new SelectorByTypeListener(type));	
		}
	
		public int getSize() {
			return items.size();
		}
		
		public Object getElementAt(int index) {
			return items.elementAt(index);
		}
		
		public void addListDataListener(ListDataListener l) {
			listeners.addElement(l);
		}

		public void removeListDataListener(ListDataListener l) {
			listeners.removeElement(l);
		}
		
		public Object getSelectedItem() {
			return selectedItem;
		}
		
		/**
		 * The selection is only stored here and fires no ListDataEvent, so listeners learn of it
		 * from the combo box itself.
		 */
		public void setSelectedItem(Object anItem) {
			selectedItem = anItem;
		}
				
		private void changeElement(Object elt) {
			// The event reports the element's current position as a one-row interval, so the combo
			// box repaints just that row.
			int index = items.indexOf(elt);
			fireElementsChanged(new ListDataEvent(this, javax.swing.event.ListDataEvent.CONTENTS_CHANGED, index, index));
		}
		
		private void addElement(Object elt) {
			items.addElement(elt);
			// addElement appends, so the new element is always at the last index. With 3 items
			// before the call, the event reports the interval 3..3.
			int index = items.size() - 1;
			fireElementsInserted(new ListDataEvent(this, javax.swing.event.ListDataEvent.INTERVAL_ADDED, index, index));
		}
		
		private void removeElement(Object elt) {
			// The index is read before removal because the event must report where the element
			// was. After removeElementAt, indexOf would no longer find it.
			int index = items.indexOf(elt);
			items.removeElementAt(index);
			fireElementsRemoved(new ListDataEvent(this, javax.swing.event.ListDataEvent.INTERVAL_REMOVED, index, index));
		}
		
		/**
		 * Listeners are notified in the order they were registered; the same holds for the two
		 * methods below.
		 */
		private void fireElementsChanged(ListDataEvent evt) {
			for (int i = 0; i < listeners.size(); i++) {
				ListDataListener listener = (ListDataListener)listeners.elementAt(i);
				listener.contentsChanged(evt);
			}
		}
	
		private void fireElementsInserted(ListDataEvent evt) {
			for (int i = 0; i < listeners.size(); i++) {
				ListDataListener listener = (ListDataListener)listeners.elementAt(i);
				listener.intervalAdded(evt);
			}
		}
		
		private void fireElementsRemoved(ListDataEvent evt) {
			for (int i = 0; i < listeners.size(); i++) {
				ListDataListener listener = (ListDataListener)listeners.elementAt(i);
				listener.intervalRemoved(evt);
			}
		}

		/**
		 * Filled through addListDataListener, which the JComboBox calls once setModel installs
		 * this model.
		 */
		private Vector listeners = new Vector();
		private Vector items;
		private Object selectedItem;
	
	}
	
	private static class SelectorRenderer
			extends DefaultListCellRenderer {
		
		public SelectorRenderer(ElementSelectorByTypeComboBox comboBox) {
			this.comboBox = comboBox;
		}
		
		/**
		 * A null value, such as the empty selection, is drawn as an empty string instead of
		 * failing on getName.
		 */
		public Component getListCellRendererComponent(JList list, Object value, int index, boolean isSelected, boolean cellHasFocus) {
			Controller item = (Controller)value;
			return super.getListCellRendererComponent(
				list, (item == null ? "" : item.getName()), index, isSelected, cellHasFocus);
		}
		
		private final ElementSelectorByTypeComboBox comboBox;
		
	}

	/**
	 * The model must be set before the renderer so that the first paint already has the typed
	 * element list.
	 */
	public ElementSelectorByTypeComboBox(int type) {
		super();
		setModel(new SelectorByTypeModel(type));
		setRenderer(new SelectorRenderer(this));
	}

}
