package app.layout;

import app.graph.EdgeCursor;
import app.graph.NodeCursor;
import java.awt.event.ActionEvent;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;
import javax.swing.Action;

/**
 * Turns a graph's drawing between the four orientations: vertical or horizontal, mode 0 along the
 * axis and mode 1 against it. Starts as vertical, mode 0.
 */
public class OrientationController implements LayoutAlgorithm {
	private final GraphObject graph;
	private final List listeners = new ArrayList();
	private boolean vertical = true;
	private byte mode;

	public OrientationController( GraphObject graph ) {
		this.graph = graph;
	}

	public void addLayoutListener( LayoutListener l ) {
		listeners.add( l );
	}

	public Action[] createActions() {
		return new Action[] {
			new OrientationAction( this, "Top to Bottom", true, ( byte ) 0 ),
			new OrientationAction( this, "Bottom to Top", true, ( byte ) 1 ),
			new OrientationAction( this, "Left to Right", false, ( byte ) 0 ),
			new OrientationAction( this, "Right to Left", false, ( byte ) 1 ) };
	}

	/**
	 * The graph of the view container that sent the event, else this controller's graph.
	 */
	GraphObject getTarget( ActionEvent ae ) {
		final Object source = ae == null ? null : ae.getSource();
		return source instanceof ViewContainer ? ( GraphObject ) ( ( ViewContainer ) source ).getGraphView() : graph;
	}

	/**
	 * Moves node centres and bends from the current orientation into the given one (undoable),
	 * then tells the layout listeners.
	 */
	void applyOrientation( GraphObject target, boolean vertical, byte mode ) {
		target.backupViews( target.nodes(), target.edges() );
		for( NodeCursor nc = target.nodes(); nc.isValid(); nc.next() ) {
			final NodeView v = target.getNodeView( nc.node() );
			final Point2D.Double c = turn( v.x + v.width / 2, v.y + v.height / 2, vertical, mode );
			v.x = c.x - v.width / 2;
			v.y = c.y - v.height / 2;
		}
		for( EdgeCursor ec = target.edges(); ec.isValid(); ec.next() ) {
			final EdgeView ev = target.getEdgeView( ec.edge() );
			if( ev instanceof LayoutView ) {
				final LayoutView view = ( LayoutView ) ev;
				for( int i = 0; i < view.bendCount(); i++ ) {
					final Point2D.Double b = view.getBend( i );
					b.setLocation( turn( b.x, b.y, vertical, mode ) );
				}
				view.refresh();
			}
		}
		this.vertical = vertical;
		this.mode = mode;
		target.refreshViews();
		for( int i = 0; i < listeners.size(); i++ ) {
			( ( LayoutListener ) listeners.get( i ) ).onChange( this );
		}
	}

	private Point2D.Double turn( double x, double y, boolean toVertical, byte toMode ) {
		// The main axis is y when vertical, x when horizontal; mode 1 runs against it.
		if( this.mode == 1 ) {
			if( this.vertical ) {
				y = -y;
			} else {
				x = -x;
			}
		}
		if( toVertical != this.vertical ) {
			final double t = x;
			x = y;
			y = t;
		}
		if( toMode == 1 ) {
			if( toVertical ) {
				y = -y;
			} else {
				x = -x;
			}
		}
		return new Point2D.Double( x, y );
	}
}
