package app.ui.editors;

import java.awt.GridBagConstraints;
import java.awt.Insets;

/**
 * Where a component sits in an EditorLayout grid; the fields mean those of GridBagConstraints.
 */
class GridConstraints {
    int gridX = GridBagConstraints.RELATIVE;
    int gridY = GridBagConstraints.RELATIVE;
    int gridWidth = 1;
    int gridHeight = 1;
    double weightX;
    double weightY;
    int anchor = GridBagConstraints.CENTER;
    int fill = GridBagConstraints.NONE;
    Insets insets = new Insets(0, 0, 0, 0);

    GridBagConstraints toGridBag() {
        return new GridBagConstraints(this.gridX, this.gridY, this.gridWidth, this.gridHeight, this.weightX,
                this.weightY, this.anchor, this.fill, this.insets, 0, 0);
    }
}
