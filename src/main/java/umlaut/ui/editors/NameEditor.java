/*
 * Panel for the naming properties of a model element: its name, namespace, stereotype and the
 * visibility held by its element ownership. Buttons open separate editors for constraints,
 * template parameters and tagged values. update copies the model into the fields, and doChanges
 * writes the name, stereotype and visibility back, while the namespace field is only displayed. A
 * NewControllerEvent passed to update switches which controller later writes go to.
 */
package umlaut.ui.editors;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Observable;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.NewControllerEvent;
import umlaut.ui.controllers.StereotypeController;
import umlaut.ui.datatypes.VisibilityKind;

public class NameEditor extends EditorPanel{
    private Controller controller;
    private JTextField nameField;
    private JTextField namespaceField;
    private StereotypeComboBox stereotypeField;
    private EnumerationKindComboBox visibility;

    public NameEditor(Controller controller){
        super("Name");

        this.controller = controller;

        JLabel label;

        // Two rows of six cells with 5-pixel gaps, filled row by row in add order. The first row
        // holds visibility, name and the first two buttons, and the second holds namespace,
        // stereotype and the tagged values button.
        setLayout(new GridLayout(2, 6, 5, 5));

	/*
	 * The visibility is associated with the element ownership
	 */

        if (this.controller.getNamespace() != null) {
            namespaceField = new JTextField(this.controller.getNamespace().getName());
            stereotypeField = new StereotypeComboBox(this.controller);
            visibility = new EnumerationKindComboBox(this.controller.getElementOwnership().getVisibility());
        } else {
            namespaceField = new JTextField("----");
        }

        label = new JLabel("Namespace");

        // Read-only, and its text is set in update when the controller has a namespace.
        namespaceField = new JTextField();
        namespaceField.setEditable(false);
        label.setLabelFor(namespaceField);
        label.setHorizontalTextPosition(SwingConstants.RIGHT);

        add(new JLabel("Visibility"));
        visibility = new EnumerationKindComboBox(this.controller.getElementOwnership().getVisibility());
        add(visibility);

        JLabel nameLabel = new JLabel("Name");
        nameField = new JTextField(this.controller.getName());
        nameLabel.setLabelFor(nameField);
        nameLabel.setHorizontalTextPosition(SwingConstants.RIGHT);

        add(nameLabel);
        add(nameField);

        JButton button = new JButton("Constraints");
        button.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                // Each click opens a new editor window for the current controller, which update
                // may have replaced.
                ConstraintsListEditor re = new ConstraintsListEditor(NameEditor.this.controller);
                re.setVisible(true);
            }
        });
        add(button);

        button = new JButton("Parameters");
        button.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                TemplateParametersListEditor re = new TemplateParametersListEditor(NameEditor.this.controller);
                re.setVisible(true);
            }
        });
        add(button);

        JLabel stereotypeLabel = new JLabel("Stereotype");
        stereotypeLabel.setHorizontalTextPosition(SwingConstants.RIGHT);

        stereotypeField = new StereotypeComboBox(this.controller);
        stereotypeLabel.setLabelFor(stereotypeField);

        add(label);
        add(namespaceField);
        add(stereotypeLabel);
        add(stereotypeField);

        JButton b = new JButton("Tagged values");
        b.addActionListener(new ActionListener(){
            public void actionPerformed(ActionEvent e){
                new TaggedValuesEditor(NameEditor.this.controller).setVisible(true);
            }
        });
        add(b);
    }

    /**
     * The name is always refreshed. The namespace and stereotype change only when the controller
     * has one, so otherwise the previous display stays. A replacement controller is written from
     * then on.
     */
    public void update(Observable o, Object arg){
        // Fields are read from the observable, while a replacement controller affects only later
        // writes.
        Controller controller = (Controller)o;
        if (arg instanceof NewControllerEvent){
            this.controller = (Controller)((NewControllerEvent)arg).getSource();
        }
        this.nameField.setText(controller.getName());
        if (controller.getNamespace() != null){
            this.namespaceField.setText(controller.getNamespace().getName());
        }

        if (controller.getStereotype() != null){
            this.stereotypeField.setSelectedItem(controller.getStereotype());
        }
    }

    /**
     * Writes the name, the stereotype and the visibility, which belongs to the element ownership.
     */
    public void doChanges(){
        controller.setName(getName());
        controller.setStereotype(this.getStereotype());
        controller.getElementOwnership().setVisibility(getOwnershipVisibility());
    }


    public VisibilityKind getOwnershipVisibility(){
        // The combo's selected item is cast directly to VisibilityKind.
        return (VisibilityKind) visibility.getSelectedItem();
    }

    /**
     * Overrides Component.getName, so the panel's name is whatever the name field currently holds.
     */
    public String getName(){
        return nameField.getText();
    }

    public String getNamespace(){
        return namespaceField.getText();
    }

    public StereotypeController getStereotype(){
        return (StereotypeController) stereotypeField.getSelectedItem();
    }
}
