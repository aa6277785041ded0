package umlaut.ui.umlElements.deviceObjects;

import java.awt.Color;
import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JSeparator;
import javax.swing.border.LineBorder;

import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DataTypeController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.EnumerationController;
import umlaut.ui.controllers.InterfaceController;
import umlaut.ui.controllers.SignalController;
import umlaut.ui.controllers.StereotypeController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.editors.ElementSelectorByType;
import umlaut.ui.interpreter.ClassList;

/**
 * The Classifier UI class, that is derived from the UmlElement superclass. It
 * is a common User Interface element class for any and all elements that
 * possess such behaviour (e.g. Class or Interface UI elements).
 * 
 * @see umlaut.ui.umlElements.deviceObjects.UmlElement
 */
public class UmlClassifier extends UmlElement {

	/**
	 * The class constructor.
	 * 
	 * @param controller
	 *            The supplied controller object.
	 */
	public UmlClassifier(NewDiagram diagram, ViewElementController controller) {
		// Children are stacked top to bottom in this order: keyword, name, attributes and
		// operations.
		super(diagram, controller);
		// we use a BoxLayout to stack the various user objects
		setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
		// also we make the background visible
		setOpaque(true);
		setBorder(BorderFactory.createLineBorder(Color.black));

		// The keyword must exist before the constructor adds it and before setKeyword writes to
		// it.
		keyword = new UTextField();
		setKeyword(getModel());
		add(keyword);
		name = new UName(getModel());
		add(name);
		name.setAlignmentX(Component.LEFT_ALIGNMENT);

		// depending on the specified visibility options we may or may
		// not add a user interface to handle user-specified attributes
		if (isAttributeVisibility()) {
			// Visibility is read during construction; later calls of the attribute setter show or
			// hide what is built here.
			separator1 = new JSeparator();
			add(separator1);
			attributes = new UAttributes((ClassifierController) getModel());
			add(attributes);
			attributes.setAlignmentX(Component.LEFT_ALIGNMENT);
		}

		// depending on the specified visibility options we may or may
		// not add a user interface to handle user-specified operations
		if (isOperationVisibility()) {
			separator2 = new JSeparator();
			add(separator2);
			operations = new UOperations((ClassifierController) getModel());
			add(operations);
			operations.setAlignmentX(Component.LEFT_ALIGNMENT);
		}
	}

	public boolean isNewInterface() {
		return true;
	}

	/**
	 * Specify which attributes should be visible in the classifier
	 * 
	 * @param attributeVisibility
	 *            true if attributes should be visible
	 */
	public void setAttributeVisibility(boolean attributeVisibility) {
		showAttributes = attributeVisibility;
		// the attributes built by the constructor are shown or hidden to match
		if (attributes != null) {
			separator1.setVisible(attributeVisibility);
			attributes.setVisible(attributeVisibility);
		}
	}

	/**
	 * Specify which operations should be visible in the classifier
	 * 
	 * @param operationVisibility
	 *            true if operations should be visible
	 */
	public void setOperationVisibility(boolean operationVisibility) {
		showOperations = operationVisibility;
	}

	/**
	 * Returns whether attributes are to be visible
	 * 
	 * @return true if attributes are to be visible, false otherwise
	 */
	protected boolean isAttributeVisibility() {
		return showAttributes;
	}

	/**
	 * return whether operations are to be visible
	 * 
	 * @return true if operations are to be visible, false otherwise
	 */
	protected boolean isOperationVisibility() {
		return showOperations;
	}

	/**
	 * Add a "New realization" and "implements Interface" command
	 * 
	 * @return The popup menu for use with the Class.
	 */
	public JPopupMenu getPopupMenu() {
		// Adds items to the superclass menu. "New realization" currently does nothing.
		JPopupMenu popupMenu = super.getPopupMenu();

		JMenuItem jitNewRealization = popupMenu.add(new JMenuItem(
				"New realization"));
		jitNewRealization.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
			}
		});

		JMenuItem jitImplementsInterface = popupMenu.add(new JMenuItem(
				"implements Interface"));
		jitImplementsInterface.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				DiagramController d = getDiagramController();
				Controller controller = (Controller) ElementSelectorByType.select(d
						.getDiagram(), ClassList.INTERFACE);
				if (controller != null) {
					DiagramUtilities.addElement(d, controller);
				}
			}
		});
		return popupMenu;
	}

	/**
	 * This is the implementation of the Observer superclass's method. This is
	 * where we determine the actual changes in the model element (i.e. this is
	 * also how we react to those changes in the UI element).
	 * 
	 * @param model
	 *            The supplied model object.
	 * @param attribute
	 *            An integer holding the selected attribute's number.
	 */
	public void processAttributeChanged(Object model, int attribute) {
		super.processAttributeChanged(model, attribute);

		// 43 and 44 are the x and y coordinate attributes
		if (attribute == 43) {
			// Keeps the on-screen position in step with the model's coordinates.
			setX(((ViewElementController) model).getXCoordinate());
		} else if (attribute == 44) {
			setY(((ViewElementController) model).getYCoordinate());
		}
	}

	/**
	 * Sets the provided operational state
	 * 
	 * @param newVal
	 *            The new value of the following state to be set.
	 */
	public void setState(int newVal) {
		// A state of 1 means selected, and any other value deselects.
		setSelected(newVal == 1);
	}

	/**
	 * This is an override of the useful method in order to show the user that
	 * the element has been 'selected'.
	 * 
	 * @param selected
	 *            True, if selected, false otherwise.
	 */
	public void setSelected(boolean selected) {
		// the default is blue
		Color c = Color.blue;

		// but if the element is currently selected we set it to red
		if (selected) {
			c = Color.red;
		}

		// we set the correct color
		setBorder(BorderFactory.createLineBorder(c,
				((LineBorder) getBorder()).getThickness()));
		name.setSelected(selected);
		// Separators and lists exist only when their visibility was on at construction.
		if (isAttributeVisibility()) {
			separator1.setForeground(c);
			attributes.setForeground(c);
		}
		if (isOperationVisibility()) {
			separator2.setForeground(c);
			operations.setForeground(c);
		}
	}

	/**
	 * Sets the color of the background.
	 * 
	 * @param c
	 *            The color to be used.
	 */
	public void setBackground(Color c) {
		// Null checks are needed because the superclass constructor may call setBackground before
		// these children are created.
		if (name != null)
			name.setBackground(c);
		if (isAttributeVisibility() && attributes != null)
			attributes.setBackground(c);
		if (isOperationVisibility() && operations != null)
			operations.setBackground(c);
		super.setBackground(c);
	}

	/**
	 * Interfaces, enumerations, data types, signals and stereotypes get a keyword in guillemets.
	 * Other classifiers get an empty keyword.
	 */
	private void setKeyword(Controller controller) {
		if (controller instanceof InterfaceController) {
			keyword.setText("\u00abinterface\u00bb");
		} else if (controller instanceof EnumerationController) {
			keyword.setText("\u00abenumeration\u00bb");
		} else if (controller instanceof DataTypeController) {
			keyword.setText("\u00abdatatype\u00bb");
		} else if (controller instanceof SignalController) {
			keyword.setText("\u00absignal\u00bb");
		} else if (controller instanceof StereotypeController) {
			keyword.setText("\u00abstereotype\u00bb");
		} else {
			keyword.setText("");
		}
	}

	// /////
	// VARIABLE DECLARATION
	// /////
	private boolean showAttributes = true;

	private boolean showOperations = true;

	private UTextField keyword;

	private UName name;

	private JSeparator separator1;

	private UAttributes attributes;

	private JSeparator separator2;

	private UOperations operations;
}
