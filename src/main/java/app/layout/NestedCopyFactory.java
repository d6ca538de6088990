package app.layout;

import app.copy.CopyFactory;
import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;
import java.util.Map;

/**
 * Wraps a foreign factory for the copy of an inner graph: the copies come from the wrapped factory,
 * the preparation and the mappings pass through the graph copier.
 */
class NestedCopyFactory implements CopyFactory {
	private final GraphCopier copier;
	final CopyFactory wrapped;

	NestedCopyFactory( GraphCopier copier, CopyFactory wrapped ) {
		this.copier = copier;
		this.wrapped = wrapped;
	}

	public Node copyNodeInto( Graph target, Node source ) {
		return wrapped.copyNodeInto( target, source );
	}

	public Edge copyEdgeInto( Graph target, Node n1, Node n2, Edge e ) {
		return wrapped.copyEdgeInto( target, n1, n2, e );
	}

	public Graph createGraph() {
		return wrapped.createGraph();
	}

	public void prepareCopy( Graph source, Graph target ) {
		copier.prepareCopy( source, target );
	}

	public void copyMappings( Graph source, Graph target, Map mapNodes, Map mapEdges ) {
		copier.copyMappings( source, target, mapNodes, mapEdges );
	}
}
