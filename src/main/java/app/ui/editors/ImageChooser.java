package app.ui.editors;

import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;

/**
 * A button showing the chosen image; pressing it opens a list of the images, where the cell under
 * the pointer is selected and a click picks it. A new image is reported as the "image" property.
 */
class ImageChooser extends JButton {
    private final ObjectList images;
    private final JList imageList;
    private final JPopupMenu popupMenu = new JPopupMenu();
    private Object image;

    ImageChooser(ObjectList images) {
        this.images = images;
        this.imageList = new JList(images.getElements());
        this.imageList.addMouseMotionListener(new ImageListHoverListener(this, this.imageList));
        this.imageList.addMouseListener(new MouseAdapter() {
            public void mouseReleased(MouseEvent e) {
                ImageChooser.this.popupMenu.setVisible(false);
                ImageChooser.this.setImage(ImageChooser.this.imageList.getSelectedValue());
            }
        });
        this.popupMenu.add(new JScrollPane(this.imageList));
        this.addActionListener(e -> {
            this.imageList.setSelectedIndex(this.images.indexOf(this.image));
            this.popupMenu.show(this, 0, this.getHeight());
        });
    }

    void setImage(Object image) {
        Object old = this.image;
        this.image = image;
        this.setIcon(image instanceof Icon ? (Icon) image : null);
        this.firePropertyChange("image", old, image);
    }
}
