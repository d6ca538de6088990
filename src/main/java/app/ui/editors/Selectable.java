/*
 * Reads and sets a boolean selected state on the implementing object.
 */
package app.ui.editors;

public interface Selectable {
    boolean isSelected();

    void setSelected(boolean selected);
}
