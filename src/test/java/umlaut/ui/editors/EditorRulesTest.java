/*
 * Each test loads the shared model or builds a single component, changes it through an editor or
 * directly through the controllers, and checks the result through labels, controller getters and
 * the frames on the desktop. Labels come from NodeRenderer.toString, so the expected strings
 * record how visibility, type, multiplicity, initial values and parameters are shown. The helpers
 * node, edit, press, button, type and popup come from EditorJobsTest and run their actions on the
 * event dispatch thread.
 */
package umlaut.ui.editors;

import static org.junit.Assert.*;
import static umlaut.ui.editors.EditorJobsTest.*;
import static unnamed.Program.find;
import static unnamed.Program.load;

import java.awt.Container;

import javax.swing.JComboBox;
import javax.swing.JInternalFrame;
import javax.swing.JTextField;

import org.junit.BeforeClass;
import org.junit.Test;

import umlaut.ui.controllers.*;
import umlaut.ui.datatypes.DefaultParser;
import umlaut.ui.datatypes.Expression;
import umlaut.ui.datatypes.Multiplicity;
import umlaut.ui.datatypes.VisibilityKind;
import umlaut.ui.desktop.Desktop;
import umlaut.ui.repository.Repository;

/**
 * The rules the element editors rest on: one-line labels, multiplicity parsing, OK/Apply/Cancel,
 * closing on destruction, and editors that follow their element.
 */
public class EditorRulesTest {

    @BeforeClass
    public static void start() throws Exception {
        unnamed.Program.start();
    }

    /**
     * The one-line label the browser shows for the element.
     */
    static String label(Controller c) {
        return NodeRenderer.toString(c);
    }

    @Test
    public void labelsShowVisibilitySignMultiplicityOtherThanOneAndParameters() throws Exception {
        load(MODEL);
        AttributeController total = (AttributeController) node("total");
        // With no type the label shows "<unspecified>", and total's stored visibility shows as
        // "-".
        assertEquals("-total:<unspecified>", label(total));
        total.setVisibility(new VisibilityKind(1));
        total.setType((ClassifierController) node("Customer"));
        total.setInitialValue(new Expression("", "3"));
        // Visibility 1 shows as "#", and the initial value follows "=".
        assertEquals("#total:Customer=3", label(total));
        total.setVisibility(new VisibilityKind(0));
        total.setMultiplicity(DefaultParser.parseMultiplicity("0..1,3..*"));
        // Visibility 0 shows as "+"; a multiplicity with several ranges is shown in brackets as
        // written.
        assertEquals("+total[0..1,3..*]:Customer=3", label(total));

        BehavioralFeatureController pay = (BehavioralFeatureController) node("pay");
        // The new element is cast to a parameter and added to pay's parameters through the
        // repository.
        ParameterController result = (ParameterController) Repository.createModelElement(61);
        Repository.addAssociation(pay.parameter, pay, result);
        result.setName("r");
        result.setType((ClassifierController) node("Order"));
        result.setKind(DefaultParser.parseParameterDirectionKind("return"));
        // A parameter with the "return" direction is shown after the brackets as the result.
        assertEquals("-pay(amount:<unspecified>):r:Order", label(pay));

        AssociationEndController buyer = ((AssociationController) node("places")).getFromAssociationEnd();
        assertEquals("buyer[0..*]:Customer", label(buyer));
        buyer.setMultiplicity(DefaultParser.parseMultiplicity("1"));
        // A multiplicity of exactly 1 is left out of the label.
        assertEquals("buyer:Customer", label(buyer));
    }

    @Test
    public void aBindingWithMoreArgumentsThanParametersRenders() throws Exception {
        load(MODEL);
        popup(node("Invoice"), "Bind");
        BindingController b = (BindingController) node("Invoice").getRequirements().get(0);
        BasicEditor e = (BasicEditor) editorOf(b);
        // This Add adds a supplier that has no template parameter.
        press(button(e, "Add")); // a supplier, with no template parameter
        press(button((Container) e.getInternalPane().getComponent(1), "Add")); // Arguments > Add
        press(button((Container) e.getInternalPane().getComponent(1), "Add"));
        // Two arguments against no parameters must still render, each by its default name.
        assertEquals("a_Binding: a_ActionSequence[a_ActionSequence,a_ActionSequence]", label(b));
    }

