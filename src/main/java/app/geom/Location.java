package app.geom;

/**
 * The point where an edge ends at a node.
 */
public class Location extends Coordinate {

	public Location( double x, double y ) {
		super( x, y );
	}
}
