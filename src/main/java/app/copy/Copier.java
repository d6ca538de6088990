package app.copy;

import app.graph.Edge;
import app.graph.EdgeCursor;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import java.util.HashMap;
import java.util.Map;

/**
 * Copies the nodes and edges of one graph into another through a {@link CopyFactory}.
 */
public class Copier {
	private CopyFactory factory;

	public Copier( CopyFactory factory ) {
		this.factory = factory;
	}

	public CopyFactory getFactory() {
		return factory;
	}

	public void setFactory( CopyFactory factory ) {
		this.factory = factory;
	}

	/**
	 * Copies every node, then every edge, into the target and hands both maps to copyMappings.
	 */
	public void copy( Graph source, Graph target ) {
		final CopyFactory f = factory;
		f.prepareCopy( source, target );
		final Map nodes = new HashMap();
		final Map edges = new HashMap();
		for( NodeCursor nc = source.nodes(); nc.isValid(); nc.next() ) {
			nodes.put( nc.node(), f.copyNodeInto( target, nc.node() ) );
		}
		for( EdgeCursor ec = source.edges(); ec.isValid(); ec.next() ) {
			final Edge e = ec.edge();
			edges.put( e, f.copyEdgeInto( target, ( Node ) nodes.get( e.getSource() ),
					( Node ) nodes.get( e.getTarget() ), e ) );
		}
		f.copyMappings( source, target, nodes, edges );
	}
}
