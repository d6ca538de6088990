/*
 * Pairs two final double coordinates, fixed at construction and read as public fields.
 */
package app.geom;

/**
 * An immutable point.
 */
public class Coordinate {
	public final double x;
	public final double y;

	public Coordinate( double x, double y ) {
		this.x = x;
		this.y = y;
	}
}
