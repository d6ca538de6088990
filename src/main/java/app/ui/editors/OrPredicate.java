/*
 * Combines two filters into one predicate on an editor.
 */
package app.ui.editors;

/**
 * Holds when either filter accepts the editor.
 */
class OrPredicate implements NodePredicate {
    private final NodeFilter first;
    private final NodeFilter second;

    OrPredicate(NodeFilter first, NodeFilter second) {
        this.first = first;
        this.second = second;
    }

    public boolean test(Editor editor) {
        // The second filter is only tested when the first rejects the editor.
        return this.first.test(editor) || this.second.test(editor);
    }
}
