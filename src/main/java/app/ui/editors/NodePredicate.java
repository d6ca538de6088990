package app.ui.editors;

/**
 * A condition on an editor.
 */
interface NodePredicate {
    boolean test(Editor editor);
}
