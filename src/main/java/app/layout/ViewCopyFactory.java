/*
 * Makes copies in the target graph through its own create calls and, when both graphs are
 * GraphObjects, gives each copy a copy of the source's view; otherwise no view is set from here.
 */
package app.layout;

import app.copy.CopyFactory;
import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;
import java.util.Map;

/**
 * Copies nodes and edges together with copies of their views.
 */
public class ViewCopyFactory implements CopyFactory {

	public Node copyNodeInto( Graph target, Node source ) {
		final Node copy = target.createNode();
		// Views are carried only when source and target both hold views; a plain graph gets the
		// bare node.
		if( target instanceof GraphObject && source.getGraph() instanceof GraphObject ) {
			( ( GraphObject ) target ).setNodeView( copy, ( ( GraphObject ) source.getGraph() ).getNodeView( source ).copy() );
		}
		return copy;
	}

	public Edge copyEdgeInto( Graph target, Node n1, Node n2, Edge e ) {
		final Edge copy = target.createEdge( n1, n2 );
		if( target instanceof GraphObject && e.getGraph() instanceof GraphObject ) {
			( ( GraphObject ) target ).setEdgeView( copy, ( ( GraphObject ) e.getGraph() ).getEdgeView( e ).copy() );
		}
		return copy;
	}

	public Graph createGraph() {
		return new GraphObject();
	}

	public void prepareCopy( Graph source, Graph target ) {
	}

	public void copyMappings( Graph source, Graph target, Map mapNodes, Map mapEdges ) {
	}
}
