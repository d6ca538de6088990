package app.ui.editors;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;

/**
 * Shows an editor's new label text on its row label.
 */
class LabelHelpListener implements PropertyChangeListener {
    private final JLabel label;

    LabelHelpListener(JLabel label) {
        this.label = label;
    }

    public void propertyChange(PropertyChangeEvent e) {
        this.label.setText((String) e.getNewValue());
    }
}
