package app.ui.editors;

/**
 * Small helpers for editors.
 */
final class EditorUtils {
    private EditorUtils() {
    }

    /**
     * The localization key of an item: its name.
     */
    static String keyOf(PropertyItem item) {
        return item.getName();
    }

    static boolean asBoolean(Object value) {
        return Boolean.TRUE.equals(value);
    }
}
