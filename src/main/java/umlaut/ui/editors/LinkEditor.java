/*
 * Lets the user choose which association a link is an instance of. The choices are the
 * associations matching the first classifier of each end's instance, listed forward and then
 * reversed, after a leading "Unspecified association" entry. The constructor preselects the entry
 * that matches the link's current association and direction. doChanges maps the chosen index back
 * and swaps the link ends for a reversed entry.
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
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.LinkController;
import umlaut.ui.repository.Repository;

public class LinkEditor extends BasicEditor{
    /**
     * Associations from the from-instance's classifier to the to-instance's, shown as combo
     * entries 1 to size.
     */
    private Vector associations;
    /**
     * Associations in the opposite direction, shown as combo entries after the forward ones.
     */
    private Vector reverseAssociations;
    private JComboBox associationCB;

    public LinkEditor(LinkController controller){
        super(controller);
        Container panel = new JPanel();
        panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));

        AssociationController a = ((LinkController)this.controller).getAssociation();
        AssociationEndController fromEnd = ((LinkController)this.controller).getFromLinkEnd().getAssociationEnd();

        Vector v1 = ((LinkController)this.controller).getFromLinkEnd().getInstance().getClassifiers();
        Vector v2 = ((LinkController)this.controller).getToLinkEnd().getInstance().getClassifiers();

        // Only the first classifier of each instance is matched. If either instance has none, both
        // lists stay empty and only the unspecified entry is offered.
        if (v1.size()>0 && v2.size()>0){
            ClassifierController c1 = (ClassifierController) v1.elementAt(0);
            ClassifierController c2 = (ClassifierController) v2.elementAt(0);

            associations =
                AssociationController.matchingAssociations(c1,c2);
            reverseAssociations =
                AssociationController.matchingAssociations(c2,c1);
        }else{
            associations = new Vector();
            reverseAssociations = new Vector();
        }

        // index tracks the combo position of each entry as it is added, starting after entry 0.
        // selected stays 0 when no entry matches.
        int index = 0;
        int selected = 0;
        associationCB = new JComboBox();
        associationCB.addItem("Unspecified association");
        Enumeration enumeration = associations.elements();
        while (enumeration.hasMoreElements()){
            index++;
            AssociationController a2 = (AssociationController) enumeration.nextElement();
            associationCB.addItem(NodeRenderer.toString(a2));
            // A forward entry matches only if its from end is the link's from end, so the same
            // association can match in one direction but not the other.
            if (a2 == a && a2.getFromAssociationEnd() == fromEnd){
                selected = index;
            }
        }
        enumeration = reverseAssociations.elements();
        while (enumeration.hasMoreElements()){
            index++;
            AssociationController a2 = (AssociationController) enumeration.nextElement();
            associationCB.addItem(NodeRenderer.toString(a2));
            // For a reversed entry, the link's from end is the association's to end.
            if (a2 == a && a2.getToAssociationEnd() == fromEnd){
                selected = index;
            }
        }

        associationCB.setSelectedIndex(selected);

        panel.add(associationCB);
        getInternalPane().add(panel);
        pack();
        update(this.controller, null);
    }

    public void update(Observable o, Object arg){
        super.update(o, arg);
    }

    public void doChanges(){
        super.doChanges();
        // With two forward and one reverse association, index 2 picks associations[1], and index 3
        // picks reverseAssociations at 3-2-1, which is entry 0, with the ends swapped. An index of
        // -1 matches none of the branches and changes nothing here.
        int index = associationCB.getSelectedIndex();
        if (index==0){
            AssociationController e = ((LinkController)this.controller).getAssociation();
            if (e != null){
                Repository.removeAssociation(((LinkController)this.controller).association, this.controller, e);
            }
            // Choosing the unspecified entry also clears both link ends' association ends, so no
            // end keeps pointing at the dropped association.
            this.controller.setName("Unspecified association");
            ((LinkController)this.controller).getFromLinkEnd().setAssociationEnd(null);
            ((LinkController)this.controller).getToLinkEnd().setAssociationEnd(null);
        }else
        if (index>0 && index<=associations.size()){
            AssociationController e = (AssociationController) associations.elementAt(index-1);
            Repository.addAssociation(((LinkController)this.controller).association, this.controller, e);
            this.controller.setName(e.getName());
            ((LinkController)this.controller).getFromLinkEnd().setAssociationEnd(e.getFromAssociationEnd());
            ((LinkController)this.controller).getToLinkEnd().setAssociationEnd(e.getToAssociationEnd());
        }else if (index>associations.size()&&index<=associations.size()+reverseAssociations.size()){
            AssociationController e = (AssociationController) reverseAssociations.elementAt(index-associations.size()-1);
            Repository.addAssociation(((LinkController)this.controller).association, this.controller, e);
            this.controller.setName(e.getName());
            ((LinkController)this.controller).getFromLinkEnd().setAssociationEnd(e.getToAssociationEnd());
            ((LinkController)this.controller).getToLinkEnd().setAssociationEnd(e.getFromAssociationEnd());
        }

    }
}
