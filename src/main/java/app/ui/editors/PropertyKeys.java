package app.ui.editors;

/**
 * Names of the properties editors report and items carry.
 */
final class PropertyKeys {
    /** An editor's label text. */
    static final String LABEL = "label";
    /** A Boolean item property that highlights the item's cells. */
    static final String HIGHLIGHTED = "highlighted";

    private PropertyKeys() {
    }
}
