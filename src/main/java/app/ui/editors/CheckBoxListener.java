/*
 * Copies a row check box's state onto the row's label and editor when the box is clicked;
 * EnabledListener also calls it directly to resync.
 */
package app.ui.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JCheckBox;
import javax.swing.JLabel;

/**
 * An inline check box: its state enables the label and the editor of the row.
 */
class CheckBoxListener implements ActionListener {
    private final PropertyEditorPanel panel;
    private final JLabel label;
    private final JCheckBox checkBox;
    private final PropertyEditor editor;

    CheckBoxListener(PropertyEditorPanel panel, JLabel label, JCheckBox checkBox, PropertyEditor editor) {
        this.panel = panel;
        this.label = label;
        this.checkBox = checkBox;
        this.editor = editor;
    }

    /**
     * The event is never read, so callers may pass null; the state comes from the check box alone.
     */
    public void actionPerformed(ActionEvent e) {
        boolean enabled = this.checkBox.isSelected();
        this.label.setEnabled(enabled);
        // On a PropertyEditor this also switches its component and its registered editors.
        this.editor.setEnabled(enabled);
    }
}
