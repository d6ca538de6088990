package app.layout;

/**
 * A node of a graph was selected or unselected; the graph tells which.
 */
public class SelectionChange {
	private final GraphObject graph;
	private final Object subject;

	public SelectionChange( GraphObject graph, Object subject ) {
		this.graph = graph;
		this.subject = subject;
	}

	public GraphObject getGraph() {
		return graph;
	}

	public Object getSubject() {
		return subject;
	}
}
