/*
 * Tests the tree model, selection model, post-order walk, drag and drop, mapped-edge listener and
 * a clamped value, all over a TreeGraphView of g in which f owns an inner graph. Tree paths run
 * from g through owning nodes, so x sits at path g, f, x. Every model event is recorded as kind,
 * path and child indices, and compared with entries built the same way.
 */
package app.treeview;

import static org.junit.jupiter.api.Assertions.*;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeGroup;
import app.layout.GraphJobsTest;
import app.layout.GraphObject;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.swing.JTree;
import javax.swing.TransferHandler;
import javax.swing.event.TreeModelEvent;
import javax.swing.event.TreeModelListener;
import javax.swing.tree.TreePath;
import org.junit.jupiter.api.Test;

class TreeViewJobsTest {
	// a, f and b in the root graph; x in f's inner graph.
	final GraphObject g = new GraphObject();
	final TreeGraphView view = new TreeGraphView( g );
	final Node a = g.createNode(), f = g.createNode();
	final Graph in;
	final Node x;
	final GraphTreeModel model = new GraphTreeModel( view );
	final List log = new ArrayList();

	/**
	 * The listener is added after x exists, so building the fixture leaves the log empty.
	 */
	TreeViewJobsTest() {
		view.addNode( f );
		in = view.innerGraph( f );
		x = in.createNode();
		model.addTreeModelListener( new TreeModelListener() {
			public void treeNodesChanged( TreeModelEvent e ) { add( "changed", e ); }
			public void treeNodesInserted( TreeModelEvent e ) { add( "inserted", e ); }
			public void treeNodesRemoved( TreeModelEvent e ) { add( "removed", e ); }
			public void treeStructureChanged( TreeModelEvent e ) { add( "structure", e ); }
		} );
	}

	/**
	 * Indices become a string such as "[2]", and structure events without indices give "[]".
	 */
	void add( String kind, TreeModelEvent e ) {
		log.add( List.of( kind, Arrays.asList( e.getPath() ), Arrays.toString( e.getChildIndices() ) ) );
	}

	static List entry( String kind, String indices, Object... path ) {
		return List.of( kind, Arrays.asList( path ), indices );
	}

	static TreePath path( Object... items ) {
		return new TreePath( items );
	}

	@Test
	void treeFollowsInsertionsRemovalsAndMoves() {
		// g's children are a and f, and x is f's only child; a owns no inner graph, so it is a
		// leaf.
		assertEquals( 2, model.getChildCount( g ) );
		assertSame( x, model.getChild( f, 0 ) );
		assertTrue( model.isLeaf( a ) );
		// Expected events in order: b inserted at index 2 under g, x removed at 0 under f, then a
		// removed at 0 from g and inserted at 0 under f; afterwards g's children are f then b.
		final Node b = g.createNode();
		in.removeNode( x );
		final NodeGroup group = new NodeGroup();
		group.add( a );
		view.setParent( group, f );
		assertEquals( List.of( entry( "inserted", "[2]", g ), entry( "removed", "[0]", g, f ),
				entry( "removed", "[0]", g ), entry( "inserted", "[0]", g, f ) ), log );
		assertEquals( List.of( f, b ), List.of( model.getChild( g, 0 ), model.getChild( g, 1 ) ) );
		assertSame( a, model.getChild( f, 0 ) );

		log.clear();
		// Clearing the inner graph, which now holds only a, removes it with one event.
		in.clear();
		assertEquals( List.of( entry( "removed", "[0]", g, f ) ), log );
		assertEquals( 0, model.getChildCount( f ) );
	}

	@Test
	void batchesFoldIntoOneStructureChange() {
		// Clearing two nodes from x's inner graph sends one structure change at f's path rather
		// than a removal per node; with 501 nodes the single change is sent at the root instead.
		view.addNode( x );
		final Graph inner = view.innerGraph( x );
		inner.createNode();
		inner.createNode();
		log.clear();
		inner.clear();
		assertEquals( List.of( entry( "structure", "[]", g, f ) ), log );
		for( int i = 0; i < 501; i++ ) {
			inner.createNode();
		}
		log.clear();
		inner.clear();
		assertEquals( List.of( entry( "structure", "[]", g ) ), log );
	}

