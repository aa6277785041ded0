/*
 * Edits both ends of a binary association side by side, one EditorPanel column per end, each with
 * class, role name, aggregation, multiplicity, navigability and ordering. The constructor creates
 * the widgets and both columns, then calls update, which copies each end's values from the
 * controller into its widgets. doChanges writes the widget values back to the ends and then defers
 * to the base editor. Both update and doChanges skip an end that is null.
 */
package umlaut.ui.editors;

import java.awt.Container;
import java.awt.GridLayout;
import java.util.Observable;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;

import umlaut.ui.controllers.AssociationController;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.datatypes.AggregationKind;
import umlaut.ui.datatypes.Multiplicity;
import umlaut.ui.datatypes.OrderingKind;

/**
 * The association editor is a panel with two columns, 
 * one for each of the two association ends.
 */
public class AssociationEditor extends BasicEditor {

    /**
     * Class selectors for each end, both created with the CLASSIFIER type code; doChanges casts
     * their selected items to ClassifierController.
     */
    private ElementSelectorByTypeComboBox fromClassField;
    /**
     * Constructs an association editor for the given controller.
     */
    public AssociationEditor(AssociationController controller) {
        super(controller);
        // The ordering boxes are built from each end's current ordering, so both ends must be
        // non-null when the editor is constructed.
        fromOrderField = new EnumerationKindComboBox(
                                                     controller.getFromAssociationEnd().getOrdering());
        toOrderField = new EnumerationKindComboBox(
                                                   controller.getToAssociationEnd().getOrdering());
        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
        // Every widget that fromPanel and toPanel pass to setLabelFor and add must exist before
        // those calls; the role-name fields come from field initializers, which run before this
        // body.
        fromClassField = new ElementSelectorByTypeComboBox(CLASSIFIER);
        toClassField = new ElementSelectorByTypeComboBox(CLASSIFIER);
        panel.add(fromPanel());
        panel.add(toPanel());
        getInternalPane().add(panel);
        pack();
        // The widgets are filled from the model only after all of them exist.
        update(controller, null);
    }

    private JPanel fromPanel() {
        EditorPanel panel = new EditorPanel("From");
        // Six rows of two: five label and widget pairs, with the navigable checkbox and a glue
        // filler forming the fifth row.
        panel.setLayout(new GridLayout(6,2,5,5));
        JLabel label = new JLabel("from");
        label.setLabelFor(fromClassField);
        label.setHorizontalTextPosition(SwingConstants.RIGHT);
        panel.add(label);
        panel.add(fromClassField);
        label = new JLabel("rolename");
        label.setLabelFor(fromRolenameField);
        label.setHorizontalTextPosition(SwingConstants.RIGHT);
        panel.add(label);
        panel.add(fromRolenameField);
        fromTypeField = new AggregationKindComboBox();
        label = new JLabel("aggregation");
        label.setLabelFor(fromTypeField);
        label.setHorizontalTextPosition(SwingConstants.RIGHT);
        panel.add(label);
        panel.add(fromTypeField);
        fromMultiplicityField = new MultiplicityComboBox();
        label = new JLabel("multiplicity");
        label.setLabelFor(fromMultiplicityField);
        label.setHorizontalTextPosition(SwingConstants.RIGHT);
        panel.add(label);
        panel.add(fromMultiplicityField);
        fromNavigabilityField = new JCheckBox("navigable");
        panel.add(fromNavigabilityField);
        panel.add(Box.createHorizontalGlue());
        label = new JLabel("ordering");
        label.setLabelFor(fromOrderField);
        label.setHorizontalTextPosition(SwingConstants.RIGHT);
        panel.add(label);
        panel.add(fromOrderField);
        return panel;
    }

    /**
     * Mirror of fromPanel for the to end, built from the to fields.
     */
    private JPanel toPanel() {
        EditorPanel panel = new EditorPanel("To");
        panel.setLayout(new GridLayout(6,2,5,5));
        JLabel label = new JLabel("to");
        label.setLabelFor(toClassField);
        label.setHorizontalTextPosition(SwingConstants.RIGHT);
        panel.add(label);
        panel.add(toClassField);
        label = new JLabel("rolename");
        label.setLabelFor(toRolenameField);
        label.setHorizontalTextPosition(SwingConstants.RIGHT);
        panel.add(label);
        panel.add(toRolenameField);
        toTypeField = new AggregationKindComboBox();
        label = new JLabel("aggregation");
        label.setLabelFor(toTypeField);
        label.setHorizontalTextPosition(SwingConstants.RIGHT);
        panel.add(label);
        panel.add(toTypeField);
        toMultiplicityField = new MultiplicityComboBox();
        label = new JLabel("multiplicity");
        label.setLabelFor(toMultiplicityField);
        label.setHorizontalTextPosition(SwingConstants.RIGHT);
        panel.add(label);
        panel.add(toMultiplicityField);
        toNavigabilityField = new JCheckBox("navigable");
        panel.add(toNavigabilityField);
        panel.add(Box.createHorizontalGlue());
        label = new JLabel("ordering");
        label.setLabelFor(toOrderField);
        label.setHorizontalTextPosition(SwingConstants.RIGHT);
        panel.add(label);
        panel.add(toOrderField);
        return panel;
    }

