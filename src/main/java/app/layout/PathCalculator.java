package app.layout;

import java.util.List;

/**
 * Computes the path of an edge view as a list of {@link PathSegment}s.
 */
public interface PathCalculator {
	List calculatePath( LayoutView view, EndpointProvider ends );
}
