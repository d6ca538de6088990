/*
 * Represents a graph node that keeps its own outgoing and incoming edge lists, in the order the
 * graph adds edges; degrees and edge cursors are read from those lists.
 */
package app.graph;

import java.util.ArrayList;
import java.util.List;

public class Node {
	Graph graph;
	final List outs = new ArrayList();
	final List ins = new ArrayList();

	Node( Graph graph ) {
		this.graph = graph;
	}

	/**
	 * The graph holding this node; null once the node is removed.
	 */
	public Graph getGraph() {
		return graph;
	}

	public int degree() {
		return outs.size() + ins.size();
	}

	public int outDegree() {
		return outs.size();
	}

	/**
	 * Outgoing edges come first, then incoming; a self-loop sits in both lists, so it appears
	 * twice here and counts 2 in degree().
	 */
	public EdgeCursor edges() {
		final List all = new ArrayList( outs );
		all.addAll( ins );
		return new EdgeCursor( all );
	}

	public EdgeCursor getOutEdges() {
		return new EdgeCursor( outs );
	}

	public EdgeCursor getInEdges() {
		return new EdgeCursor( ins );
	}

	public Edge firstOutEdge() {
		return outs.isEmpty() ? null : ( Edge ) outs.get( 0 );
	}

	public Edge firstInEdge() {
		return ins.isEmpty() ? null : ( Edge ) ins.get( 0 );
	}
}
