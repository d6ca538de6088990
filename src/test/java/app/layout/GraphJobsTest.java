/*
 * Tests graph jobs on a root graph whose node f owns an inner graph: copying with the hierarchy,
 * leveled breadth-first search and reachability across mapped edges, undo and redo of edge
 * reversal, reparenting and view backups, and a button that repeats its action while the mouse is
 * held. Each test gets a fresh fixture from the constructor.
 */
package app.layout;

import static org.junit.jupiter.api.Assertions.*;

import app.graph.Edge;
import app.graph.Graph;
import app.graph.Node;
import app.graph.NodeCursor;
import app.graph.NodeGroup;
import app.treeview.TreeGraphView;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import javax.swing.AbstractAction;
import org.junit.jupiter.api.Test;

public class GraphJobsTest {
	// a and f in the root graph; x and y in f's inner graph; edges a->x (mapped onto a->f) and x->y.
	final GraphObject g = new GraphObject();
	final TreeGraphView view = new TreeGraphView( g );
	final Node a = g.createNode(), f = g.createNode();
	final Graph inner;
	final Node x, y;
	final Edge ax;

	/**
	 * Order matters: f must own its inner graph before x and y are created in it, and ax must
	 * exist in g before changeEdge points its view ends at x.
	 */
	GraphJobsTest() {
		view.addNode( f );
		inner = view.innerGraph( f );
		x = inner.createNode();
		y = inner.createNode();
		inner.createEdge( x, y );
		ax = g.createEdge( a, f );
		view.changeEdge( ax, a, x );
	}

	/**
	 * Drains a cursor into a list in cursor order; TreeViewJobsTest uses it too.
	 */
	public static List list( NodeGroup group ) {
		final List nodes = new ArrayList();
		for( NodeCursor nc = group.nodes(); nc.isValid(); nc.next() ) {
			nodes.add( nc.node() );
		}
		return nodes;
	}

	@Test
	void copiesNestedGraphWithItsHierarchy() {
		final GraphObject copy = new GraphObject();
		new GraphCopier( new ViewCopyFactory() ).copyGraph( g, copy );
		assertSame( view, g.getTreeGraphView() );
		final TreeGraphView info = copy.getTreeGraphView();
		// The copy is expected to keep creation order, so its first node stands for a and its
		// second for f.
		final NodeCursor nc = copy.nodes();
		final Node a2 = nc.node();
		nc.next();
		final Node f2 = nc.node();
		final Graph inner2 = info.innerGraph( f2 );
		assertEquals( 2, inner2.nodeCount() );
		final Edge ax2 = copy.edges().edge();
		assertSame( f2, ax2.getTarget() );
		// The copied mapped edge keeps its view ends: source a2 and, as target, the first node of
		// f2's copied inner graph.
		assertSame( a2, info.sourceOf( ax2 ) );
		assertSame( inner2.nodes().node(), info.targetOf( ax2 ) );
		assertSame( f2, info.getParent( info.targetOf( ax2 ) ) );
	}

	@Test
	void breadthFirstLevelsFromSeveralSources() {
		final Node b = g.createNode(), c = g.createNode(), d = g.createNode();
		g.createEdge( b, c );
		g.createEdge( c, d );
		final List seen = new ArrayList();
		final TraversalCallback log = new TraversalCallback() {
			public void handleSource( Node v ) { seen.add( "source" ); }
			public boolean visitNode( Node v, Edge e, Node w, int level ) { seen.add( level ); seen.add( w ); return w != d; }
			public boolean endLevel( int level ) { seen.add( "end" ); return true; }
		};
		// The sources b, b, a give only two "source" entries, so the repeated b counts once; the
		// walk follows ax into the inner graph to reach x and stops after level 1 without visiting
		// d.
		new SearchTraversal( view, ( byte ) 1, 1, true ).traverse( List.of( b, b, a ), log );
		assertEquals( List.of( "source", "source", 1, c, 1, x, "end" ), seen );
		seen.clear();
		new SearchTraversal( view, ( byte ) 1, 0, false ).traverse( List.of( b ), log );
		// Here the walk reaches d at level 2, and since visitNode returns false for d it ends with
		// no closing "end".
		assertEquals( List.of( "source", 1, c, "end", 2, d ), seen );

		// Each result lists the reached nodes in the order found, without the start node.
		assertEquals( List.of( x, y ), list( g.reachable( List.of( a ), ( byte ) 1, 0 ) ) );
		assertEquals( List.of( x, a ), list( g.reachable( List.of( y ), ( byte ) 2, 0 ) ) );
		assertEquals( List.of( y, a ), list( g.reachable( List.of( x ), ( byte ) 0, 0 ) ) );
	}

	@Test
	void undoAndRedoOfSnapshotParentAndReversal() {
		final Edge xy = inner.edges().edge();
		final GraphObject in = ( GraphObject ) inner;
		// The inner graph keeps its own undo history for the reversal.
		in.reverseEdge( xy );
		in.undo();
		assertSame( x, xy.getSource() );
		in.redo();
		assertSame( y, xy.getSource() );

		final NodeGroup group = new NodeGroup();
		group.add( x );
		// Taking x out to the root graph makes ax a real edge to x, no longer mapped; undo puts x
		// back under f and ax back onto f.
		g.setParent( group, null );
		assertSame( g, x.getGraph() );
		assertSame( x, ax.getTarget() );
		assertFalse( view.isMappedEdge( ax ) );
		g.undo();
		assertSame( f, view.parentOf( x ) );
		assertSame( f, ax.getTarget() );
		g.redo();
		assertNull( view.parentOf( x ) );

		// The backup covers the views of all nodes; undo restores a's x to 0 yet leaves a
		// selected.
		g.backupViews( g.nodes(), null );
		g.getNodeView( a ).setLocation( 5, 5 );
		g.setSelected( a, true );
		g.undo();
		assertEquals( 0, g.getNodeView( a ).getX() );
		assertTrue( g.isSelected( a ) );
		g.redo();
		assertEquals( 5, g.getNodeView( a ).getX() );
	}

	@Test
	void repeatsWhileMouseIsHeld() throws Exception {
		final AtomicInteger runs = new AtomicInteger();
		final RepeatComponent button = new RepeatComponent( new AbstractAction( "step" ) {
			public void actionPerformed( ActionEvent e ) { runs.incrementAndGet(); }
		} );
		// Both delays come from client properties; after the press the repeat timer runs at the 2
		// ms delay.
		button.putClientProperty( RepeatComponent.INITIAL_DELAY, 1 );
		button.putClientProperty( RepeatComponent.DELAY, 2 );
		AutoRepeatMouseHandler handler = null;
		for( MouseListener l : button.getMouseListeners() ) {
			if( l instanceof AutoRepeatMouseHandler ) {
				handler = ( AutoRepeatMouseHandler ) l;
			}
		}
		final MouseEvent press = new MouseEvent( button, MouseEvent.MOUSE_PRESSED, 0, 0, 1, 1, 1, false );
		handler.mousePressed( press );
		assertEquals( 2, handler.repeatTimer.getDelay() );
		// Polls every 10 ms, for at most about 2 s, until the action has run three times.
		for( int i = 0; i < 200 && runs.get() < 3; i++ ) {
			Thread.sleep( 10 );
		}
		// Releasing the mouse stops the repeat timer.
		handler.mouseReleased( press );
		assertTrue( runs.get() >= 3 );
		assertFalse( handler.repeatTimer.isRunning() );
	}
}
