package umlaut.ui.editors;

import umlaut.ui.controllers.ActionSequenceController;
import umlaut.ui.controllers.AssociationController;
import umlaut.ui.controllers.AssociationRoleController;
import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.BehavioralFeatureController;
import umlaut.ui.controllers.BindingController;
import umlaut.ui.controllers.ClassController;
import umlaut.ui.controllers.ClassifierController;
import umlaut.ui.controllers.CommentController;
import umlaut.ui.controllers.ConstraintController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.DependencyController;
import umlaut.ui.controllers.GeneralizationController;
import umlaut.ui.controllers.InstanceController;
import umlaut.ui.controllers.LinkController;
import umlaut.ui.controllers.MessageController;
import umlaut.ui.controllers.ObjectFlowStateController;
import umlaut.ui.desktop.Desktop;
import umlaut.ui.visitors.DefaultVisitor;

/**
 * Opens the editor of the visited element on the desktop. Each kind gets the most specific editor
 * that exists for it; the visitor chain of DefaultVisitor brings the other kinds to the editor of
 * their ancestor kind (actors and use cases to the class editor, interfaces and data types to the
 * classifier editor...), and every remaining kind gets the name editor alone. It keeps no state,
 * so one instance may be shared.
 */
public class EditorVisitor extends DefaultVisitor {

    /**
     * Each editor is placed on the desktop before it is shown.
     */
    private static void open(Editor editor) {
        Desktop.add(editor);
        editor.setVisible(true);
    }

    public void visitActionSequence(ActionSequenceController c) {
        open(new ActionSequenceEditor(c));
    }

    public void visitAssociation(AssociationController c) {
        open(new AssociationEditor(c));
    }

    public void visitAssociationRole(AssociationRoleController c) {
        open(new AssociationRoleEditor(c));
    }

    public void visitAttribute(AttributeController c) {
        open(new AttributeEditor(c));
    }

    public void visitBinding(BindingController c) {
        open(new BindingEditor(c));
    }

    public void visitClass(ClassController c) {
        open(new ClassEditor(c));
    }

    public void visitComment(CommentController c) {
        open(new NoteEditor(c));
    }

    public void visitConstraint(ConstraintController c) {
        open(new ConstraintEditor(c));
    }

    public void visitDependency(DependencyController c) {
        open(new DependencyEditor(c));
    }

    public void visitGeneralization(GeneralizationController c) {
        open(new GeneralizationEditor(c));
    }

    public void visitLink(LinkController c) {
        open(new LinkEditor(c));
    }

    public void visitMessage(MessageController c) {
        open(new MessageEditor(c));
    }

    public void visitObjectFlowState(ObjectFlowStateController c) {
        open(new ObjectFlowStateEditor(c));
    }

    /**
     * Interfaces, data types, enumerations, signals, components, nodes, classifier roles and
     * classifiers in state have no editor of their own.
     */
    public void visitClassifier(ClassifierController c) {
        // The empty braces create an anonymous subclass instead of a ClassifierEditor proper. The
        // same holds for InstanceEditor below.
        open(new ClassifierEditor(c) {});
    }

    /** Objects and data values. */
    public void visitInstance(InstanceController c) {
        open(new InstanceEditor(c) {});
    }

    /**
     * Operations, methods and receptions: BehavioralFeatureEditor leaves the placing of its panel
     * to its subclasses.
     */
    public void visitBehavioralFeature(final BehavioralFeatureController c) {
        // c is final because the anonymous subclass reads it.
        open(new BehavioralFeatureEditor(c) {
            {
                // This initializer runs after BehavioralFeatureEditor's constructor. The panel is
                // added, the frame is sized to it, and then its fields are filled from c.
                getInternalPane().add(behavioralFeaturePanel());
                pack();
                update(c, null);
            }
        });
    }

    /** Any other kind: name, namespace and stereotype only. */
    public void visitModelElement(Controller c) {
        // The editor is sized and filled before open makes it visible.
        BasicEditor editor = new BasicEditor(c);
        editor.pack();
        editor.update(c, null);
        open(editor);
    }
}
