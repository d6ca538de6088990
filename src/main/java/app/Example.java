package app;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeGroup;
import app.layout.GraphCopier;
import app.layout.GraphObject;
import app.layout.ViewCopyFactory;
import app.treeview.GraphTreeModel;
import app.treeview.TreeGraphView;
import java.util.Arrays;
import java.util.List;

/**
 * Builds a small nested graph and prints what the library's public calls make of it.
 */
public class Example {

	public static void main( String[] args ) {
		final GraphObject graph = new GraphObject();
		final TreeGraphView view = new TreeGraphView( graph );
		final Node a = graph.createNode(), b = graph.createNode(), group = graph.createNode();
		view.addNode( group );
		final Graph inner = view.innerGraph( group );
		final Node x = inner.createNode(), y = inner.createNode();
		graph.createEdge( a, b );
		inner.createEdge( x, y );
		final Edge ax = graph.createEdge( a, group );
		view.changeEdge( ax, a, x );
		final List names = Arrays.asList( new Object[] { a, b, group, x, y } );

		final GraphTreeModel tree = new GraphTreeModel( view );
		System.out.println( "tree: root has " + tree.getChildCount( tree.getRoot() ) + " nodes, the group "
				+ tree.getChildCount( group ) );
		System.out.println( "reachable from a: " + names( graph.reachable( List.of( a ), ( byte ) 1, 0 ), names ) );
		System.out.println( "post-order from a: " + names( view.postOrder( a ), names ) );

		final NodeGroup moved = new NodeGroup();
		moved.add( b );
		graph.setParent( moved, group );
		System.out.println( "after moving b into the group: " + inner.nodeCount() + " nodes inside" );
		graph.undo();
		System.out.println( "after undo: " + inner.nodeCount() + " nodes inside" );

		final GraphObject copy = new GraphObject();
		new GraphCopier( new ViewCopyFactory() ).copyGraph( graph, copy );
		for( NodeCursor nc = copy.nodes(); nc.isValid(); nc.next() ) {
			if( copy.getTreeGraphView().containsNode( nc.node() ) ) {
				System.out.println( "copy: " + copy.nodeCount() + " nodes, inner graph of the group copy: "
						+ copy.getTreeGraphView().innerGraph( nc.node() ).nodeCount() + " nodes" );
			}
		}
	}

	private static String names( NodeGroup nodes, List names ) {
		final StringBuilder s = new StringBuilder();
		for( NodeCursor nc = nodes.nodes(); nc.isValid(); nc.next() ) {
			s.append( "abgxy".charAt( names.indexOf( nc.node() ) ) );
		}
		return s.toString();
	}
}
