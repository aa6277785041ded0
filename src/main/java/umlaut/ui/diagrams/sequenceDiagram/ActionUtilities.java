/*
 * Creates action sequences and their actions in the repository, attaches them to messages and
 * transitions, and reports which kind of action a sequence holds. The set* methods go through
 * setAction, which finds or creates the sequence on a message's action or a transition's effect;
 * newAction then picks a builder by class id. Each builder drops the sequence's first action,
 * creates one new action with its default script, adds it and copies that script into the
 * sequence. getType and the is* tests read the class id back from that first action.
 */
package umlaut.ui.diagrams.sequenceDiagram;

import umlaut.ui.controllers.ActionController;
import umlaut.ui.controllers.ActionSequenceController;
import umlaut.ui.controllers.CallActionController;
import umlaut.ui.controllers.Controller;
import umlaut.ui.controllers.CreateActionController;
import umlaut.ui.controllers.DestroyActionController;
import umlaut.ui.controllers.MessageController;
import umlaut.ui.controllers.PackageController;
import umlaut.ui.controllers.ReturnActionController;
import umlaut.ui.controllers.TransitionController;
import umlaut.ui.controllers.UninterpretedActionController;
import umlaut.ui.datatypes.ActionExpression;
import umlaut.ui.interpreter.ClassList;
import umlaut.ui.repository.Repository;

/** Provides static methods for the manipulation of modelElements;
  * these methods tacitly assume that only one
  * action per ActionSequence exists (this assumption allows the simulator to
  * concentrate on the ActionSequence script), that is
  * actionSequence.getActions().size() == 1.
  */
public class ActionUtilities implements ClassList {

        /**
         * Creates an empty sequence and records it in the namespace's ownedElement association, so
         * the repository lists it as owned by that package.
         */
        public static ActionSequenceController newActionSequence(
		PackageController namespace) {
	ActionSequenceController actionSequenc =
		(ActionSequenceController) Repository.createModelElement(
                                        ACTION_SEQUENCE);
	Repository.addAssociation(namespace.ownedElement,namespace,actionSequenc);
	return actionSequenc;
}

        /**
         * Uses the repository's top-level package as owner; setAction relies on this when a
         * message or transition has no sequence yet.
         */
        public static ActionSequenceController newActionSequence(){
	return newActionSequence(Repository.getTopLevelPackage());
}

        /**
         * Maps a class id from ClassList to its builder; any id other than the four listed,
         * UNINTERPRETED_ACTION included, yields an uninterpreted action.
         */
        public static ActionController newAction(
		ActionSequenceController actionSequenc, int actionClass) {
	switch (actionClass) {
		case CALL_ACTION:
			return newCallAction(actionSequenc);
		case CREATE_ACTION:
			return newCreateAction(actionSequenc);
		case DESTROY_ACTION:
			return newDestroyAction(actionSequenc);
		case RETURN_ACTION:
			return newReturnAction(actionSequenc);
		default:
			return newUninterpretedAction(actionSequenc);
	}
}

        public static UninterpretedActionController newUninterpretedAction(
		ActionSequenceController actionSequenc) {
	// for the moment, let's assume only one action per action sequence
	if (!actionSequenc.getActions().isEmpty())
		actionSequenc.removeAction(
            (ActionController) actionSequenc.getActions().firstElement() );
	// Only the first existing action is removed, so a sequence that held one action ends up
	// holding just this new one.
	UninterpretedActionController action =
            (UninterpretedActionController) Repository.createModelElement(
                                            UNINTERPRETED_ACTION);
	// An uninterpreted action starts with an empty script, so the sequence's script is empty too
	// until it is edited.
	action.setScript(new ActionExpression(""));
	actionSequenc.addAction(action);
	// A new ActionExpression is built from the action's body instead of passing the action's own
	// expression; afterwards both hold the same text, here the empty string.
	actionSequenc.setScript(new ActionExpression(action.getScript().getBody()));
	return action;
}

        public static CallActionController newCallAction(
		ActionSequenceController actionSequenc) {
	// for the moment, let's assume only one action per action sequence
	if (!actionSequenc.getActions().isEmpty())
		actionSequenc.removeAction(
                    (ActionController) actionSequenc.getActions().elementAt(0) );
	CallActionController action =
            (CallActionController) Repository.createModelElement(
											CALL_ACTION);
	action.setScript(new ActionExpression(""));
	actionSequenc.addAction(action);
	actionSequenc.setScript(new ActionExpression(action.getScript().getBody()));
	return action;
}

