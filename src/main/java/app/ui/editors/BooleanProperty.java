package app.ui.editors;

/**
 * A true/false item, edited with a check box.
 */
public class BooleanProperty extends PropertyItem {
    public BooleanProperty(String name, String label, boolean value) {
        super(name, label, value);
    }
}
