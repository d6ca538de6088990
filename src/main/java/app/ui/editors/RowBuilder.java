/*
 * Sets a group panel's enabled state to the OR of its editors' states, recomputed on each change.
 */
package app.ui.editors;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

/**
 * Keeps a titled group panel enabled while any editor of its rows is enabled.
 */
class RowBuilder {
    private final JPanel groupPanel;
    private final List editors = new ArrayList();

    RowBuilder(JPanel groupPanel) {
        this.groupPanel = groupPanel;
    }

    void addEditor(PropertyEditor editor) {
        this.editors.add(editor);
        editor.addListener("enabled", e -> this.update());
        // Recomputed at once so the panel matches the new editor's current state.
        this.update();
    }

    private void update() {
        // All editors disabled leaves the panel disabled.
        boolean enabled = false;
        for (PropertyEditor editor : (List<PropertyEditor>) this.editors) {
            enabled |= editor.isEnabled();
        }

        this.groupPanel.setEnabled(enabled);
    }
}
