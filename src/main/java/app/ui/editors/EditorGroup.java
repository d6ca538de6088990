package app.ui.editors;

import java.awt.CardLayout;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * A card group: its card nodes, the card panel holding them, and the editors whose value names
 * the card to show (the card whose EditorContext.CARD_KEY equals the value as a String).
 */
class EditorGroup implements TaskRunner {
    private final Set nodes = new LinkedHashSet();
    private final List editors = new ArrayList();
    private JPanel cardPanel;

    void addNode(PropertyNode node) {
        this.nodes.add(node);
    }

    Iterator iterator() {
        return this.nodes.iterator();
    }

    void addEditor(PropertyEditor editor) {
        this.editors.add(editor);
    }

    void setCardPanel(JPanel cardPanel) {
        this.cardPanel = cardPanel;
    }

    /**
     * Shows the card of the current value, and after each value change the card of the new one,
     * once the change's event is done.
     */
    void layout() {
        for (PropertyEditor editor : (List<PropertyEditor>) this.editors) {
            editor.addListener("value", e -> SwingUtilities.invokeLater(new ExecuteRunnable(this)));
        }

        this.execute();
    }

    public void execute() {
        if (this.cardPanel != null && !this.editors.isEmpty()) {
            Object value = ((PropertyEditor) this.editors.get(0)).getValue();
            ((CardLayout) this.cardPanel.getLayout()).show(this.cardPanel, String.valueOf(value));
        }
    }
}
