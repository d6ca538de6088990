package app.graph;

public class Edge implements k.p.I {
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

	public k.p.K p_6() {
		return target;
	}

	public k.p.I k_5() {
		return nextOutEdge();
	}

	public k.p.K k_4() {
		return source;
	}
}
