package app.layout;

/**
 * Puts the bend at the given point.
 */
class DefaultBendHandler implements BendHandler {
	public void moveBend( LayoutView view, int index, double x, double y ) {
		view.getBend( index ).setLocation( x, y );
	}
}