    @Test
    public void typedMultiplicityIsParsedAndABadOneKeepsTheOldValue() throws Exception {
        MultiplicityComboBox box = new MultiplicityComboBox(Multiplicity.from1To1);
        // A typed text that parses becomes a Multiplicity object as the selected item.
        type(box, "0..1,3..*");
        assertTrue(box.getSelectedItem() instanceof Multiplicity);
        assertEquals("0..1,3..*", box.getSelectedItem().toString());
        // Spaces around "*" are ignored, and "*" alone is stored as "0..*".
        type(box, " * ");
        assertEquals("0..*", box.getSelectedItem().toString());
        String[] bad = {"x", "1..", "", "1,,2", "2..many"};
        for (int i = 0; i < bad.length; i++) {
            type(box, bad[i]);
            // Each bad text keeps 0..* as the value, and the editor field is set back to it, so
            // the field never keeps text that does not parse.
            assertEquals(bad[i], "0..*", box.getSelectedItem().toString());
            assertEquals(bad[i], "0..*", ((JTextField) box.getEditor().getEditorComponent()).getText());
        }
    }

    /** Opens the association's editor and fills in a new name, to-end rolename and multiplicity. */
    static BasicEditor fill(Controller places) throws Exception {
        BasicEditor e = edit(places);
        Container to = (Container) ((Container) e.getInternalPane().getComponent(0)).getComponent(1);
        final JTextField rolename = (JTextField) find(to, JTextField.class);
        final JTextField name = (JTextField) find(e.nameEditor, JTextField.class);
        // The name and rolename are set in a single step on the event dispatch thread.
        edt(new Runnable() { public void run() { rolename.setText("items"); name.setText("buys"); } });
        // "1" is the multiplicity that the to-end's label leaves out.
        type((JComboBox) find(to, MultiplicityComboBox.class), "1");
        return e;
    }

    @Test
    public void cancelWritesNothingAndApplyWritesThroughTheControllers() throws Exception {
        load(MODEL);
        AssociationController places = (AssociationController) node("places");
        BasicEditor e = fill(places);
        // Cancel hides the editor and writes nothing, so the old name and label stay.
        press(button(e, "Cancel"));
        assertFalse(e.isVisible());
        assertEquals("places", places.getName());
        assertEquals("orders[0..*]:Order", label(places.getToAssociationEnd()));
        e = fill(places);
        // Apply writes the changes but keeps the editor open.
        press(button(e, "Apply"));
        assertTrue(e.isVisible());
        assertEquals("buys", places.getName());
        assertEquals("items:Order", label(places.getToAssociationEnd()));
    }

    @Test
    public void editorsCloseWhenTheirElementIsDestroyed() throws Exception {
        load(MODEL);
        Controller total = node("total");
        BasicEditor attribute = edit(total);
        // Opens the attribute's constraint list too, which must close with it.
        press(button(attribute, "Constraints"));
        BasicEditor order = edit(node("Order"));
        // Deleting the attribute must close its editor and its constraint list, but not the editor
        // of its owner, Order.
        popup(total, "Delete");
        assertNull(editorOf(total));
        assertFalse(attribute.isVisible());
        JInternalFrame[] frames = Desktop.getDesktopPane().getAllFrames();
        for (int i = 0; i < frames.length; i++) assertFalse(frames[i].getTitle().equals("Constraints of total"));
        assertTrue(order.isVisible());
        // Order had one attribute, total, so none are left.
        assertEquals(0, ((ClassifierController) node("Order")).getAttributes().size());
    }

    @Test
    public void anOpenAttributeEditorShowsWhatAnotherEditorCommitted() throws Exception {
        load(MODEL);
        AttributeController total = (AttributeController) node("total");
        BasicEditor first = edit(total);
        // A second Edit opens a second editor for the same attribute, which the loop below finds.
        popup(total, "Edit");
        BasicEditor second = null;
        JInternalFrame[] frames = Desktop.getDesktopPane().getAllFrames();
        for (int i = 0; i < frames.length; i++)
            if (frames[i] instanceof AttributeEditor && ((Editor) frames[i]).controller == total && frames[i] != first)
                second = (BasicEditor) frames[i];
        type((JComboBox) find(first, MultiplicityComboBox.class), "0..1");
        press(button(first, "OK"));
        // The second editor shows the value the first one committed, without being reopened.
        assertEquals("0..1", ((JComboBox) find(second, MultiplicityComboBox.class)).getSelectedItem().toString());
        press(button(second, "OK"));
        // Pressing OK in the second editor writes 0..1 again, and does not restore the older
        // value.
        assertEquals("0..1", total.getMultiplicity().toString());
    }

    @Test
    public void aReopenedObjectEditorCreatesOneSlotPerAttribute() throws Exception {
        load(MODEL);
        final InstanceController alice = (InstanceController) node("alice");
        // The first editor is cancelled, so only the reopened one is open.
        press(button(edit(alice), "Cancel"));
        edit(alice);
        edt(new Runnable() { public void run() {
            // The classifier is added through the repository on the event dispatch thread, and not
            // through the editor.
            Repository.addAssociation(alice.classifier, alice, node("Order"));
        }});
        // The reopened editor must not add a second slot for Order's one attribute.
        assertEquals(1, alice.slot.getSize());
    }
}
