package app.layout;

import java.awt.geom.GeneralPath;

/**
 * One step of an edge path, typed as the constants of {@link java.awt.geom.PathIterator}.
 */
public abstract class PathSegment {
	public abstract int getType();
	public abstract void appendTo( GeneralPath path );
	public abstract int getCoords( double[] coords );
}
