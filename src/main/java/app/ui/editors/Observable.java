package app.ui.editors;

import java.beans.PropertyChangeListener;

/**
 * Tells listeners of changes to one named property ("value", "enabled", PropertyKeys.LABEL).
 */
interface Observable {
    void addListener(String property, PropertyChangeListener listener);
}
