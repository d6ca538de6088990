package app.graph;

import java.util.Collection;

public class NodeCursor extends Cursor implements k.p.g {

	public NodeCursor( Collection nodes ) {
		super( nodes );
	}

	public Node node() {
		return ( Node ) get();
	}

	public k.p.K p_7() {
		return node();
	}
}
