/*
 * Wraps a NodePredicate as a filter over editors and composes filters. Each combinator wraps this
 * filter, and the argument if there is one, in a new predicate object and returns a new
 * NodeFilter, leaving this one unchanged.
 */
package app.ui.editors;

public final class NodeFilter {
    final NodePredicate filter;

    NodeFilter(NodePredicate predicate) {
        this.filter = predicate;
    }

    public boolean test(Editor editor) {
        return this.filter.test(editor);
    }

    public NodeFilter and(NodeFilter that) {
        return new NodeFilter(new AndPredicate(this, that));
    }

    public NodeFilter not() {
        return new NodeFilter(new NotPredicate(this));
    }

    public NodeFilter or(NodeFilter that) {
        return new NodeFilter(new OrPredicate(this, that));
    }

    public NodeFilter xor(NodeFilter that) {
        return new NodeFilter(new XorPredicate(this, that));
    }
}
