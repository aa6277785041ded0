package umlaut.ui.editors;

import umlaut.ui.controllers.ActionController;
import umlaut.ui.controllers.ActionSequenceController;
import umlaut.ui.controllers.AssociationController;
import umlaut.ui.controllers.AssociationEndController;
import umlaut.ui.controllers.AttributeController;
import umlaut.ui.controllers.AttributeLinkController;
import umlaut.ui.controllers.BindingController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.EventController;
import umlaut.ui.controllers.GuardController;
import umlaut.ui.controllers.LinkEndController;
import umlaut.ui.controllers.OperationController;
import umlaut.ui.controllers.PatternParticipationController;
import umlaut.ui.controllers.RelationshipController;
import umlaut.ui.controllers.TaggedValueController;
import umlaut.ui.controllers.TransitionController;

/**
 * The one-line text of a model element, as shown in figure rows, lists and tree labels. All the
 * specific renderings are inherited from GraphicRenderer.
 */
public class NodeRenderer extends GraphicRenderer {

    /**
     * An association is both a Controller and a RelationshipController; this overload removes the
     * ambiguity and renders it as "From ----name---> To".
     */
    public static String toString(AssociationController association) {
        // The cast selects the RelationshipController overload at compile time. Without it, this
        // call would select this same method and recurse forever.
        return toString((RelationshipController) association);
    }

    /**
     * Overloads are chosen on the static type, so callers holding a plain Controller get here and
     * the element is rendered after its runtime kind.
     */
    public static String toString(Controller c) {
        // A missing element renders as an empty string.
        if (c == null) return "";
        // The first match wins, so a kind that extends another must be tested before it.
        if (c instanceof AttributeController)
            return toString((AttributeController) c);
        if (c instanceof OperationController)
            return toString((OperationController) c);
        if (c instanceof ActionSequenceController)
            return toString((ActionSequenceController) c);
        if (c instanceof ActionController)
            return toString((ActionController) c);
        if (c instanceof TransitionController)
            return toString((TransitionController) c);
        if (c instanceof BindingController)
            return toString((BindingController) c);
        if (c instanceof PatternParticipationController)
            return toString((PatternParticipationController) c);
        if (c instanceof TaggedValueController)
            return toString((TaggedValueController) c);
        if (c instanceof AttributeLinkController)
            return toString((AttributeLinkController) c);
        if (c instanceof AssociationEndController)
            return toString((AssociationEndController) c);
        if (c instanceof LinkEndController)
            return toString((LinkEndController) c);
        if (c instanceof GuardController)
            return toString((GuardController) c);
        if (c instanceof EventController)
            return toString((EventController) c);
        // AssociationController is tested last and goes through the overload above to the
        // relationship form.
        if (c instanceof AssociationController)
            return toString((AssociationController) c);
        // The explicit GraphicRenderer qualifier is required. An unqualified toString(c) would
        // call this method again and recurse.
        return GraphicRenderer.toString(c);
    }
}
