package app.graph;

import java.util.Collection;

/**
 * An edge cursor with two spellings of the same walk: isValid/edge/next and hasCurrent/current/advance.
 */
public class EdgeCursor extends Cursor {

	public EdgeCursor( Collection edges ) {
		super( edges );
	}

	public Edge edge() {
		return ( Edge ) get();
	}

	public boolean hasCurrent() {
		return isValid();
	}

	public Edge current() {
		return edge();
	}

	public void advance() {
		next();
	}
}
