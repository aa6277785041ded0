/*
 * Builds popup menus for UML model elements and carries out the command picked from them. Most
 * dispatch methods first call the dispatch method of a more general element kind, cast its result
 * to JPopupMenu and append their own items, so every chain starts from the Edit, Copy reference,
 * Delete and Bind entries made in dispatchModelElement. Most item listeners create an element with
 * Repository.createModelElement and link it with Repository.addAssociation, whose first argument
 * is an association end of the second argument and whose third is the element to link. The
 * copyCache field, set by Copy reference, is read when a later menu decides which drop items to
 * offer or enable, and again when a drop item is clicked.
 */
package umlaut.ui.treeNodes;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JFileChooser;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

import umlaut.ui.controllers.ActionController;
import umlaut.ui.controllers.ActionStateController;
import umlaut.ui.controllers.ActorController;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.BehavioralFeatureController;
import umlaut.ui.controllers.BindingController;
import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.ClassifierRoleController;
import umlaut.ui.controllers.CollaborationController;
import umlaut.ui.controllers.CommentController;
import umlaut.ui.controllers.CompositeStateController;
import umlaut.ui.controllers.ConstraintController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DataTypeController;
import umlaut.ui.controllers.DiagramController;
import umlaut.ui.controllers.EnumerationController;
import umlaut.ui.controllers.EnumerationLiteralController;
import umlaut.ui.controllers.InteractionController;
import umlaut.ui.controllers.InterfaceController;
import umlaut.ui.controllers.MessageController;
import umlaut.ui.controllers.MethodController;
import umlaut.ui.controllers.NamespaceController;
import umlaut.ui.controllers.ObjectController;
import umlaut.ui.controllers.ObjectFlowStateController;
import umlaut.ui.controllers.OperationController;
import umlaut.ui.controllers.PackageController;
import umlaut.ui.controllers.ParameterController;
import umlaut.ui.controllers.PatternOccurrenceController;
import umlaut.ui.controllers.PseudoStateController;
import umlaut.ui.controllers.ReceptionController;
import umlaut.ui.controllers.SignalController;
import umlaut.ui.controllers.SimpleStateController;
import umlaut.ui.controllers.StateMachineController;
import umlaut.ui.controllers.StereotypeController;
import umlaut.ui.controllers.TransitionController;
import umlaut.ui.controllers.UseCaseController;
import umlaut.ui.datatypes.DiagramKind;
import umlaut.ui.diagrams.DiagramUtilities;
import umlaut.ui.datatypes.PseudoStateKind;
import umlaut.ui.diagrams.sequenceDiagram.SequenceDiagram;
import umlaut.ui.diagrams.stateChartDiagram.StateChartDiagram;
import umlaut.ui.editors.EditorVisitor;
import umlaut.ui.editors.OclDialogs;
import umlaut.ui.editors.PackageImporter;
import umlaut.ui.interpreter.InterpreterUtility;
import umlaut.ui.interpreter.UmlautConfiguration;
import umlaut.ui.interpreter.UmlautOutputFilter;
import umlaut.ui.repository.Repository;
import umlaut.ui.transformation.TransformationUtility;

import unnamed.Main;

/**
 * Class PopupVisitor generates popup menus and acts accordingly
 *
 */
