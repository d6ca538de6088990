package app.layout;

import app.geom.Location;
import app.graph.Node;
import java.awt.geom.GeneralPath;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.List;

/**
 * The edge view whose handlers come from a {@link HandlerSet}: its path runs from the centre of the
 * source node through the bends to the centre of the target node.
 */
public class LayoutView extends EdgeView implements EndpointProvider {
	private static final ConfigRegistry registry = new ConfigRegistry();
	private HandlerSet settings = registry.getDefaults();
	private List bends = new ArrayList();
	private List path = new ArrayList();

	/**
	 * The registry of handler sets that edge views attach to.
	 */
	public static ConfigRegistry getRegistry() {
		return registry;
	}

	static HandlerSet settingsOf( LayoutView view ) {
		return view.settings;
	}

	static void setSettings( LayoutView view, HandlerSet settings ) {
		view.settings = settings;
	}

	public void addBend( double x, double y ) {
		bends.add( new Point2D.Double( x, y ) );
	}

	public Point2D.Double getBend( int index ) {
		return ( Point2D.Double ) bends.get( index );
	}

	public int bendCount() {
		return bends.size();
	}

	/**
	 * The path segments as last computed by {@link #refresh()}.
	 */
	public List getPathSegments() {
		return path;
	}

	/**
	 * Recomputes the path through the set's PathCalculator and repaints its area.
	 */
	public void refresh() {
		path = settings.pathCalculator.calculatePath( this, this );
		if( graph != null ) {
			final Rectangle2D area = shapeOf( path ).getBounds2D();
			graph.repaint( area.getX(), area.getY(), area.getWidth(), area.getHeight() );
		}
	}

	static GeneralPath shapeOf( List segments ) {
		final GeneralPath shape = new GeneralPath();
		for( int i = 0; i < segments.size(); i++ ) {
			( ( PathSegment ) segments.get( i ) ).appendTo( shape );
		}
		return shape;
	}

	public Location getSource() {
		return centerOf( edge.getSource() );
	}

	public Location getTarget() {
		return centerOf( edge.getTarget() );
	}

	private Location centerOf( Node n ) {
		final NodeView v = graph.getNodeView( n );
		return new Location( v.x + v.width / 2, v.y + v.height / 2 );
	}

	public EdgeView copy() {
		final LayoutView copy = ( LayoutView ) super.copy();
		copy.bends = new ArrayList();
		for( int i = 0; i < bends.size(); i++ ) {
			copy.bends.add( getBend( i ).clone() );
		}
		copy.path = new ArrayList( path );
		return copy;
	}
}
