package app.layout;

/**
 * What an {@link EditListener} is told about.
 */
public class EditedItem {
}
