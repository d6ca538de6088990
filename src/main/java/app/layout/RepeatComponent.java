package app.layout;

import javax.swing.Action;
import javax.swing.JButton;

/**
 * A button that runs its action again and again while the mouse is held on it. The client
 * properties DELAY and INITIAL_DELAY (Numbers, in ms) override the delays.
 */
public class RepeatComponent extends JButton {
	public static final String DELAY = "RepeatComponent.delay";
	public static final String INITIAL_DELAY = "RepeatComponent.initialDelay";

	public RepeatComponent( Action action ) {
		super( ( String ) action.getValue( Action.NAME ) );
		addMouseListener( new AutoRepeatMouseHandler( this, action, DELAY, INITIAL_DELAY ) );
	}
}
