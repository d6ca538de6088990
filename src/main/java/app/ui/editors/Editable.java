package app.ui.editors;

/**
 * An editor that can be switched off and on.
 */
public interface Editable {
    boolean isEnabled();

    void setEnabled(boolean enabled);
}
