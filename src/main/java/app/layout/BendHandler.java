package app.layout;

/**
 * Moves the bends of an edge view.
 */
public interface BendHandler {
	void moveBend( LayoutView view, int index, double x, double y );
}
