package app.ui.editors;

import java.awt.Color;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.Icon;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JTextField;

/**
 * Creates the editor for each kind of item, and the panels of property models.
 */
public class EditorContext {
    /** On a node: the card group it is a card of. On an item: the card group whose card its value names. */
    public static final String GROUP_KEY = "EditorContext.group";
    /** On a card node: the String its group's editor value shows it for. */
    public static final String CARD_KEY = "EditorContext.card";
    /** On an item: a positive Number, the vertical weight of its row. */
    public static final String WEIGHT_KEY = "EditorContext.weight";
    /** On an item: the Object[] of its choices. */
    public static final String CHOICES_KEY = "EditorContext.choices";

    private final Localizer localizer;

    /**
     * A null localizer shows the items' own labels and tooltips.
     */
    public EditorContext(Localizer localizer) {
        this.localizer = localizer;
    }

    public Localizer getLocalizer() {
        return this.localizer;
    }

    /**
     * Returns an editor whose component shows one row for each item of the model.
     */
    public Editor createPanel(PropertyModel model) {
        return new PropertyEditorPanel(model, this);
    }

    /**
     * A check box for a BooleanProperty; for choices an image chooser if they are icons, else a
     * choice list; a color button for a Color; else a text field.
     */
    PropertyEditor createEditor(PropertyItem item) {
        Object choices = item.getProperty(CHOICES_KEY);
        PropertyEditor editor;
        if (item instanceof BooleanProperty) {
            JCheckBox checkBox = new JCheckBox();
            editor = new PropertyEditor(item, checkBox, value -> checkBox.setSelected(EditorUtils.asBoolean(value)));
            checkBox.addActionListener(e -> editor.commit(checkBox.isSelected()));
        } else if (choices instanceof Object[]) {
            ObjectList list = new ObjectArrayList((Object[]) choices);
            if (((Object[]) choices).length > 0 && ((Object[]) choices)[0] instanceof Icon) {
                ImageChooser chooser = new ImageChooser(list);
                editor = new PropertyEditor(item, chooser, chooser::setImage);
                chooser.addPropertyChangeListener("image", e -> editor.commit(e.getNewValue()));
            } else {
                JComboBox comboBox = new JComboBox(list.getElements());
                editor = new PropertyEditor(item, comboBox, value -> comboBox.setSelectedIndex(list.indexOf(value)));
                comboBox.addActionListener(e -> editor.commit(list.get(comboBox.getSelectedIndex())));
            }
        } else if (item.getValue() instanceof Color) {
            ColorButton button = new ColorButton((Color) item.getValue());
            editor = new PropertyEditor(item, button, value -> button.setColor((Color) value));
            button.addPropertyChangeListener("color", e -> editor.commit(e.getNewValue()));
        } else {
            JTextField field = new JTextField(12);
            editor = new PropertyEditor(item, field, value -> field.setText(value == null ? "" : String.valueOf(value)));
            field.addActionListener(e -> editor.commit(field.getText()));
            field.addFocusListener(new FocusAdapter() {
                public void focusLost(FocusEvent e) {
                    editor.commit(field.getText());
                }
            });
        }

        return editor;
    }
}
