/*
 * Base of editors: an enabled flag that cascades to registered Editables, and a
 * PropertyChangeSupport through which subclasses report named changes to listeners.
 */
package app.ui.editors;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.ArrayList;
import java.util.List;

/**
 * Enabled state and property listeners of an editor, and the editors registered under it, which
 * follow its enabled state.
 */
abstract class EditorBase implements Observable {
    private final List editors;
    private final PropertyChangeSupport listeners = new PropertyChangeSupport(this);
    private boolean enabled = true;

    /**
     * The size is only the list's starting capacity, and more editors can still be registered.
     */
    EditorBase(int size) {
        this.editors = new ArrayList(size);
    }

    void register(Editable editor) {
        this.editors.add(editor);
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    public void setEnabled(boolean enabled) {
        boolean old = this.enabled;
        this.enabled = enabled;
        // The registered editors are switched before the event fires, so listeners already see
        // them in the new state.
        for (Editable editor : (List<Editable>) this.editors) {
            editor.setEnabled(enabled);
        }

        // PropertyChangeSupport sends nothing when the old and new values are equal, so repeating
        // the current state notifies no one.
        this.firePropertyChange("enabled", old, enabled);
    }

    public void addListener(String property, PropertyChangeListener listener) {
        this.listeners.addPropertyChangeListener(property, listener);
    }

    void firePropertyChange(String property, Object oldValue, Object newValue) {
        this.listeners.firePropertyChange(property, oldValue, newValue);
    }
}
