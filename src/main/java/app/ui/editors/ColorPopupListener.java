/*
 * Opens the color popup when the button fires. The popup first takes the button's current color,
 * then its menu appears at the swatch's left edge, just below the swatch.
 */
package app.ui.editors;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

class ColorPopupListener implements ActionListener {
    private final ColorPopup popup;
    private final ColorButton button;

    ColorPopupListener(ColorButton colorButton, ColorPopup popup) {
        this.button = colorButton;
        this.popup = popup;
    }

    public void actionPerformed(ActionEvent e) {
        this.popup.setColor(this.button.getColor());
        this.popup.getPopupMenu().show(ColorButton.getSwatch(this.button), 0,
                ColorButton.getSwatch(this.button).getHeight());
    }
}