        public static CreateActionController newCreateAction(
		ActionSequenceController actionSequenc) {
	// for the moment, let's assume only one action per action sequence
	if (!actionSequenc.getActions().isEmpty())
		actionSequenc.removeAction(
                        (ActionController) actionSequenc.getActions().elementAt(0) );
	CreateActionController action =
            (CreateActionController) Repository.createModelElement(
                                            CREATE_ACTION);
	// The default is read when this runs, so the action and the sequence both start with new()
	// unless the static field has been reassigned.
	action.setScript(new ActionExpression(DEFAULT_CREATE_ACTION_SCRIPT));
	actionSequenc.addAction(action);
	actionSequenc.setScript(new ActionExpression(action.getScript().getBody()));
	return action;
}

        public static DestroyActionController newDestroyAction(
		ActionSequenceController actionSequenc) {
	// for the moment, let's assume only one action per action sequence
	if (!actionSequenc.getActions().isEmpty())
		actionSequenc.removeAction(
                        (ActionController) actionSequenc.getActions().elementAt(0) );
	DestroyActionController action =
            (DestroyActionController) Repository.createModelElement(
                                            DESTROY_ACTION);
	action.setScript(new ActionExpression(DEFAULT_DESTROY_ACTION_SCRIPT));
	actionSequenc.addAction(action);
	actionSequenc.setScript(new ActionExpression(action.getScript().getBody()));
	return action;
}

        public static ReturnActionController newReturnAction(
		ActionSequenceController actionSequenc) {
	// for the moment, let's assume only one action per action sequence
	if (!actionSequenc.getActions().isEmpty())
		actionSequenc.removeAction((ActionController) actionSequenc.getActions().elementAt(0));
	ReturnActionController action =
            (ReturnActionController) Repository.createModelElement(
                                            RETURN_ACTION);
	action.setScript(new ActionExpression(DEFAULT_RETURN_ACTION_SCRIPT));
	actionSequenc.addAction(action);
	actionSequenc.setScript(new ActionExpression(action.getScript().getBody()));
	return action;
}

        /**
         * Messages keep their sequence in the action slot and transitions in the effect slot. An
         * existing sequence is reused and only its current action is replaced, while a missing one
         * is created in the top-level package and attached before the action is built.
         */
        public static void setAction(Controller object, int action) {
	ActionSequenceController actionSequenc = null;
	if (object instanceof MessageController) {
		MessageController message = (MessageController) object;
		actionSequenc = (ActionSequenceController) message.getAction();
		if (actionSequenc == null) {
			actionSequenc = newActionSequence();
			message.setAction(actionSequenc);
		}
	} else if (object instanceof TransitionController) {
		TransitionController transition = (TransitionController) object;
		actionSequenc = (ActionSequenceController) transition.getEffect();
		if (actionSequenc == null) {
			actionSequenc = newActionSequence();
			transition.setEffect(actionSequenc);
		}
	}
	newAction(actionSequenc, action);
}

        /**
         * Returns the class id of a sequence's first action, or of a plain action itself; e.g. a
         * sequence filled by newReturnAction gives RETURN_ACTION, while an empty sequence or null
         * gives -1.
         */
        public static int getType(ActionController action) {
	if (action instanceof ActionSequenceController) {
		ActionSequenceController actionSequenc =
                                (ActionSequenceController) action;
		if (actionSequenc != null && !actionSequenc.getActions().isEmpty()) {
			action =
			(ActionController) actionSequenc.getActions().firstElement();
			if (action != null)
				return action.getClassId();
		}
	} else
		if (action != null)
			return action.getClassId();
	return -1;
}

        /**
         * True both for a sequence whose first action is a return action and for a bare return
         * action, since both go through getType.
         */
        public static boolean isReturnAction(ActionController action) {
	return getType(action) == RETURN_ACTION;
}

        public static boolean isCreateAction(ActionController action) {
	return getType(action) == CREATE_ACTION;
}

        public static boolean isDestroyAction(ActionController action) {
	return getType(action) == DESTROY_ACTION;
}

        /**
         * Replaces the current action on a message or transition with a create action whose script
         * is the create default.
         */
        public static void setCreateAction(Controller object) {
	setAction(object, CREATE_ACTION);
}

        public static void setDestroyAction(Controller object) {
	setAction(object, DESTROY_ACTION);
}

        public static void setReturnAction(Controller object) {
	setAction(object, RETURN_ACTION);
}

        public static void setUninterpretedAction(Controller object) {
	setAction(object, UNINTERPRETED_ACTION);
}

   /**
    * Not final, so assigning a new value changes the starting script of every create action built
    * afterwards; the destroy and return defaults behave the same way.
    */
   public static String DEFAULT_CREATE_ACTION_SCRIPT = "new()";

   public static String DEFAULT_DESTROY_ACTION_SCRIPT = "destroy()";

   public static String DEFAULT_RETURN_ACTION_SCRIPT = "return";

}
