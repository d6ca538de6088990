package app.ui.editors;

/**
 * One editable value with its name, label and tooltip. Its editor writes every change back into it.
 */
public class PropertyItem extends PropertyNode {
    /** Always false. */
    static final boolean flag = false;
    /** The nodes (titled groups, cards) that hold this item. */
    public static final String CHILDREN = "PropertyItem.children";

    private final String name;
    private final String label;
    private String toolTip;
    private Object value;

    /**
     * A null label gives a row without a label. Items with an Object[] under EditorContext.CHOICES_KEY
     * are edited as a choice list, or as an image chooser if the choices are icons.
     */
    public PropertyItem(String name, String label, Object value) {
        this.name = name;
        this.label = label;
        this.value = value;
    }

    public String getName() {
        return this.name;
    }

    public boolean hasLabel() {
        return this.label != null;
    }

    public String getLabel() {
        return this.label;
    }

    public String getToolTip() {
        return this.toolTip;
    }

    public void setToolTip(String toolTip) {
        this.toolTip = toolTip;
    }

    public Object getValue() {
        return this.value;
    }

    public void setValue(Object value) {
        this.value = value;
    }
}
