package app.ui.editors;

/**
 * Holds when exactly one of the filters accepts the editor.
 */
class XorPredicate implements NodePredicate {
    private final NodeFilter first;
    private final NodeFilter second;

    XorPredicate(NodeFilter first, NodeFilter second) {
        this.first = first;
        this.second = second;
    }

    public boolean test(Editor editor) {
        return this.first.test(editor) != this.second.test(editor);
    }
}
