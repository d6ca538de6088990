/*
 * Keeps a node's box, 30 by 30 unless changed, and its selection flag; moving the box asks the
 * owning graph, when there is one, to redraw it.
 */
package app.layout;

/**
 * The box a node is drawn in, and whether it is selected.
 */
public class NodeView implements Cloneable {
	double x, y, width = 30, height = 30;
	private boolean selected;
	GraphObject graph;

	public double getX() {
		return x;
	}

	public double getY() {
		return y;
	}

	public void setLocation( double x, double y ) {
		this.x = x;
		this.y = y;
		repaint();
	}

	public boolean isSelected() {
		return selected;
	}

	public void setSelected( boolean selected ) {
		this.selected = selected;
	}

	/**
	 * A field-by-field clone, so the copy shares this view's graph reference.
	 */
	public NodeView copy() {
		try {
			return ( NodeView ) clone();
		} catch( CloneNotSupportedException e ) {
			throw new IllegalStateException( e );
		}
	}

	void repaint() {
		if( graph != null ) {
			graph.repaint( x, y, width, height );
		}
	}
}
