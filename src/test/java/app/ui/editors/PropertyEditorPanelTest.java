/*
 * Builds editor panels from property models with EditorContext.createPanel and checks the Swing
 * tree that comes back, using a depth-first component search. The first test wires a localized
 * row, a titled group, a card panel switched by a choice, a check box and an image chooser, then
 * edits each control and reads the value back from its item. The other tests cover the inline
 * enable check box and how it tracks the editor's enabled state, how row weights replace the
 * trailing filler, and the rejection of a card key that is not a string.
 */
package app.ui.editors;

import static org.junit.jupiter.api.Assertions.*;

import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagLayout;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;
import java.util.ListResourceBundle;

import javax.swing.Action;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.TitledBorder;

import org.junit.jupiter.api.Test;

class PropertyEditorPanelTest {
    /**
     * Bundle keys are the item key plus suffixes for tooltip and help. The group entry joins the
     * model's prefix "opt" with the group title "Style", so that group is expected to show "Look".
     */
    static final Localizer LOCALIZER = new Localizer(new ListResourceBundle() {
        protected Object[][] getContents() {
            return new Object[][] {{"name", "Name"}, {"name.TOOLTIP", "The node name"},
                    {"name.ONLINE_HELP.URL", "http://localhost/help"}, {"opt.GROUP.Style", "Look"}};
        }
    });

