package app.ui.editors;

import javax.swing.JComponent;

/**
 * Something that edits values through one Swing component.
 */
public interface Editor {
    JComponent getComponent();
}
