/*
 * Keeps nodes in insertion order without checking for duplicates.
 */
package app.graph;

import java.util.ArrayList;
import java.util.List;

/**
 * An ordered group of nodes.
 */
public class NodeGroup {
	private final List nodes = new ArrayList();

	public void add( Node n ) {
		nodes.add( n );
	}

	/**
	 * Gives null for an empty group rather than throwing.
	 */
	public Node firstNode() {
		return nodes.isEmpty() ? null : ( Node ) nodes.get( 0 );
	}

	public NodeCursor nodes() {
		return new NodeCursor( nodes );
	}

	public int size() {
		return nodes.size();
	}
}
