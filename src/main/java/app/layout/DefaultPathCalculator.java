/*
 * Builds an edge's segment list from its endpoints and bends, so the list always holds bendCount()
 * + 2 segments; for two bends that is one move and three lines.
 */
package app.layout;

import java.awt.geom.PathIterator;
import java.awt.geom.Point2D;
import java.util.ArrayList;
import java.util.List;

/**
 * The straight path: a move to the source, then a line through each bend to the target.
 */
class DefaultPathCalculator implements PathCalculator {
	public List calculatePath( LayoutView view, EndpointProvider ends ) {
		final List path = new ArrayList();
		path.add( segment( PathIterator.SEG_MOVETO, ends.getSource().x, ends.getSource().y ) );
		for( int i = 0; i < view.bendCount(); i++ ) {
			final Point2D.Double bend = view.getBend( i );
			path.add( segment( PathIterator.SEG_LINETO, bend.x, bend.y ) );
		}
		path.add( segment( PathIterator.SEG_LINETO, ends.getTarget().x, ends.getTarget().y ) );
		return path;
	}

	/**
	 * Narrows the PathIterator constant to a byte for the segment's type field; SEG_MOVETO and
	 * SEG_LINETO both fit.
	 */
	private static PointSegment segment( int type, double x, double y ) {
		final PointSegment s = new PointSegment();
		s.type = ( byte ) type;
		s.x = x;
		s.y = y;
		return s;
	}
}
