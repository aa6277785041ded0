package umlaut.ui.modelNodes;

import java.util.Observable;

/**
 * Root of every model node: an Observable, so that views and editors can observe controllers.
 * Identity equality is kept, since controllers are used as hash keys.
 */
public abstract class AbstractModelNode extends Observable {
}
