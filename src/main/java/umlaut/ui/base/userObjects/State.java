package umlaut.ui.base.userObjects;

/**
 * Something that can be shown selected or normal: state 1 means selected, 0 normal.
 */
public interface State {

	/**
	 * Figures draw lines and text in red while the state is 1.
	 */
	public void setState(int state);

	public int getState();

} // interface State
