package app.ui.editors;

/**
 * Holds when the filter rejects the editor.
 */
class NotPredicate implements NodePredicate {
    private final NodeFilter filter;

    NotPredicate(NodeFilter filter) {
        this.filter = filter;
    }

    public boolean test(Editor editor) {
        return !this.filter.test(editor);
    }
}
