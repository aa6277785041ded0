/*
 * Shows a sequence diagram: it installs a sequence-specific state machine, offers a popup menu for
 * adding roles and messages, printing, autosizing and zooming, and suggests positions for new
 * elements. Classifier roles are lined up left to right at a fixed height, while messages ask
 * their own view for a location. drawScenario rebuilds the picture from an interaction by adding
 * its classifier roles first and then walking the message graph from its root messages through
 * activations and successors.
 */
package umlaut.ui.diagrams.sequenceDiagram;

import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Enumeration;

import javax.swing.AbstractButton;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

import umlaut.ui.base.deviceObjects.DeviceObject;
import umlaut.ui.controllers.ClassifierRoleController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.InteractionController;
import umlaut.ui.controllers.MessageController;
import umlaut.ui.controllers.ViewElementController;
import umlaut.ui.diagrams.DiagramPrint;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.diagrams.NewDiagram;
import umlaut.ui.umlElements.deviceObjects.UmlClassifierRoleWithLifeLine;
import umlaut.ui.umlElements.deviceObjects.UmlMessage;

public class SequenceDiagram extends NewDiagram {

    /**
     * The controller is kept in a field as well as passed to the superclass because the menu
     * listeners and drawing methods add elements through it.
     */
    public SequenceDiagram (DiagramController dcontroller) {
        super(dcontroller);
        diagram = dcontroller;
        setStateMachine(new SequenceDiagramStateMachine(this));
    }

    public JPopupMenu getPopupMenu(){
        AbstractButton button;

        JPopupMenu popupMenu = new JPopupMenu();
        button = popupMenu.add(new JMenuItem("ClassifierRole"));
        button.addActionListener(new NewClassifierRoleWithLifeLine(diagram));
        button = popupMenu.add(new JMenuItem("Message"));
        button.addActionListener(new NewMessage(diagram));
        popupMenu.addSeparator();
        button = popupMenu.add(new JMenuItem("Print"));
        button.addActionListener(new DiagramPrint(this));
        popupMenu.addSeparator();
        button = popupMenu.add(new JMenuItem("Autosize"));
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                autosizeAllComponents();
            }
        });
        button = popupMenu.add(new JMenuItem("Zoom In"));
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                setRelativeZoomFactor(1.1);
            }
        });
        button = popupMenu.add(new JMenuItem("Zoom Out"));
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                // 0.91 is close to the reciprocal of the Zoom In factor: 1.1 × 0.91 = 1.001.
                setRelativeZoomFactor(0.91);
            }
        });
        button = popupMenu.add(new JMenuItem("Reset Zoom"));
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                resetZoom();
            }
        });
        return popupMenu;
    }

    /**
     * Scans every element of the diagram and keeps the largest x among classifier-role lifelines;
     * other element kinds are ignored.
     */
    private Point getSuggestedClassifierRoleLocation() {
        int maxX = 0;
        for (Enumeration e = getController().elements() ; e.hasMoreElements();) {
            DeviceObject cur = ((ViewElementController)e.nextElement()).getViewElement();
            if (cur instanceof UmlClassifierRoleWithLifeLine) {
                int x = cur.getX();
                if (x > maxX) maxX = x;
            }
        }
        // The first role goes to (50, 50) and each later one 150 to the right of the rightmost,
        // e.g. roles at x 50 and 200 give (350, 50). A role at x 0 or less leaves maxX at 0, so
        // the next role is also placed at x 50.
        return new Point(maxX == 0 ? 50 : maxX + 150, 50);
    }

    public Point getSuggestedPlacement(ViewElementController controller) {
        if (controller.getViewElement() instanceof UmlClassifierRoleWithLifeLine) {
            return getSuggestedClassifierRoleLocation();
        } else if (controller.getViewElement() instanceof UmlMessage) {
            return ((UmlMessage)controller.getViewElement()).getSuggestedLocation();
        } else {
            // Element kinds other than lifelines and messages fall back to the generic placement
            // of NewDiagram.
            return super.getSuggestedPlacement(controller);
        }
    }

    /**
     * Adds the message, then recurses into the messages it activates that have no predecessor,
     * each of which starts a nested chain, and then into its successors, so one call draws
     * everything reachable from m.
     */
    private void drawMessage(MessageController m) {
        DiagramUtilities.addElement(diagram,m);
        for ( Enumeration e = m.getActivated().elements(); e.hasMoreElements();) {
            MessageController activated = (MessageController)e.nextElement();
            if (activated.getPredecessors().size() == 0) {
                drawMessage(activated);
            }
        }

        for (Enumeration e = m.getSuccessors().elements(); e.hasMoreElements();) {
            drawMessage((MessageController)e.nextElement());
        }
    }

    public void drawScenario(InteractionController scenario) {
        // Roles are added before any message, so the sender and receiver of each message are
        // already on the diagram.
        for (Enumeration e = scenario.getCollaboration().getOwnedElements()
                                     .elements(); e.hasMoreElements();) {
            Controller cur = (Controller)e.nextElement();
            if (cur instanceof ClassifierRoleController) {
                DiagramUtilities.addElement(diagram,cur);
            }
        }
        for (Enumeration e = scenario.getMessages()
                                     .elements(); e.hasMoreElements();) {
            MessageController cur = (MessageController)e.nextElement();
            // Only messages with neither a predecessor nor an activator start a walk; all others
            // are reached from these through drawMessage.
            if (cur.getPredecessors().size() == 0 && cur.getActivator() == null) {
                drawMessage(cur);
            }
        }
    }
    private DiagramController diagram;
}
