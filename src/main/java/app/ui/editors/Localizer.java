package app.ui.editors;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.io.IOException;
import java.net.URI;
import java.util.ResourceBundle;

import javax.swing.AbstractAction;
import javax.swing.Action;

/**
 * Labels, titles, tooltips and help links of a panel, read from a resource bundle.
 */
public class Localizer {
    private final ResourceBundle bundle;

    public Localizer(ResourceBundle bundle) {
        this.bundle = bundle;
    }

    /**
     * Returns the text under the key, or the key itself when the bundle has none.
     */
    public String localize(String key) {
        return this.bundle.containsKey(key) ? this.bundle.getString(key) : key;
    }

    /**
     * Returns an action that opens the URL under the key in the browser, or null when the bundle
     * has none.
     */
    public Action findAction(String key) {
        if (!this.bundle.containsKey(key)) {
            return null;
        }

        String url = this.bundle.getString(key);
        return new AbstractAction(url) {
            public void actionPerformed(ActionEvent e) {
                try {
                    Desktop.getDesktop().browse(URI.create(url));
                } catch (IOException ex) {
                    throw new IllegalStateException("Cannot open " + url, ex);
                }
            }
        };
    }
}
