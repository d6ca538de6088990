package app.layout;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

/**
 * An internal ArrayList that notifies its elements if a property changes.
 */
final class ListenerList extends ArrayList implements PropertyChangeListener {
	
	/**
	 * Delegates this method to all the contained PropertyChangeListeners.
	 */
	public void propertyChange(PropertyChangeEvent pce) {
		// size() is re-read on each pass, so listeners added during dispatch are notified too. An
		// element that is not a PropertyChangeListener throws ClassCastException.
		for (int i = 0; i < size(); i++) {
			((PropertyChangeListener) get(i)).propertyChange(pce);
		}
	}
}
