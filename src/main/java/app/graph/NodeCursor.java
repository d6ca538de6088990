/*
 * Walks a snapshot of nodes, returning each as a Node through node().
 */
package app.graph;

import java.util.Collection;

public class NodeCursor extends Cursor {

	public NodeCursor( Collection nodes ) {
		super( nodes );
	}

	public Node node() {
		return ( Node ) get();
	}
}
