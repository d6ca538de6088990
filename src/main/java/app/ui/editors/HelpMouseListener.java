/*
 * Lets a click on a row label run the help action kept in the label's client properties.
 */
package app.ui.editors;

import java.awt.event.ActionEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Action;
import javax.swing.JComponent;

/**
 * Runs the help action stored under "HELP_ACTION_KEY" on the clicked label.
 */
class HelpMouseListener extends MouseAdapter {
    public void mouseClicked(MouseEvent e) {
        JComponent label = (JComponent) e.getComponent();
        Action action = (Action) label.getClientProperty("HELP_ACTION_KEY");
        // Labels without that client property ignore clicks.
        if (action != null) {
            // The action gets the label as its source and "help" as its command.
            action.actionPerformed(new ActionEvent(label, ActionEvent.ACTION_PERFORMED, "help"));
        }
    }
}
