package app.ui.editors;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JCheckBox;

/**
 * Brings an inline check box and its label in step when the editor is enabled or disabled
 * elsewhere.
 */
class EnabledListener implements PropertyChangeListener {
    private final PropertyEditorPanel panel;
    private final CheckBoxListener checkBoxListener;
    private final JCheckBox checkBox;
    private final PropertyEditor editor;

    EnabledListener(PropertyEditorPanel panel, CheckBoxListener checkBoxListener, JCheckBox checkBox, PropertyEditor editor) {
        this.panel = panel;
        this.checkBoxListener = checkBoxListener;
        this.checkBox = checkBox;
        this.editor = editor;
    }

    public void propertyChange(PropertyChangeEvent e) {
        this.checkBox.setSelected(this.editor.isEnabled());
        this.checkBoxListener.actionPerformed(null);
    }
}
