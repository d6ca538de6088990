package app.layout;

import app.graph.Edge;
import app.graph.Node;

/**
 * Hears a breadth-first search level by level; a false from visitNode or endLevel stops it.
 */
public abstract class TraversalCallback {
	public void handleSource( Node v ) {
	}

	public void beginLevel( int level ) {
	}

	public void handleEdge( Node v, Edge e, Node w, int level ) {
	}

	public boolean visitNode( Node v, Edge e, Node w, int level ) {
		return true;
	}

	public boolean endLevel( int level ) {
		return true;
	}
}
