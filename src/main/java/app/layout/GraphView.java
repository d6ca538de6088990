package app.layout;

/**
 * The view-carrying graph as a view container shows it; {@link GraphObject} is the one kind.
 */
public interface GraphView {
}
