package app.ui.editors;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;

/**
 * A button showing a color swatch; pressing it opens a ColorPopup to pick another color. A new
 * color is reported as the "color" property.
 */
class ColorButton extends JButton {
    private final JPanel swatch = new JPanel();
    private Color color;

    ColorButton(Color color) {
        super();
        this.setLayout(new BorderLayout());
        this.swatch.setPreferredSize(new Dimension(32, 14));
        this.add(this.swatch, BorderLayout.CENTER);
        this.setColor(color);
        this.addActionListener(new ColorPopupListener(this, new ColorPopup(this)));
    }

    static JComponent getSwatch(ColorButton button) {
        return button.swatch;
    }

    Color getColor() {
        return this.color;
    }

    /**
     * A null color shows an empty swatch.
     */
    void setColor(Color color) {
        Color old = this.color;
        this.color = color;
        this.swatch.setOpaque(color != null);
        this.swatch.setBackground(color);
        this.swatch.repaint();
        this.firePropertyChange("color", old, color);
    }
}
