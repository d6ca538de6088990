package app.ui.editors;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.GridLayout;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;

/**
 * The popup of a ColorButton: a grid of color swatches and a "None" entry. Picking one closes the
 * popup and sets the button's color.
 */
class ColorPopup {
    private static final Color[] COLORS = {Color.BLACK, Color.DARK_GRAY, Color.GRAY, Color.LIGHT_GRAY, Color.WHITE,
            Color.RED, Color.ORANGE, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.PINK,
            new Color(128, 0, 0), new Color(0, 128, 0), new Color(0, 0, 128)};

    private final ColorButton button;
    private final JPopupMenu popupMenu = new JPopupMenu();
    private final JPanel swatches = new JPanel(new GridLayout(0, 8, 2, 2));

    ColorPopup(ColorButton button) {
        this.button = button;
        for (Color color : COLORS) {
            JButton swatch = new JButton();
            swatch.setPreferredSize(new Dimension(16, 16));
            swatch.setBackground(color);
            swatch.addActionListener(e -> this.clear(color));
            this.swatches.add(swatch);
        }

        this.popupMenu.add(this.swatches);
        this.popupMenu.add(new PopupAction(this, "None"));
    }

    JPopupMenu getPopupMenu() {
        return this.popupMenu;
    }

    /**
     * Marks the swatch of the given color as the current one.
     */
    void setColor(Color color) {
        for (int i = 0; i < COLORS.length; i++) {
            ((JButton) this.swatches.getComponent(i)).setBorder(COLORS[i].equals(color)
                    ? BorderFactory.createLineBorder(Color.BLACK, 2) : BorderFactory.createLineBorder(Color.GRAY));
        }
    }

    /**
     * Closes the popup and gives the button the picked color; null is no color.
     */
    void clear(Object color) {
        this.popupMenu.setVisible(false);
        this.button.setColor((Color) color);
    }
}
