package app.graph;

public class Edge {
	Graph graph;
	Node source, target;

	Edge( Graph graph, Node source, Node target ) {
		this.graph = graph;
		this.source = source;
		this.target = target;
	}

	public Graph getGraph() {
		return graph;
	}

	public Node getSource() {
		return source;
	}

	public Node getTarget() {
		return target;
	}

	/**
	 * The out-edge of the source that follows this one, or null.
	 */
	public Edge nextOutEdge() {
		final int i = source.outs.indexOf( this ) + 1;
		return i < source.outs.size() ? ( Edge ) source.outs.get( i ) : null;
	}
}
