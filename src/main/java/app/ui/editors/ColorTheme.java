/*
 * Holds the background color shared by highlighted editor cells.
 */
package app.ui.editors;

import java.awt.Color;

/**
 * Colors the editors share.
 */
final class ColorTheme {
    /**
     * One shared instance serves every caller.
     */
    private static final Color HIGHLIGHT_BACKGROUND = new Color(255, 255, 204);

    private ColorTheme() {
    }

    static Color getHighlightBackground() {
        return HIGHLIGHT_BACKGROUND;
    }
}
