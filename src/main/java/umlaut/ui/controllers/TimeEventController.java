package umlaut.ui.controllers;

import umlaut.ui.datatypes.TimeExpression;
import umlaut.ui.visitors.Dispatcher;
import umlaut.ui.visitors.NodeVisitor;

/**
 *
 * TimeEvent is an timing mechanism.  Time events have the
 * potential to trigger a transition when
 * a given amount of time has elapsed since the last 'event'.
 * A time event can be refactored into a CallEvent.
 * <p>
 *
 * @see EventController
 *
 */



public class TimeEventController  extends EventController
{

  /**
   * Initialize from template.
   */
  public TimeEventController() {

  }

  //----- Attributes ------------------------------------------------------------

  private TimeExpression duration = new TimeExpression();
  
  /** @return the value 82 meaning TimeEvent */
  public int getClassId() { return 82; }
  
  /**
   * Set the representation of the point in time at which this Time
   * Event's corresponding Instance will be evoked.
   *
   */
  public void setDuration(TimeExpression duration) {
    // Replaces the instance created at field initialisation; passing null is stored as null.
    this.duration = duration;
    setAttributeChanged(10);
  }

  public TimeExpression getDuration() {
    // Non-null by default, because the field starts as a new TimeExpression.
    return duration;
  }

  public boolean set(int i, String s) {
    switch (i) {
    case 10:
      setDuration(new TimeExpression(s));
      return true;
    }
    return super.set(i, s);
  }


  //----- Visitor ---------------------------------------------------------------
  /**
   * @see umlaut.ui.visitors.ElementVisitorBase#visitTimeEvent
   */
  public void visit(NodeVisitor visitor) {
    visitor.visitTimeEvent(this);
  }

  public Object dispatch(Dispatcher dispatcher) {
    // Routes to the TimeEvent handler of the dispatcher.
    return dispatcher.dispatchTimeEvent(this);
    }

}
