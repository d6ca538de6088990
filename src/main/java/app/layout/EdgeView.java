package app.layout;

import app.graph.Edge;

/**
 * How an edge is shown, and whether it is selected.
 */
public class EdgeView implements Cloneable {
	private boolean selected;
	Edge edge;
	GraphObject graph;

	public boolean isSelected() {
		return selected;
	}

	public void setSelected( boolean selected ) {
		this.selected = selected;
	}

	public EdgeView copy() {
		try {
			return ( EdgeView ) clone();
		} catch( CloneNotSupportedException e ) {
			throw new IllegalStateException( e );
		}
	}
}
