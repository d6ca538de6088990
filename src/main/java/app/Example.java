/*
 * Runs a console demonstration of a nested graph and, when a display exists, opens a Swing window
 * for it. main builds root nodes a and b plus a group whose inner graph holds x and y. It then
 * prints tree child counts, reachability and post-order, moves b into the group and undoes the
 * move, and copies the graph. The list of the five nodes is shared with show and names, which turn
 * each node into a letter by its index in that list.
 */
package app;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeGroup;
import app.layout.GraphCopier;
import app.layout.GraphObject;
import app.layout.ViewCopyFactory;
import app.layout.GraphPanel;
import app.treeview.GraphSelectionModel;
import app.treeview.GraphTreeModel;
import app.treeview.PathTransferHandler;
import app.treeview.TreeGraphView;
import app.ui.editors.BooleanProperty;
import app.ui.editors.EditorContext;
import app.ui.editors.PropertyItem;
import app.ui.editors.PropertyModel;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.util.Arrays;
import java.util.List;
import javax.swing.DropMode;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Builds a small nested graph, prints what the library's public calls make of it, and shows its
 * hierarchy in a tree beside the graph and a panel of a few view options.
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
		// The order here fixes the letters: index 0 to 4 picks a, b, g, x, y from the string used
		// by show and names.
		final List names = Arrays.asList( new Object[] { a, b, group, x, y } );

		final GraphTreeModel tree = new GraphTreeModel( view );
		System.out.println( "tree: root has " + tree.getChildCount( tree.getRoot() ) + " nodes, the group "
				+ tree.getChildCount( group ) );
		// Direction 1 follows outgoing edges and depth 0 sets no depth limit, per reachable's
		// contract.
		System.out.println( "reachable from a: " + names( graph.reachable( List.of( a ), ( byte ) 1, 0 ), names ) );
		System.out.println( "post-order from a: " + names( view.postOrder( a ), names ) );

		final NodeGroup moved = new NodeGroup();
		moved.add( b );
		graph.setParent( moved, group );
		// setParent records the move as an undoable command, and undo() below replays the latest
		// recorded command back, so the inner count can be compared before and after.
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
		// In a headless environment only the console output is produced; otherwise show runs later
		// on the Swing event thread.
		if( !java.awt.GraphicsEnvironment.isHeadless() ) {
			SwingUtilities.invokeLater( () -> show( graph, view, tree, names ) );
		}
	}

	private static void show( GraphObject graph, TreeGraphView view, GraphTreeModel model, List names ) {
		final Node[] nodes = ( Node[] ) names.toArray( new Node[0] );
		// The first three list entries are the root nodes a, b and the group, placed 90 apart on
		// one row at x 40, 130 and 220.
		for( int i = 0; i < 3; i++ ) {
			graph.getNodeView( nodes[i] ).setLocation( 40 + 90 * i, 60 );
		}
		final JTree tree = new JTree( model );
		tree.setSelectionModel( new GraphSelectionModel( view ) );
		tree.setDragEnabled( true );
		// With DropMode.ON a drop lands on an existing row rather than between rows.
		tree.setDropMode( DropMode.ON );
		tree.setTransferHandler( new PathTransferHandler( view ) );
		tree.setCellRenderer( new DefaultTreeCellRenderer() {
			public Component getTreeCellRendererComponent( JTree t, Object value, boolean sel, boolean exp,
					boolean leaf, int row, boolean focus ) {
				// A value missing from the list, where i is -1, is labelled graph; b, at index 1,
				// shows as node b.
				final int i = names.indexOf( value );
				return super.getTreeCellRendererComponent( t, i < 0 ? "graph" : "node " + "abgxy".charAt( i ),
						sel, exp, leaf, row, focus );
			}
		} );
		// Any selection change has every view container of the graph refresh.
		tree.addTreeSelectionListener( e -> graph.refreshViews() );
		// getRowCount is read anew on each pass, so rows revealed by an expansion are expanded too
		// and the whole tree opens.
		for( int row = 0; row < tree.getRowCount(); row++ ) {
			tree.expandRow( row );
		}

		final PropertyModel options = new PropertyModel();
		options.add( new PropertyItem( "title", "Title", "Nested graph" ) );
		options.add( new PropertyItem( "fill", "Node colour", Color.ORANGE ) );
		final PropertyItem direction = new PropertyItem( "direction", "Reach", "outgoing" );
		direction.setProperty( EditorContext.CHOICES_KEY, new Object[] { "outgoing", "incoming", "both" } );
		options.add( direction );
		options.add( new BooleanProperty( "labels", "Show labels", true ) );

		// The panel adds itself to the graph's view containers, which is how the selection
		// listener's refreshViews reaches it.
		final GraphPanel panel = new GraphPanel( graph );
		panel.setPreferredSize( new Dimension( 300, 200 ) );
		final JFrame frame = new JFrame( "app.* example" );
		frame.setDefaultCloseOperation( JFrame.EXIT_ON_CLOSE );
		frame.add( new JSplitPane( JSplitPane.HORIZONTAL_SPLIT, new JScrollPane( tree ), panel ), BorderLayout.CENTER );
		frame.add( new EditorContext( null ).createPanel( options ).getComponent(), BorderLayout.SOUTH );
		frame.pack();
		frame.setVisible( true );
	}

	private static String names( NodeGroup nodes, List names ) {
		final StringBuilder s = new StringBuilder();
		// Appends one letter per node in the group's order; a group holding a then b gives ab.
		for( NodeCursor nc = nodes.nodes(); nc.isValid(); nc.next() ) {
			s.append( "abgxy".charAt( names.indexOf( nc.node() ) ) );
		}
		return s.toString();
	}
}
