package app.graph;

import app.treeview.GraphEvent;
import app.treeview.GraphModelListener;
import java.util.ArrayList;
import java.util.List;

/**
 * A directed graph whose nodes and edges keep their insertion order. Node insertions, removals and
 * the batch around clear() are reported to the graph listeners.
 */
public class Graph {
	final List nodes = new ArrayList();
	final List edges = new ArrayList();
	private final List listeners = new ArrayList();

	public Node createNode() {
		final Node n = new Node( this );
		nodes.add( n );
		fire( ( byte ) 0, n );
		return n;
	}

	public Edge createEdge( Node source, Node target ) {
		final Edge e = new Edge( this, source, target );
		edges.add( e );
		source.outs.add( e );
		target.ins.add( e );
		return e;
	}

	public void removeNode( Node n ) {
		for( EdgeCursor ec = n.edges(); ec.isValid(); ec.next() ) {
			removeEdge( ec.edge() );
		}
		nodes.remove( n );
		// Listeners still find the old graph through getGraph(); it is cleared after them.
		fire( ( byte ) 1, n );
		n.graph = null;
	}

	public void removeEdge( Edge e ) {
		if( edges.remove( e ) ) {
			e.source.outs.remove( e );
			e.target.ins.remove( e );
			e.graph = null;
		}
	}

	public void reverseEdge( Edge e ) {
		changeEdge( e, e.target, e.source );
	}

	/**
	 * Puts the edge onto new end nodes; it moves into the graph of the new source.
	 */
	public void changeEdge( Edge e, Node source, Node target ) {
		e.source.outs.remove( e );
		e.target.ins.remove( e );
		e.graph.edges.remove( e );
		e.source = source;
		e.target = target;
		e.graph = source.graph;
		e.graph.edges.add( e );
		source.outs.add( e );
		target.ins.add( e );
	}

	/**
	 * Moves a node into another graph; its edges stay as they are.
	 */
	public void moveNode( Node n, Graph to ) {
		nodes.remove( n );
		to.nodes.add( n );
		n.graph = to;
	}

	/**
	 * Removes every node, as one batch (event types 10 and 11 around the removals).
	 */
	public void clear() {
		fire( ( byte ) 10, null );
		for( NodeCursor nc = nodes(); nc.isValid(); nc.next() ) {
			removeNode( nc.node() );
		}
		fire( ( byte ) 11, null );
	}

	public NodeCursor nodes() {
		return new NodeCursor( nodes );
	}

	public EdgeCursor edges() {
		return new EdgeCursor( edges );
	}

	public int nodeCount() {
		return nodes.size();
	}

	/**
	 * Creates an empty graph of this graph's kind, e.g. for the inner graph of a node.
	 */
	public Graph createGraph() {
		return new Graph();
	}

	public void addGraphListener( GraphModelListener l ) {
		listeners.add( l );
	}

	private void fire( byte type, Object target ) {
		final GraphEvent event = new GraphEvent( this, type, target );
		final Object[] all = listeners.toArray();
		for( int i = 0; i < all.length; i++ ) {
			( ( GraphModelListener ) all[i] ).graphChanged( event );
		}
	}
}
