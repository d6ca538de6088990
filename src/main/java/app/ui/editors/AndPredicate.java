/*
 * Combines two filters into one predicate on an editor.
 */
package app.ui.editors;

/**
 * Holds when both filters accept the editor.
 */
class AndPredicate implements NodePredicate {
    private final NodeFilter first;
    private final NodeFilter second;

    AndPredicate(NodeFilter first, NodeFilter second) {
        this.first = first;
        this.second = second;
    }

    public boolean test(Editor editor) {
        // The second filter is only tested when the first accepts the editor.
        return this.first.test(editor) && this.second.test(editor);
    }
}