	@Test
	void selectionFollowsBothWays() {
		// The selection model starts from the graph's selection, copies tree path changes into the
		// inner and root graphs, and follows later graph changes back.
		g.setSelected( a, true );
		final GraphSelectionModel selection = new GraphSelectionModel( view );
		assertTrue( selection.isPathSelected( path( g, a ) ) );
		selection.addSelectionPath( path( g, f, x ) );
		assertTrue( ( ( GraphObject ) in ).isSelected( x ) );
		g.setSelected( f, true );
		assertTrue( selection.isPathSelected( path( g, f ) ) );
		g.setSelected( a, false );
		assertFalse( selection.isPathSelected( path( g, a ) ) );
		selection.removeSelectionPath( path( g, f ) );
		assertFalse( g.isSelected( f ) );

		// After dispose the model holds no paths, leaves the graphs' selections as they were, and
		// no longer follows them.
		selection.dispose();
		assertEquals( 0, selection.getSelectionCount() );
		assertTrue( ( ( GraphObject ) in ).isSelected( x ) );
		g.setSelected( a, true );
		assertEquals( 0, selection.getSelectionCount() );
	}

	@Test
	void postOrderWalkStopsAtInnerGraphOwners() {
		final Node c = g.createNode(), d1 = g.createNode(), d2 = g.createNode(), e = g.createNode();
		g.createEdge( a, c );
		g.createEdge( c, d1 );
		g.createEdge( c, d2 );
		g.createEdge( a, f );
		g.createEdge( f, e );
		// From a the walk lists descendants before their parents and omits the start; it includes
		// f but not e, so it does not continue past a node that owns an inner graph.
		assertEquals( List.of( d1, d2, c, f ), GraphJobsTest.list( view.postOrder( a ) ) );
		assertEquals( List.of( d1, d2 ), GraphJobsTest.list( view.postOrder( c ) ) );
	}

	@Test
	void draggedPathsDropIntoSelectedNode() throws Exception {
		final JTree tree = new JTree( model );
		tree.setSelectionPath( path( g, a ) );
		final PathTransferHandler handler = new PathTransferHandler( view );
		// The transferable carries the selected paths in the local flavor only, so asking for a
		// string throws.
		final Transferable t = handler.createTransferable( tree );
		assertArrayEquals( tree.getSelectionPaths(), ( TreePath[] ) t.getTransferData( TreePathTransferable.localFlavor ) );
		assertThrows( UnsupportedFlavorException.class, () -> t.getTransferData( DataFlavor.stringFlavor ) );
		tree.setSelectionPath( path( g, f ) );
		// Dropping with f selected moves a under f, which then has x and a.
		assertTrue( handler.importData( new TransferHandler.TransferSupport( tree, t ) ) );
		assertSame( f, view.parentOf( a ) );
		assertEquals( 2, model.getChildCount( f ) );
		// f cannot go below its own inner node x.
		tree.setSelectionPath( path( g, f, x ) );
		assertFalse( handler.importData( new TransferHandler.TransferSupport( tree, new TreePathTransferable( new TreePath[] { path( g, f ) } ) ) ) );
		assertNull( view.parentOf( f ) );
	}

	@Test
	void unitValueIsClamped() {
		// Values outside 0 to 1 are clamped to the nearer bound; values inside are kept.
		final UnitValue value = new UnitValue();
		value.setValue( 1.5F );
		assertEquals( 1F, value.getValue() );
		value.setValue( -0.2F );
		assertEquals( 0F, value.getValue() );
		value.setValue( 0.3F );
		assertEquals( 0.3F, value.getValue() );
	}

	@Test
	void mappedEdgesFollowTheirEnds() {
		final List changes = new ArrayList();
		// The listener gets the edge, true for mapped, and its new view ends.
		view.addEdgeChangeListener( ( edge, mapped, from, to ) -> changes.add( List.of( edge, mapped, from, to ) ) );
		final Edge ax = g.createEdge( a, f );
		view.changeEdge( ax, a, x );
		assertEquals( List.of( List.of( ax, true, a, x ) ), changes );
		// The link source for ax has the inner end x as root and a as model root; setProperty
		// returns the earlier value, null for a new key, and an unmapped edge has no link source.
		final TreeNodeSource link = view.linkSource( ax );
		assertSame( x, link.getRoot() );
		assertSame( a, link.getModelRoot() );
		assertNull( link.setProperty( "weight", 2 ) );
		assertEquals( 2, link.getNamedProperty( "weight" ) );
		assertNull( view.linkSource( g.createEdge( a, f ) ) );

		// Removing x removes ax with it, leaving f only the unmapped edge from a.
		in.removeNode( x );
		assertNull( ax.getGraph() );
		assertEquals( 1, f.degree() );
		final NodeGroup group = new NodeGroup();
		group.add( a );
		view.setParent( group, f );
		assertSame( f, view.parentOf( a ) );
		final Node y = in.createNode();
		// Removing f collapses it and takes its inner graph's nodes, such as y, out of any graph.
		g.removeNode( f );
		assertFalse( view.isExpanded( f ) );
		assertNull( y.getGraph() );
	}
}
