package app.ui.editors;

import java.util.Comparator;

/**
 * Orders items as the panel's model holds them. Used only while the panel is being built.
 */
class ObjectSorter implements Comparator {
    private final PropertyEditorPanel panel;

    ObjectSorter(PropertyEditorPanel panel) {
        this.panel = panel;
    }

    public int compare(Object a, Object b) {
        PropertyModel model = PropertyEditorPanel.getSource(this.panel);
        return Integer.compare(model.indexOf(a), model.indexOf(b));
    }
}
