package app.treeview;

/**
 * Hears the changes of a graph or of a whole hierarchy.
 */
public interface GraphModelListener {
	void graphChanged(GraphEvent event);
}
