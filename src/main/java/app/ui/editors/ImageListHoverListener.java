/*
 * Makes a list's selection follow the mouse pointer as it moves.
 */
package app.ui.editors;

import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionAdapter;

import javax.swing.JList;

class ImageListHoverListener extends MouseMotionAdapter {
    private final JList imageList;
    private final ImageChooser chooser;

    ImageListHoverListener(ImageChooser chooser, JList list) {
        this.chooser = chooser;
        this.imageList = list;
    }

    /**
     * locationToIndex maps the pointer to the closest cell, so the selection still moves when the
     * pointer is past the last item.
     */
    public void mouseMoved(MouseEvent e) {
        int index = this.imageList.locationToIndex(e.getPoint());
        this.imageList.setSelectedIndex(index);
    }
}
