package app.ui.editors;

import java.util.function.Consumer;

import javax.swing.JComponent;

/**
 * Edits one item through a component. Each change made in the component is written into the item
 * and reported as "value".
 */
class PropertyEditor extends EditorBase implements Editor, Editable {
    private final PropertyItem item;
    private final JComponent component;
    private final Consumer view;

    /**
     * The view shows a value in the component; it is called here with the item's value.
     */
    PropertyEditor(PropertyItem item, JComponent component, Consumer view) {
        super(0);
        this.item = item;
        this.component = component;
        this.view = view;
        view.accept(item.getValue());
    }

    public JComponent getComponent() {
        return this.component;
    }

    public Object getValue() {
        return this.item.getValue();
    }

    public void setValue(Object value) {
        this.view.accept(value);
        this.commit(value);
    }

    /**
     * Called by the component's listener with the value the user chose.
     */
    void commit(Object value) {
        Object old = this.item.getValue();
        this.item.setValue(value);
        this.firePropertyChange("value", old, value);
    }

    public boolean isHighlighted() {
        return Boolean.TRUE.equals(this.item.getProperty(PropertyKeys.HIGHLIGHTED));
    }

    public void setEnabled(boolean enabled) {
        this.component.setEnabled(enabled);
        super.setEnabled(enabled);
    }
}