    /**
     * Whenever the controller for the editor calls notify,
     * update is called so that the information displayed will
     * reflect changes in the model.
     * @param obs The controller that called notify, an instance of class
     * AssociationController
     * @param arg Additional information that the caller sends with the notify
     */
    @Override
    public void update(Observable obs, Object arg) {
        // Each end's own type, aggregation, multiplicity and ordering objects are passed to
        // setSelectedItem, so the boxes must hold items that match them for those values to show.
        AssociationController a = (AssociationController) obs;
        AssociationEndController fromEnd = a.getFromAssociationEnd();
        AssociationEndController toEnd = a.getToAssociationEnd();
        if (fromEnd != null) {
            fromClassField.setSelectedItem(fromEnd.getType());
            fromRolenameField.setText( fromEnd.getName() );
            fromTypeField.setSelectedItem( fromEnd.getAggregation() );
            fromMultiplicityField.setSelectedItem( fromEnd.getMultiplicity() );
            fromNavigabilityField.setSelected( fromEnd.isNavigable() );
            fromOrderField.setSelectedItem( fromEnd.getOrdering() );
        }
        if (toEnd != null) {
            toClassField.setSelectedItem(toEnd.getType());
            toRolenameField.setText( toEnd.getName() );
            toTypeField.setSelectedItem( toEnd.getAggregation() );
            toMultiplicityField.setSelectedItem( toEnd.getMultiplicity() );
            toNavigabilityField.setSelected( toEnd.isNavigable() );
            toOrderField.setSelectedItem( toEnd.getOrdering() );
        }
        // The base editor's update runs after the fields are filled.
        super.update(obs, arg);
    }

    /* Applies the changes made in the editor to the model.
     */
    @Override
    public void doChanges() {
        // controller is the field inherited from BasicEditor, cast back to the association
        // controller it was built with.
        AssociationController a = (AssociationController) controller;
        AssociationEndController fromEnd = a.getFromAssociationEnd();
        AssociationEndController toEnd = a.getToAssociationEnd();
        if (fromEnd != null) {
            // Each cast assumes the box holds items of the model type that the setter takes.
            fromEnd.setType((ClassifierController)fromClassField.getSelectedItem());
            fromEnd.setName(fromRolenameField.getText() );
            fromEnd.setAggregation((AggregationKind)fromTypeField.getSelectedItem());
            fromEnd.setMultiplicity((Multiplicity)fromMultiplicityField.getSelectedItem());
            fromEnd.setNavigable(fromNavigabilityField.isSelected());
            fromEnd.setOrdering((OrderingKind)fromOrderField.getSelectedItem());
        }
        if (toEnd != null) {
            toEnd.setType((ClassifierController)toClassField.getSelectedItem());
            toEnd.setName(toRolenameField.getText() );
            toEnd.setAggregation((AggregationKind)toTypeField.getSelectedItem());
            toEnd.setMultiplicity((Multiplicity)toMultiplicityField.getSelectedItem());
            toEnd.setNavigable(toNavigabilityField.isSelected());
            toEnd.setOrdering((OrderingKind)toOrderField.getSelectedItem());
        }
        // Both ends are written before the base editor applies its own changes.
        super.doChanges();
    }

    /**
     * Created at declaration, so these fields exist before the constructor body builds the panels.
     */
    private JTextField fromRolenameField = new JTextField(15);
    private AggregationKindComboBox fromTypeField;
    private MultiplicityComboBox fromMultiplicityField;
    private JCheckBox fromNavigabilityField;
    private EnumerationKindComboBox fromOrderField;

    private ElementSelectorByTypeComboBox toClassField;
    private JTextField toRolenameField = new JTextField(15);
    private AggregationKindComboBox toTypeField;
    private MultiplicityComboBox toMultiplicityField;
    private JCheckBox toNavigabilityField;
    private EnumerationKindComboBox toOrderField;
}