    /**
     * Walks depth-first, with a parent before its children and siblings in getComponents order, so
     * get(0) on the result is the first match in that order; a match nested inside another match
     * is returned too.
     */
    static <T> List<T> find(Container root, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Component c : root.getComponents()) {
            if (type.isInstance(c)) {
                found.add(type.cast(c));
            }
            if (c instanceof Container) {
                found.addAll(find((Container) c, type));
            }
        }
        return found;
    }

    /**
     * orElseThrow fails the test when no label has exactly this text, so each lookup also checks
     * that the text is shown.
     */
    static JLabel label(JComponent panel, String text) {
        return find(panel, JLabel.class).stream().filter(l -> text.equals(l.getText())).findFirst().orElseThrow();
    }

    @Test
    void buildsRowsGroupsAndCardsThatWriteBack() throws Exception {
        PropertyModel model = new PropertyModel();
        model.setProperty(PropertyModel.PREFIX_KEY, "opt");
        // The label given here is expected to give way to the localizer's "Name", since the row is
        // later found only by that text.
        PropertyItem name = new PropertyItem("name", "unused", "n1");
        PropertyItem color = new PropertyItem("color", "Color", Color.RED);
        PropertyItem mode = new PropertyItem("mode", "Mode", "simple");
        // The choices make this row a combo box, and the group "g" is shared with both cards,
        // whose card keys name the choice that shows each one.
        mode.setProperty(EditorContext.CHOICES_KEY, new Object[] {"simple", "advanced"});
        mode.setProperty(EditorContext.GROUP_KEY, "g");
        PropertyItem size = new PropertyItem("size", "Size", 3);
        ImageIcon circle = icon(), box = icon();
        PropertyItem shape = new PropertyItem("shape", "Shape", circle);
        shape.setProperty(EditorContext.CHOICES_KEY, new Object[] {circle, box});
        BooleanProperty visible = new BooleanProperty("visible", "Visible", false);
        PropertyNode style = new PropertyNode();
        style.setProperty("OptionGroup.title", "Style");
        style.add(color);
        PropertyNode simple = card("simple"), advanced = card("advanced");
        simple.add(size);
        advanced.add(visible);
        advanced.add(shape);
        // Only the items enter the model, yet the group and card checks below find the style node
        // and both cards.
        for (PropertyItem item : new PropertyItem[] {name, color, mode, size, shape, visible}) {
            model.add(item);
        }

        JComponent panel = new EditorContext(LOCALIZER).createPanel(model).getComponent();

        JLabel nameLabel = label(panel, "Name");
        assertEquals("The node name", nameLabel.getToolTipText());
        assertEquals("http://localhost/help", ((Action) nameLabel.getClientProperty("HELP_ACTION_KEY")).getValue(Action.NAME));
        JTextField field = (JTextField) nameLabel.getLabelFor();
        assertEquals("n1", field.getText());
        field.setText("n2");
        // postActionEvent fires the field's action listeners as Enter would, and the value is
        // checked only after that event.
        field.postActionEvent();
        assertEquals("n2", name.getValue());

        // The style node is expected to be the only panel with a TitledBorder, so the first one
        // found is the group.
        JPanel group = find(panel, JPanel.class).stream()
                .filter(p -> p.getBorder() instanceof TitledBorder).findFirst().orElseThrow();
        assertEquals("Look", ((TitledBorder) group.getBorder()).getTitle());
        ColorButton button = find(group, ColorButton.class).get(0);
        assertEquals(Color.RED, button.getColor());
        ((JButton) ((JPanel) new ColorPopup(button).getPopupMenu().getComponent(0)).getComponent(9)).doClick();
        // A swatch clicked in a popup built on the group's button is expected to write the colour
        // through to the item, not only to the button.
        assertEquals(Color.CYAN, color.getValue());

        JPanel cards = find(panel, JPanel.class).stream()
                .filter(p -> p.getLayout() instanceof CardLayout).findFirst().orElseThrow();
        assertEquals(2, cards.getComponentCount());
        // The combo starts on "simple", the value of mode, so the first card is the one shown.
        assertTrue(cards.getComponent(0).isVisible());
        List<JComboBox> combos = find(panel, JComboBox.class);
        combos.get(0).setSelectedIndex(1);
        assertEquals("advanced", mode.getValue());
        // The value is written at once, but the card switch is only checked after every event
        // already queued on the dispatch thread has run, which an empty invokeAndWait waits for.
        SwingUtilities.invokeAndWait(() -> { });
        assertTrue(cards.getComponent(1).isVisible());
        assertFalse(cards.getComponent(0).isVisible());
        // The card's rows keep the model's order, not the order they were added to the card.
        List<Component> advancedRows = List.of(((Container) cards.getComponent(1)).getComponents());
        // "shape" and "visible" have no bundle entries, so their rows are labelled with the bare
        // keys.
        assertTrue(advancedRows.indexOf(label(panel, "shape")) < advancedRows.indexOf(label(panel, "visible")));

        find(panel, JCheckBox.class).get(0).doClick();
        assertEquals(true, visible.getValue());
        find(panel, ImageChooser.class).get(0).setImage(box);
        // assertSame needs the very icon passed to setImage, and icon() builds a new instance on
        // each call, so circle and box are never the same object.
        assertSame(box, shape.getValue());
    }

    static ImageIcon icon() {
        return new ImageIcon(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB));
    }

    static PropertyNode card(String key) {
        PropertyNode card = new PropertyNode();
        card.setProperty(EditorContext.GROUP_KEY, "g");
        card.setProperty(EditorContext.CARD_KEY, key);
        return card;
    }

    @Test
    void inlineCheckBoxAndEditorEnabledStayInStep() {
        PropertyModel model = new PropertyModel();
        PropertyItem item = new PropertyItem("width", "Width", "1");
        // With this flag false, the row gets a check box that starts unchecked, with its label and
        // field disabled.
        item.setProperty("DefaultEditorFactory.inlineEnabledEditorState", false);
        model.add(item);
        Editor editor = new EditorContext(null).createPanel(model);
        JComponent panel = editor.getComponent();
        JCheckBox box = find(panel, JCheckBox.class).get(0);
        JLabel label = label(panel, "Width");
        JTextField field = find(panel, JTextField.class).get(0);
        assertFalse(box.isSelected());
        assertFalse(label.isEnabled());
        assertFalse(field.isEnabled());
        assertEquals("1", item.getValue());

        box.doClick();
        assertTrue(label.isEnabled());
        assertTrue(field.isEnabled());
        ((Editable) editor).setEnabled(false);
        // setEnabled(false) on the editor clears the box and disables the label and field, so the
        // box and the editor's state move together in both directions.
        assertFalse(box.isSelected());
        assertFalse(label.isEnabled());
        assertFalse(field.isEnabled());
    }

    @Test
    void fillerOnlyWithoutWeightedRows() {
        PropertyModel model = new PropertyModel();
        PropertyItem text = new PropertyItem("text", "Text", "a");
        model.add(text);
        JComponent plain = new EditorContext(LOCALIZER).createPanel(model).getComponent();
        // With no weighted row, the last child is a filler whose weighty of 1.0 takes the spare
        // height.
        Component filler = plain.getComponent(plain.getComponentCount() - 1);
        assertEquals(1.0, ((GridBagLayout) plain.getLayout()).getConstraints(filler).weighty);
        // An unresolved tooltip key is dropped, the unresolved label key is shown.
        assertNull(label(plain, "text").getToolTipText());

        text.setProperty(EditorContext.WEIGHT_KEY, 2.5);
        text.setToolTip("Own tip");
        // The same model is built again, and the new panel picks up the weight and tooltip set
        // after the first build; without a localizer, the item's own label "Text" is shown.
        JComponent weighted = new EditorContext(null).createPanel(model).getComponent();
        assertEquals(2, weighted.getComponentCount());
        assertEquals(2.5, ((GridBagLayout) weighted.getLayout()).getConstraints(weighted.getComponent(1)).weighty);
        // With the filler gone, only two children remain, and the weight sits on the second one,
        // in column 1.
        assertEquals(1, ((GridBagLayout) weighted.getLayout()).getConstraints(weighted.getComponent(1)).gridx);
        // The item's own tooltip needs no localizer.
        assertEquals("Own tip", label(weighted, "Text").getToolTipText());

        // A row after a weighted row is back in its own columns.
        model.add(new PropertyItem("note", null, "b"));
        JComponent next = new EditorContext(null).createPanel(model).getComponent();
        assertEquals(1, ((GridBagLayout) next.getLayout()).getConstraints(next.getComponent(2)).gridx);
    }

    @Test
    void cardKeyMustBeAString() {
        PropertyModel model = new PropertyModel();
        PropertyNode card = card("a");
        // Here card() has already set a string, which is overwritten with an Integer; createPanel
        // is expected to throw IllegalArgumentException instead of returning an editor.
        card.setProperty(EditorContext.CARD_KEY, 1);
        PropertyItem item = new PropertyItem("x", "X", "");
        card.add(item);
        model.add(item);
        assertThrows(IllegalArgumentException.class, () -> new EditorContext(null).createPanel(model));
    }
}
