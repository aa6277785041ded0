/*
 * Lets the user choose which association of the class model an association role stands for. The
 * constructor uses the first base of the classifier role at each end to find associations running
 * from the from base to the to base, and those running the other way. It lists them after an
 * Unspecified base entry and preselects the current base. doChanges maps the chosen index back to
 * one of the two lists, registers that association with Repository, renames the role after it and
 * points both end roles at its ends, swapped for the reverse list; the first entry removes the
 * current base instead.
 */
package umlaut.ui.editors;

import java.awt.Container;
import java.util.Enumeration;
import java.util.Observable;
import java.util.Vector;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JPanel;

import umlaut.ui.controllers.AssociationController;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.AssociationEndRoleController;
import umlaut.ui.controllers.AssociationRoleController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.ClassifierRoleController;
import umlaut.ui.repository.Repository;

/**
 * Editor for an AssociationRole instance
 */
public class AssociationRoleEditor extends BasicEditor {
    /**
     * Associations from the first base of the from end's classifier role to that of the to end;
     * combo items 1 to associations.size() map to these.
     */
    private Vector associations;
    /**
     * The same search in the other direction; these items follow the forward list in the combo
     * box.
     */
    private Vector reverseAssociations;
    private JComboBox associationCB;

    public AssociationRoleEditor(AssociationRoleController controller) {
        super(controller);

        JPanel panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));

        // The current base association and the base of the from end role together decide which
        // item, and which direction, is preselected.
        AssociationController a =
            ((AssociationRoleController) controller).getBase();
        AssociationEndController ae =
            ((AssociationEndRoleController)
             controller.getFromAssociationEnd()).getBase();
        Vector fromC = ((ClassifierRoleController)
                        controller.getFromAssociationEnd().getType()).getBases();
        Vector toC = ((ClassifierRoleController)
                      controller.getToAssociationEnd().getType()).getBases();
        int selected = 0;
        int i = 0;

        // Unless both ends have a base, no association can be matched and only the Unspecified
        // entry is offered.
        if (fromC.size() > 0 && toC.size() >0) {
            ClassifierController from = (ClassifierController) fromC.elementAt(0);
            ClassifierController to = (ClassifierController) toC.elementAt(0);
            associations = AssociationController.matchingAssociations(from, to);
            reverseAssociations = AssociationController.matchingAssociations(to, from);
        } else {
            associations = new Vector();
            reverseAssociations = new Vector();
        }

        associationCB = new JComboBox();
        associationCB.addItem("Unspecified base");
        // i keeps step with the combo index, starting at 1 after the Unspecified item. A forward
        // item matches when it is the base and its from end is the from end role's base; a reverse
        // item matches when its to end is. Checking the end tells the directions apart when one
        // association appears in both lists, as when both ends share a base. Example: two forward
        // and one reverse association, with the base matched in reverse, gives selected 3.
        for (Enumeration el = associations.elements(); el.hasMoreElements();) {
            i++;
            AssociationController association = (AssociationController) el.nextElement();
            associationCB.addItem( NodeRenderer.toString(association) );
            if (association == a &&
                association.getFromAssociationEnd() == ae) {
                selected = i;
            }
        }
        for (Enumeration el = reverseAssociations.elements(); el.hasMoreElements();) {
            i++;
            AssociationController association = (AssociationController) el.nextElement();
            associationCB.addItem( NodeRenderer.toString(association) );
            if (association == a &&
                association.getToAssociationEnd() == ae) {
                selected = i;
            }
        }
        // Index 0, Unspecified base, stays selected when nothing matched.
        associationCB.setSelectedIndex(selected);
        panel.add(associationCB);
        getInternalPane().add(panel);
        pack();
        update(this.controller, null);
    }

    @Override
    public void update(Observable obs, Object arg) {
        super.update(obs, arg);
    }

    /* Applies the changes made in the editor to the model.
     */
    @Override
    public void doChanges() {
        // The base editor's changes are applied before the association base is changed.
        super.doChanges();
        // An index of -1, with nothing selected, matches none of the branches below, so only the
        // base editor's changes apply.
        int index = associationCB.getSelectedIndex();
        // Unspecified: an existing base is passed to Repository.removeAssociation, the role gets a
        // placeholder name and both end roles lose their bases.
        if (index == 0 ) {
            AssociationController association =
                ((AssociationRoleController) this.controller).getBase();
            if (association != null) {
                Repository.removeAssociation(
                                             ((AssociationRoleController) this.controller).base,
                                             this.controller,
                                             association );
            }
            this.controller.setName("Unspecified association");
            ((AssociationEndRoleController)
             ((AssociationRoleController) this.controller).
             getFromAssociationEnd()).setBase(
                                              null);
            ((AssociationEndRoleController)
             ((AssociationRoleController) this.controller).
             getToAssociationEnd()).setBase(
                                            null);

        } else if (index > 0 && index <= associations.size()) {
            // Forward entry: combo index k maps to associations element k-1, and the end roles
            // take the association's ends in the same order.
            AssociationController association =
                (AssociationController) associations.elementAt(index-1);
            Repository.addAssociation(
                                      ((AssociationRoleController) this.controller).base,
                                      this.controller,
                                      association );
            this.controller.setName(association.getName() );
            ((AssociationEndRoleController)
             ((AssociationRoleController) this.controller).
             getFromAssociationEnd()).setBase(
                                              association.getFromAssociationEnd()
                                              );
            ((AssociationEndRoleController)
             ((AssociationRoleController) this.controller).
             getToAssociationEnd()).setBase(
                                            association.getToAssociationEnd()
                                            );
        } else if (index > associations.size() &&
                   index <= associations.size() + reverseAssociations.size()) {
            // Reverse entry: with two forward associations, index 3 maps to reverseAssociations
            // element 0. The from end role takes the association's to end, and the to end role
            // takes its from end.
            AssociationController association =
                (AssociationController) reverseAssociations.elementAt(
                                                                      index - associations.size() - 1);
            Repository.addAssociation(
                                      ((AssociationRoleController) this.controller).base,
                                      this.controller,
                                      association );
            this.controller.setName(association.getName() );
            ((AssociationEndRoleController)
             ((AssociationRoleController) this.controller).
             getFromAssociationEnd()).setBase(
                                              association.getToAssociationEnd()
                                              );
            ((AssociationEndRoleController)
             ((AssociationRoleController) this.controller).
             getToAssociationEnd()).setBase(
                                            association.getFromAssociationEnd()
                                            );
        }
    }
}