public class PopupVisitor
    extends umlaut.ui.visitors.DefaultDispatcher
        implements umlaut.ui.interpreter.ClassList {

    /**
     * Element stored by the Copy reference item, or null until something is copied. A later copy
     * replaces it. It is instance state, so every menu built by the same visitor sees the same
     * cached element, both for enabling drop items and inside their listeners.
     */
    protected Controller copyCache = null;
    /**
     * Static, so one editor visitor is shared by all PopupVisitor instances; Edit and Bind pass it
     * to a controller's visit method.
     */
    private static EditorVisitor editorVisitor = new EditorVisitor();

    /**
     * Extends the base element menu with one item that links a new attribute as a qualifier of
     * this association end.
     */
    public Object dispatchAssociationEnd(final AssociationEndController aEnd){
    	JPopupMenu menu = (JPopupMenu) dispatchModelElement(aEnd);
    	JMenuItem item = null;
    	
    	item = new JMenuItem("New Qualifier");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                AttributeController a = (AttributeController)
                    Repository.createModelElement(ATTRIBUTE);          
                // The attribute goes into the end's qualifier end, not into any classifier's
                // features.
                Repository.addAssociation(aEnd.qualifier, aEnd, a);
            }
        }
        );

    	return menu;
    }

    /**
     * Extends the feature menu for a behavioral feature; dispatchOperation builds on this result,
     * so operations inherit both items added here.
     */
    public Object dispatchBehavioralFeature(final BehavioralFeatureController aBehavioralFeature){
    	JPopupMenu menu = (JPopupMenu) dispatchFeature(aBehavioralFeature);
    	JMenuItem item = null;

        // Each click creates a fresh parameter and adds it to the feature's parameter end;
        // repeated clicks add more parameters.
        item = new JMenuItem("New Parameter");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ParameterController param = (ParameterController)
                    Repository.createModelElement(PARAMETER);          
                Repository.addAssociation(aBehavioralFeature.parameter, aBehavioralFeature, param);
            }
        }
        );

        item = new JMenuItem("Attach StateMachine");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Create the StateMachine
                StateMachineController sm = (StateMachineController)
                    Repository.createModelElement(STATE_MACHINE);          
                // The machine takes this feature as its context first, then gets a composite state
                // named topState as its top. The state machine menu reads that top state and keeps
                // New Transition disabled until it has substates.
                Repository.addAssociation(sm.context, sm, aBehavioralFeature);

                // Create the topState
                CompositeStateController cs = (CompositeStateController)
                    Repository.createModelElement(COMPOSITE_STATE);
                cs.setName("topState");
                Repository.addAssociation(sm.top, sm, cs);
            }
        }
        );
    	return menu;
    }

    /**
     * The cast requires the inherited dispatchGeneralizableElement to return a JPopupMenu.
     * Classifier roles, data types and enumerations reuse this menu, so changes here show up in
     * all of them.
     */
    public Object dispatchClassifier(final ClassifierController aClassifier){
    	JPopupMenu menu = (JPopupMenu) dispatchGeneralizableElement(aClassifier);
    	JMenuItem item = null;
		menu.addSeparator();

		// Attributes, operations, methods and receptions below all go into the same feature end of
		// the classifier and differ only in the element kind created.
		item = new JMenuItem("New Attribute");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                AttributeController a = (AttributeController)
                    Repository.createModelElement(ATTRIBUTE);          
                Repository.addAssociation(aClassifier.feature, aClassifier, a);
            }
        }
        );

		item = new JMenuItem("New Operation");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                OperationController op = (OperationController)
                    Repository.createModelElement(OPERATION);          
                Repository.addAssociation(aClassifier.feature, aClassifier, op);
            }
        }
        );

		item = new JMenuItem("New Method");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                MethodController m = (MethodController)
                    Repository.createModelElement(METHOD);          
                Repository.addAssociation(aClassifier.feature, aClassifier, m);
            }
        }
        );

		item = new JMenuItem("New Reception");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ReceptionController r = (ReceptionController)
                    Repository.createModelElement(RECEPTION);          
                Repository.addAssociation(aClassifier.feature, aClassifier, r);
            }
        }
        );

        menu.addSeparator();

        // Same two-step setup as for behavioral features, with this classifier as the machine's
        // context.
        item = new JMenuItem("Attach StateMachine");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Create the StateMachine
                StateMachineController sm = (StateMachineController)
                    Repository.createModelElement(STATE_MACHINE);          
                Repository.addAssociation(sm.context, sm, aClassifier);

                // Create the topState
                CompositeStateController cs = (CompositeStateController)
                    Repository.createModelElement(COMPOSITE_STATE);
                cs.setName("topState");
                Repository.addAssociation(sm.top, sm, cs);
            }
        }
        );

        item = new JMenuItem("Attach Collaboration");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Create the Collaboration
                CollaborationController c = (CollaborationController)
                    Repository.createModelElement(COLLABORATION);          
                // The collaboration is owned by the classifier's namespace, not by the classifier,
                // and links back through representedClassifier; ns is dereferenced, so the
                // classifier needs a namespace when the item is clicked.
                NamespaceController ns = aClassifier.getNamespace();
                Repository.addAssociation(ns.ownedElement, ns, c);
                Repository.addAssociation(c.representedClassifier, c, aClassifier);
            }
        }
        );
    	return menu;
    }

    /**
     * Extends the classifier menu with an item that adds the copied classifier as a base of this
     * role.
     */
    public Object dispatchClassifierRole(final ClassifierRoleController aClassifierRole){
    	JPopupMenu menu = (JPopupMenu) dispatchClassifier(aClassifierRole);
    	JMenuItem item = null;
		menu.addSeparator();

		item = new JMenuItem("Drop the base reference");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                aClassifierRole.addBase((ClassifierController)copyCache);
            }
        }
        );
        // Enablement is decided once, when the menu is built: the item is usable only if copyCache
        // held a classifier at that moment, and the listener casts copyCache again when clicked.
        item.setEnabled(false);
        if (copyCache != null && copyCache instanceof ClassifierController)
        	item.setEnabled(true);
        
    	return menu;
    }

    /**
     * Extends the state menu with one item per kind of substate; each creates the element, gives
     * it a placeholder name and adds it to this state's substate end.
     */
    public Object dispatchCompositeState(final CompositeStateController compo){
    	JPopupMenu menu = (JPopupMenu) dispatchState(compo);
    	JMenuItem item = null;

		item = new JMenuItem("New Simple SubState");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                SimpleStateController s = (SimpleStateController)
                    Repository.createModelElement(SIMPLE_STATE);
                s.setName("a_UML_SIMPLE_STATE");
                Repository.addAssociation(compo.substate, compo, s);
            }
        }
        );

		item = new JMenuItem("New Composite SubState");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                CompositeStateController cs = (CompositeStateController)
                    Repository.createModelElement(COMPOSITE_STATE);
                cs.setName("a_UML_COMPOSITE_STATE");
                Repository.addAssociation(compo.substate, compo, cs);
            }
        }
        );

		item = new JMenuItem("New Initial SubState");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Every pseudo-state gets the same placeholder name and is told apart only by the
                // PseudoStateKind set before linking; the final, branch, shallow history, fork and
                // join items below repeat this with other kinds.
                PseudoStateController ps = (PseudoStateController)
                    Repository.createModelElement(PSEUDO_STATE);
                ps.setName("a_UML_PSEUDO_STATE");
                ps.setKind(new PseudoStateKind(PseudoStateKind.INITIAL));
                Repository.addAssociation(compo.substate, compo, ps);
            }
        }
        );

		item = new JMenuItem("New Final SubState");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                PseudoStateController ps = (PseudoStateController)
                    Repository.createModelElement(PSEUDO_STATE);
                ps.setName("a_UML_PSEUDO_STATE");
                ps.setKind(new PseudoStateKind(PseudoStateKind.FINAL));
                Repository.addAssociation(compo.substate, compo, ps);
            }
        }
        );

		item = new JMenuItem("New Branch SubState");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                PseudoStateController ps = (PseudoStateController)
                    Repository.createModelElement(PSEUDO_STATE);
                ps.setName("a_UML_PSEUDO_STATE");
                ps.setKind(new PseudoStateKind(PseudoStateKind.BRANCH));
                Repository.addAssociation(compo.substate, compo, ps);
            }
        }
        );

		item = new JMenuItem("New Shallow History SubState");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                PseudoStateController ps = (PseudoStateController)
                    Repository.createModelElement(PSEUDO_STATE);
                ps.setName("a_UML_PSEUDO_STATE");
                ps.setKind(new PseudoStateKind(PseudoStateKind.SHALLOW_HISTORY));
                Repository.addAssociation(compo.substate, compo, ps);
            }
        }
        );

		item = new JMenuItem("New Fork SubState");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                PseudoStateController ps = (PseudoStateController)
                    Repository.createModelElement(PSEUDO_STATE);
                ps.setName("a_UML_PSEUDO_STATE");
                ps.setKind(new PseudoStateKind(PseudoStateKind.FORK));
                Repository.addAssociation(compo.substate, compo, ps);
            }
        }
        );

		item = new JMenuItem("New Join SubState");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                PseudoStateController ps = (PseudoStateController)
                    Repository.createModelElement(PSEUDO_STATE);
                ps.setName("a_UML_PSEUDO_STATE");
                ps.setKind(new PseudoStateKind(PseudoStateKind.JOIN));
                Repository.addAssociation(compo.substate, compo, ps);
            }
        }
        );

		// Action states and object flow states are added to the substate end like simple states,
		// each with its own placeholder name.
		item = new JMenuItem("New Action SubState");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ActionStateController a = (ActionStateController)
                    Repository.createModelElement(ACTION_STATE);
                a.setName("a_UML_ACTION_STATE");
                Repository.addAssociation(compo.substate, compo, a);
            }
        }
        );

		item = new JMenuItem("New Object Flow SubState");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ObjectFlowStateController o = (ObjectFlowStateController)
                    Repository.createModelElement(OBJECT_FLOW_STATE);
                o.setName("a_UML_OBJECT_FLOW_STATE");
                Repository.addAssociation(compo.substate, compo, o);
            }
        }
        );

    	return menu;
    }

    /**
     * Built on the namespace menu, so a collaboration also offers Import Package...; classifier
     * roles go into its owned elements and interactions into its interaction end.
     */
    public Object dispatchCollaboration(final CollaborationController collaboration){
    	JPopupMenu menu = (JPopupMenu) dispatchNamespace(collaboration);
    	JMenuItem item = null;

        menu.addSeparator();

        item = new JMenuItem("New ClassifierRole");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                ClassifierRoleController c = (ClassifierRoleController)
                    Repository.createModelElement(CLASSIFIER_ROLE);
                Repository.addAssociation(collaboration.ownedElement, collaboration, c);
            }
        }
        );

        item = new JMenuItem("New Interaction");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                InteractionController i = (InteractionController)
                    Repository.createModelElement(INTERACTION);
                Repository.addAssociation(collaboration.interaction, collaboration, i);
            }
        }
        );

        menu.addSeparator();

        // Unlike the package's diagrams, this one gets a model link to the collaboration.
        item = new JMenuItem("Attach Collaboration Diagram");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Create the Diagram
                DiagramController d = (DiagramController)
                    Repository.createModelElement(DIAGRAM);	        
                // The diagram's model is the collaboration, while the diagram element itself is
                // owned by the collaboration's package; the window is shown only after both links
                // exist.
                d.setKind(new DiagramKind(DiagramKind.COLLABORATION));
                Repository.addAssociation(d.model, d, collaboration);
                NamespaceController ns = collaboration.getPackage();
                Repository.addAssociation(ns.ownedElement, ns, d);
                d.getDiagram().setVisible(true);
            }
        }
        );
    	return menu;

    }

    /**
     * Adds an Ocl Tools submenu. Each item starts disabled and is enabled only when the
     * configuration reports its command as available; a disabled item does not fire, so the
     * listener is attached either way.
     */
    public Object dispatchConstraint(final ConstraintController constraint){

        JPopupMenu menu = (JPopupMenu) dispatchModelElement(constraint);
    	JMenuItem item = null;

        JMenu m = new JMenu("Ocl Tools");
        menu.add(m);
        item = new JMenuItem("Parse");
        m.add(item);
        item.setEnabled(false);
        // The key is the command asked of UmlautConfiguration.isAvailableCommand; the same
        // variable is reassigned for the second item.
        String[] key = {"OCL","PARSE"};
        if (UmlautConfiguration.isAvailableCommand(key))
            item.setEnabled(true);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                	OclDialogs.showParsingDialog(constraint);
                }
            });

        item = new JMenuItem("To Eiffel");
        m.add(item);
        item.setEnabled(false);
        key = new String[]{"OCL","EIFFEL"};
        if (UmlautConfiguration.isAvailableCommand(key))
            item.setEnabled(true);
        item.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                	OclDialogs.showGeneratedCode(constraint);
                }
            });
    	return menu;
    }

	/**
	 * A data type gets exactly the classifier menu with nothing added; dispatchEnumeration extends
	 * this result.
	 */
	public Object dispatchDataType(DataTypeController o) {
		return dispatchClassifier(o);
	}

    /**
     * Builds the diagram menu on the base element menu, with show, hide and drop items and an
     * autosize item for class diagrams.
     */
    public Object dispatchDiagram(final DiagramController diagram){
    	JPopupMenu menu = (JPopupMenu) dispatchModelElement(diagram);
    	JMenuItem item = null;
        // Drop reference is added only when something is cached and
        // DiagramUtilities.isAcceptableDrop accepts it for this diagram; otherwise the item is
        // left out entirely rather than shown disabled.
        if (copyCache != null){
            if (umlaut.ui.diagrams.DiagramUtilities.isAcceptableDrop(diagram, copyCache)) {
                item = new JMenuItem("Drop reference");
                menu.add(item);
                menu.addSeparator();
                item.addActionListener(
                                       new ActionListener() {
                        public void actionPerformed(ActionEvent evt) {
                            // The element is placed at position 10, 10, then its presentation on
                            // this diagram is looked up and given the element's name.
                            umlaut.ui.diagrams.DiagramUtilities.addElement(
                                                                           diagram, copyCache,
                                                                           10, 10);
                            copyCache.getPresentation(diagram).setName(copyCache.getName());
                        }
                    }
                                       );
            }
        }

        item = new JMenuItem("Show");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                diagram.getDiagram().setVisible(true);
            }
        }
        );

        // The diagram object is tested when the menu is built, so only class diagrams get Autosize
        // elements.
        if (diagram.getDiagram() instanceof umlaut.ui.diagrams.classDiagram.ClassDiagram) {
            item = new JMenuItem("Autosize elements");
            menu.add(item);
            item.addActionListener(
                    new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    ((umlaut.ui.diagrams.classDiagram.ClassDiagram)diagram.getDiagram()).autosizeAllComponents();
                }
            }
            );
        }

        item = new JMenuItem("Hide");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                diagram.getDiagram().setVisible(false);
            }
        }
        );

    	return menu;
    }

    /**
     * Since dispatchDataType returns the classifier menu, an enumeration offers every classifier
     * item plus one that adds a literal to its literal end.
     */
    public Object dispatchEnumeration(final EnumerationController controller){
    	JPopupMenu menu = (JPopupMenu) dispatchDataType(controller);
    	JMenuItem item = null;
        item = new JMenuItem("Add Enumeration Literal");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                EnumerationLiteralController o = (EnumerationLiteralController)
                    Repository.createModelElement(ENUMERATION_LITERAL);
                o.setName("a_UML_ENUMRATION_LITERAL");
                Repository.addAssociation(controller.literal, controller, o);
            }
        }
        );
    	return menu;
    }

    /**
     * Extends the base element menu with an optional export, message creation and scenario
     * drawing.
     */
    public Object dispatchInteraction(final InteractionController interaction){
    	JPopupMenu menu = (JPopupMenu) dispatchModelElement(interaction);
    	JMenuItem item = null;

        String[] key = {"BCG"};
        // Look if BCG is present
        if (UmlautConfiguration.isAvailableCommand(key)) {
            item = new JMenuItem("Export in BCG");
            menu.add(item);
            item.addActionListener(
                    new ActionListener() {
                public void actionPerformed(ActionEvent evt) {
                    // The chooser is reset to its default filter before the save dialog. If the
                    // dialog is not approved nothing happens; otherwise a line BCG followed by the
                    // chosen path and the interaction's external id is written through
                    // UmlautOutputFilter.
                    Main.chooser.setDefaultFileFilter();
                    if ( Main.chooser.showSaveDialog(Main.chooser) == JFileChooser.APPROVE_OPTION ) {
                        String filename = Main.chooser.getSelectedFile().getPath();
                        UmlautOutputFilter.println("BCG "+filename+" "+interaction.getExternalId());
                    } 
                }
            } // BCG
                                   );
        }

		menu.addSeparator();

        // New messages are only added to the interaction's message end; sender, receiver and
        // ordering are left unset here.
        item = new JMenuItem("New Message");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                MessageController m = (MessageController)
                    Repository.createModelElement(MESSAGE);
                Repository.addAssociation(interaction.message, interaction, m);
            }
        }
        );

        menu.addSeparator();

        item = new JMenuItem("Draw as scenario");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Create the Diagram
                DiagramController d = (DiagramController)
                    Repository.createModelElement(DIAGRAM);	        
                // Draw as scenario makes a sequence diagram whose model is this interaction and
                // places it in the package of the interaction's collaboration, so the interaction
                // must belong to a collaboration. drawScenario runs before the window is made
                // visible.
                d.setKind(new DiagramKind(DiagramKind.SEQUENCE));
                Repository.addAssociation(d.model, d, interaction);
                NamespaceController ns = interaction.getCollaboration().getPackage();
                Repository.addAssociation(ns.ownedElement, ns, d);
                ((SequenceDiagram)d.getDiagram()).drawScenario(interaction);
                d.getDiagram().setVisible(true);
            }
        }
        );
    	return menu;
    }

    /**
     * Extends the base element menu with items that create messages related to this one and that
     * drop copied actions or messages onto it.
     */
    public Object dispatchMessage(final MessageController node){
    	JPopupMenu menu = (JPopupMenu) dispatchModelElement(node);
    	JMenuItem item = null;
        menu.addSeparator();

        item = new JMenuItem("Activate a new message");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // The new message is activated by this message, joins the same interaction and is
                // sent by this message's receiver.
                MessageController msg = (MessageController)
                    Repository.createModelElement(MESSAGE);
                MessageController me = node;
                InteractionController ic = me.getInteraction();
                Repository.addAssociation(msg.activator, msg, me);
                Repository.addAssociation(ic.message, ic, msg);
                Repository.addAssociation(msg.sender, msg, me.getReceiver());
            }
        });

        item = new JMenuItem("Add a successor message");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // A successor has this message as predecessor, the same sender and the same
                // interaction. It takes over this message's activator only when one exists, so a
                // message without activator yields a successor without one.
                MessageController msg = (MessageController)
                    Repository.createModelElement(MESSAGE);
                MessageController me = node;
                InteractionController ic = me.getInteraction();
                Repository.addAssociation(msg.predecessor, msg, me);
                Repository.addAssociation(ic.message, ic, msg);
                Repository.addAssociation(msg.sender, msg, me.getSender());
                if (me.getActivator() != null)
                    Repository.addAssociation(msg.activator, msg, me.getActivator());
            }
        }
        );

        menu.addSeparator();
		item = new JMenuItem("Drop Action reference");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                node.setAction((ActionController)copyCache);
            }
        }
        );
        // Both drop items are enabled from the type of copyCache at build time; a null cache fails
        // both instanceof tests and leaves them disabled.
        item.setEnabled(false);
        if ((copyCache != null) && (copyCache instanceof ActionController))
        	item.setEnabled(true);

		item = new JMenuItem("Drop reference as Successor");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // The copied message gets this message as its predecessor, making the copied
                // message the successor of this one.
                MessageController msg = (MessageController)copyCache;
                MessageController me = node;
                Repository.addAssociation(msg.predecessor, msg, me);
            }
        }
        );
        item.setEnabled(false);
        if ((copyCache != null) && (copyCache instanceof MessageController))
        	item.setEnabled(true);

    	return menu;
    }

	/**
	 * Root of every menu chain: creates the JPopupMenu that the other dispatch methods cast and
	 * extend, holding the four entries that every menu built on it shares.
	 */
	protected Object dispatchModelElement(final Controller ctrl) {
		JPopupMenu menu = new JPopupMenu();
		JMenuItem item = null;
		item = new JMenuItem("Edit");
		menu.add(item);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ctrl.visit(PopupVisitor.editorVisitor);
			}
		});
        item = new JMenuItem("Copy reference");
		menu.add(item);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Copying only stores the controller in this visitor; nothing is duplicated in the
				// model, and the previous cached element is replaced.
				copyCache = ctrl;
			}
		});
		item = new JMenuItem("Delete");
		menu.add(item);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
                // Removal goes through Repository only when isDeletable allows it; otherwise a
                // dialog tells the user that links starting from the element have to be deleted
                // first.
                if (ctrl.isDeletable()) {
                    Repository.removeModelElement(ctrl);
                } else {
                    JOptionPane.showMessageDialog(null,
                        "Can't delete this element.\nCheck that all links (Associations, Dependencies, Generalizations, Transitions)\nstarting from this element have been deleted.");
                }
			}
		});
        item = new JMenuItem("Bind");
		menu.add(item);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
                // An element may be the client of at most one binding, so a binding is created
                // only while the requirement end is empty. The new binding, with this element as
                // client, is then passed straight to the editor visitor.
                if (ctrl.requirement.isEmpty()) {
                    BindingController b = (BindingController)
                        Repository.createModelElement(BINDING);	        
                    Repository.addAssociation(b.client, b, ctrl);
                    b.visit(PopupVisitor.editorVisitor);
                } else {
                    JOptionPane.showMessageDialog(null,
                        "A ModelElement may participate in at most one Binding as a Client\nBinding.allInstances()->forAll(b1, b2 |\n(b1 <> b2) implies (b1.client <> b2.client))",
                        "Ocl Constraint Violation",
                        JOptionPane.ERROR_MESSAGE);
                }
			}
		});

		return menu;
	}

	/**
	 * Adds Import Package... to the base element menu; packages and collaborations build on this.
	 */
	protected Object dispatchNamespace(final NamespaceController node) {
		JPopupMenu menu = (JPopupMenu) dispatchModelElement(node);
		JMenuItem item = null;

		item = new JMenuItem("Import Package...");
		menu.add(item);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// The importer is constructed on this namespace and not kept, so all its work
				// happens from its constructor.
				new PackageImporter(node);
			}
		});

		return menu;
	}

	/**
	 * Extends the instance menu with an OCL evaluation dialog for this object.
	 */
	public Object dispatchObject(final ObjectController node) {
		JPopupMenu menu = (JPopupMenu) dispatchInstance(node);
		JMenuItem item = null;

		item = new JMenuItem("Evaluate Ocl");
		menu.add(item);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				OclDialogs.showEvaluationDialog(node);
			}
		});
		
		return menu;
	}
	
    /**
     * Built on the behavioral-feature menu, so an operation also gets parameter and state machine
     * items.
     */
    public Object dispatchOperation(final OperationController operation){
    	JPopupMenu menu = (JPopupMenu) dispatchBehavioralFeature(operation);
    	JMenuItem item = null;

        // The collaboration is placed in the namespace of the operation's owner (a feature has no
        // namespace of its own) and records the operation it represents.
        item = new JMenuItem("Attach Collaboration");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                // Create the Collaboration
                CollaborationController c = (CollaborationController)
                    Repository.createModelElement(COLLABORATION);          
                NamespaceController ns = operation.getOwner().getNamespace();
                Repository.addAssociation(ns.ownedElement, ns, c);
                // The collaboration points to the operation through representedOperation rather
                // than representedClassifier.
                Repository.addAssociation(c.representedOperation, c, operation);
            }
        }
        );
    	return menu;
   }

    /**
     * Runs one transformation and replays its effect: snapshot the model as original, run the
     * transformation with no arguments, snapshot it as transformed, then execute the differences
     * between the two snapshots as interpreter commands.
     */
    private void doSimpleTransform(String transformName, String modelName)
    {
          String[] msg;

          // Any snapshot left under the same name by an earlier run is removed before a new one is
          // taken, so both names refer to this run.
          if (TransformationUtility.snapshotExists("original"))
                TransformationUtility.removeSnapshot("original");
          
          TransformationUtility.takeSnapshot("original", modelName);
          TransformationUtility.execTransform(transformName, modelName, 
                new String[0]);
          if (TransformationUtility.snapshotExists("transformed"))
                TransformationUtility.removeSnapshot("transformed");

          TransformationUtility.takeSnapshot("transformed", modelName);
          // The diff is taken only after both snapshots exist; its result is the command array
          // handed to InterpreterUtility.
          msg = TransformationUtility.diffModels("original", "transformed");
          InterpreterUtility.execCommands(msg);
    }

	/**
	 * Package menu, built on the namespace menu: a transformation submenu, items that create owned
	 * elements, diagram creators and a pattern occurrence item.
	 */
	public Object dispatchPackage(final PackageController aPackage) {
		JPopupMenu menu = (JPopupMenu) dispatchNamespace(aPackage);
		JMenuItem item = null;
          JMenu m = null;

          m = new JMenu("Transformation...");
          menu.add(m);

          item = new JMenuItem("Persistence");
          m.add(item);
          item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                  // The package's external id is used as the model name, and the three
                  // transformation items differ only in the transformation name passed to
                  // doSimpleTransform.
                  String modelName = aPackage.getExternalId();
                  doSimpleTransform("ImplementPersistence", modelName);
           }
        });

          item = new JMenuItem("Persistence (Shared)");
          m.add(item);
          item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                  String modelName = aPackage.getExternalId();
                  doSimpleTransform("ImplementSharedPersistence", modelName);
           }
        });

          item = new JMenuItem("Concurrency");
          m.add(item);
          item.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                  String modelName = aPackage.getExternalId();
                  doSimpleTransform("ImplementConcurrence", modelName);
           }
        });

          menu.addSeparator();

		item = new JMenuItem("new Action");
		menu.add(item);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
               // Action creation is handed entirely to ActionUtilities.newActionSequence with this
               // package.
               umlaut.ui.diagrams.sequenceDiagram.ActionUtilities.newActionSequence(aPackage);
			}
		});

		item = new JMenuItem("new Actor");
		menu.add(item);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ActorController c = (ActorController) Repository
						.createModelElement(ACTOR);
				// The element items follow one pattern: create the element of the given kind and
				// add it to this package's owned elements.
				Repository.addAssociation(aPackage.ownedElement, aPackage, c);
			}
		});

		item = new JMenuItem("new Class");
		menu.add(item);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ClassController c = (ClassController) Repository
						.createModelElement(CLASS);
                umlaut.ui.console.Console.error("Adding association class...");
				Repository.addAssociation(aPackage.ownedElement, aPackage, c);
			}
		});

		item = new JMenuItem("new Collaboration");
		menu.add(item);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				CollaborationController c = (CollaborationController) Repository
						.createModelElement(COLLABORATION);
				Repository.addAssociation(aPackage.ownedElement, aPackage, c);
			}
		});

		item = new JMenuItem("new DataType");
		menu.add(item);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				DataTypeController o = (DataTypeController) Repository
						.createModelElement(DATA_TYPE);
				Repository.addAssociation(aPackage.ownedElement, aPackage, o);
			}
		});

		item = new JMenuItem("new Enumeration type");
		menu.add(item);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				EnumerationController o = (EnumerationController) Repository
						.createModelElement(ENUMERATION);
				Repository.addAssociation(aPackage.ownedElement, aPackage, o);
			}
		});

		item = new JMenuItem("new Interface");
		menu.add(item);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				InterfaceController c = (InterfaceController) Repository
						.createModelElement(INTERFACE);
				Repository.addAssociation(aPackage.ownedElement, aPackage, c);
			}
		});

		item = new JMenuItem("new Note");
		menu.add(item);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				CommentController c = (CommentController) Repository
						.createModelElement(COMMENT);
				Repository.addAssociation(aPackage.ownedElement, aPackage, c);
			}
		});

		item = new JMenuItem("new Object");
		menu.add(item);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				ObjectController o = (ObjectController) Repository
						.createModelElement(OBJECT);
				Repository.addAssociation(aPackage.ownedElement, aPackage, o);
			}
		});

		item = new JMenuItem("new Package");
		menu.add(item);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				PackageController p = (PackageController) Repository
						.createModelElement(PACKAGE);
				Repository.addAssociation(aPackage.ownedElement, aPackage, p);
			}
		});

		item = new JMenuItem("new Stereotype");
		menu.add(item);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				StereotypeController o = (StereotypeController) Repository
						.createModelElement(STEREOTYPE);
				Repository.addAssociation(aPackage.ownedElement, aPackage, o);
			}
		});

		item = new JMenuItem("new Signal");
		menu.add(item);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				SignalController o = (SignalController) Repository
						.createModelElement(SIGNAL);
				Repository.addAssociation(aPackage.ownedElement, aPackage, o);
			}
		});

		item = new JMenuItem("new Use Case");
		menu.add(item);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				UseCaseController uc = (UseCaseController) Repository
						.createModelElement(USE_CASE);
				Repository.addAssociation(aPackage.ownedElement, aPackage, uc);
			}
		});

		menu.addSeparator();

		item = new JMenuItem("new Use Case Diagram");
		menu.add(item);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Create the Diagram
				DiagramController d = (DiagramController) Repository
						.createModelElement(DIAGRAM);
				// Use case, class and implementation diagrams are owned by the package directly
				// and get no model link; each window opens as soon as the diagram is owned.
				d.setKind(new DiagramKind(DiagramKind.USE_CASE));
				Repository.addAssociation(aPackage.ownedElement, aPackage, d);
				d.getDiagram().setVisible(true);
			}
		});

		item = new JMenuItem("new Class Diagram");
		menu.add(item);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Create the Diagram
				DiagramController d = (DiagramController) Repository
						.createModelElement(DIAGRAM);
				d.setKind(new DiagramKind(DiagramKind.CLASS));
				Repository.addAssociation(aPackage.ownedElement, aPackage, d);
				d.getDiagram().setVisible(true);
			}
		});

		item = new JMenuItem("new Implementation Diagram");
		menu.add(item);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Create the Diagram
				DiagramController d = (DiagramController) Repository
						.createModelElement(DIAGRAM);
				d.setKind(new DiagramKind(DiagramKind.IMPLEMENTATION));
				Repository.addAssociation(aPackage.ownedElement, aPackage, d);
				d.getDiagram().setVisible(true);
			}
		});

		item = new JMenuItem("new Sequence Diagram");
		menu.add(item);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				// Create the Diagram
				DiagramController d = (DiagramController) Repository
						.createModelElement(DIAGRAM);
				d.setKind(new DiagramKind(DiagramKind.SEQUENCE));

                // Create an implicit Collaboration
                CollaborationController c =
                    (CollaborationController) Repository
                        .createModelElement(COLLABORATION);
                Repository.addAssociation(aPackage.ownedElement, aPackage, c);
                InteractionController i =
                    (InteractionController) Repository
                        .createModelElement(INTERACTION);
                // The diagram's model is the new interaction, which is also linked as the
                // interaction of the new collaboration. The collaboration and then the diagram are
                // owned by this package, the diagram just before its window opens.
                Repository.addAssociation(d.model, d, i);
                Repository.addAssociation(c.interaction, c, i);

				Repository.addAssociation(aPackage.ownedElement, aPackage, d);
				d.getDiagram().setVisible(true);
			}
		});

        menu.addSeparator();

		item = new JMenuItem("new Pattern Occurrence");
		menu.add(item);
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent evt) {
				PatternOccurrenceController p = (PatternOccurrenceController) Repository
						.createModelElement(PATTERN_OCCURRENCE);
				// Pattern occurrences are created without further setup and owned by the package
				// like the other elements.
				Repository.addAssociation(aPackage.ownedElement, aPackage, p);
			}
		});

		return menu;
	}

    /**
     * Extends the base element menu with one item that sets the copied action as this transition's
     * effect.
     */
    public Object dispatchTransition(final TransitionController node){
    	JPopupMenu menu = (JPopupMenu) dispatchModelElement(node);
    	JMenuItem item = null;
		menu.addSeparator();

		item = new JMenuItem("Drop Action reference");
        menu.add(item);
        item.addActionListener(
                new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                node.setEffect((ActionController) copyCache);
            }
        }
        );
        // Enabled only if copyCache held an action when the menu was built; the listener casts
        // copyCache again at click time.
        item.setEnabled(false);
        if ((copyCache != null) && (copyCache instanceof ActionController))
        	item.setEnabled(true);

 		return menu;
   }

   /**
    * Extends the base element menu with state chart diagram attachment and transition creation for
    * this state machine.
    */
   public Object dispatchStateMachine(final StateMachineController stateMachine) {
	   JPopupMenu menu = (JPopupMenu) this.dispatchModelElement(stateMachine);
	   JMenuItem item = null;

	   item = new JMenuItem("Attach StateChart Diagram");
	   menu.add(item);
	   item.addActionListener(new ActionListener() {
		   public void actionPerformed(ActionEvent evt) {
			   // Create the Diagram
			   DiagramController d = (DiagramController) Repository
			   							.createModelElement(DIAGRAM);	        
			   // The model link is made before the kind is set and before the owning namespace is
			   // chosen.
			   Repository.addAssociation(d.model, d, stateMachine);
			   d.setKind(new DiagramKind(DiagramKind.STATE_CHART));

			   NamespaceController ns = Repository.getTopLevelPackage();
			   // The diagram is placed in the package of the state machine's context. For a
			   // classifier context that is the package around it, also for a classifier role in a
			   // collaboration. For an operation, method or reception context it is the package of
			   // its owner. Without either it goes to the top-level package.
			   Controller o = stateMachine.getContext();
			   if (o instanceof ClassifierController)
				   ns = DiagramUtilities.getEnclosingPackage(o);
			   else {
				   if (o instanceof BehavioralFeatureController)
					   ns =
						   ((BehavioralFeatureController)o).getOwner().getPackage();
			   }
			   // The name is set only when a context exists: a context named Door gives State
			   // diagram for Door; without a context the diagram keeps the name it was created
			   // with.
			   if (o != null)
				   d.setName(new String("State diagram for " + o.getName()));

			   Repository.addAssociation(ns.ownedElement, ns, d);
			   // shows the states the machine already has
			   ((StateChartDiagram) d.getDiagram()).initialize();
			   d.getDiagram().setVisible(true);
		   }
	   }); // StateChart

	   item = new JMenuItem("New Transition");
	   menu.add(item);
	   // Checked once when the menu is built: with no substates under the top state the item is
	   // disabled. getTop() is dereferenced here, so the machine needs a top state, which the
	   // Attach StateMachine items create.
	   if (stateMachine.getTop().getSubstates().size() == 0)
		   item.setEnabled(false);
	   item.addActionListener(new ActionListener() {
		   public void actionPerformed(ActionEvent evt) {
			   TransitionController t =
			   (TransitionController) Repository.createModelElement(TRANSITION);
			   // The transition is only added to the machine's transition end; no source or target
			   // state is linked here.
			   Repository.addAssociation(stateMachine.transition, stateMachine, t);
		   }
	   }); // add transition

	   return menu;
	}

}
