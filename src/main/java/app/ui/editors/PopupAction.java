/*
 * A named Swing action that calls clear(null) on its color popup when performed.
 */
package app.ui.editors;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

class PopupAction extends AbstractAction {
    private final ColorPopup popup;

    PopupAction(ColorPopup popup, String name) {
        super(name);
        this.popup = popup;
    }

    public void actionPerformed(ActionEvent e) {
        this.popup.clear(null);
    }
}
