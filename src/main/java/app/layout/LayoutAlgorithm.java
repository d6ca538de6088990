package app.layout;

/**
 * Something that changes the layout of a graph and tells its {@link LayoutListener}s.
 */
public interface LayoutAlgorithm {
}
