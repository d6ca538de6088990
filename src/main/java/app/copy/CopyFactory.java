package app.copy;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;
import java.util.Map;

/**
 * Makes the copies for a {@link Copier}.
 */
public interface CopyFactory {
	Node copyNodeInto( Graph target, Node source );
	Edge copyEdgeInto( Graph target, Node n1, Node n2, Edge e );
	Graph createGraph();
	/** Called before anything is copied. */
	void prepareCopy( Graph source, Graph target );
	/** Called after the copy with the maps from source to copied nodes and edges. */
	void copyMappings( Graph source, Graph target, Map mapNodes, Map mapEdges );
}
