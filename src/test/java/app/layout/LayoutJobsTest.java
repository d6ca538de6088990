/*
 * Tests layout jobs on two nodes a and b joined by edge e with one bend: handler sets registered
 * in a configuration registry and attached to the edge view, realizer configurations, bend
 * snapping while dragging, orientation actions, path segments, property-change events and a
 * filtered selection model. The log collects what handlers, listeners and the panel's repaint
 * report, so each test checks both the calls and their order.
 */
package app.layout;

import static org.junit.jupiter.api.Assertions.*;

import app.geom.Coordinate;
import app.graph.Edge;
import app.graph.Node;
import java.awt.event.ActionEvent;
import java.awt.geom.AffineTransform;
import java.awt.geom.GeneralPath;
import java.awt.geom.PathIterator;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import javax.swing.Action;
import org.junit.jupiter.api.Test;

class LayoutJobsTest {
	final GraphObject g = new GraphObject();
	final Node a = g.createNode(), b = g.createNode();
	final Edge e = g.createEdge( a, b );
	final LayoutView view = ( LayoutView ) g.getEdgeView( e );
	final List log = new ArrayList();

	/**
	 * b sits at (100,200) and the bend at (40,100); the panel is kept only for its repaint
	 * override, which logs each repaint request.
	 */
	LayoutJobsTest() {
		g.getNodeView( b ).setLocation( 100, 200 );
		view.addBend( 40, 100 );
		new GraphPanel( g ) {
			public void repaint( long tm, int x, int y, int w, int h ) { log.add( "repaint" ); }
		};
	}

	@Test
	void handlerSetAttachesToEdgeView() {
		final ConfigRegistry registry = LayoutView.getRegistry();
		final Map map = registry.defaultHandlers();
		final InstallHandler install = log::add;
		map.put( InstallHandler.class, install );
		// The calculator hands the ends to the default calculator with a fresh view that has no
		// bends, so the attached path gets two segments, not the three of a path through the bend.
		map.put( PathCalculator.class, ( PathCalculator ) ( v, ends ) -> new DefaultPathCalculator().calculatePath( new LayoutView(), ends ) );
		registry.register( "direct", map );
		assertSame( install, registry.lookup( "direct", InstallHandler.class ) );
		assertNull( registry.lookup( "direct", NodeHandler.class ) );

		// The first attach calls the install handler with the view and then repaints; attaching
		// the same key again adds nothing to the log.
		registry.attach( view, "direct" );
		assertEquals( List.of( view, "repaint" ), log );
		assertEquals( 2, view.getPathSegments().size() );
		registry.attach( view, "direct" );
		assertEquals( 2, log.size() );

		assertTrue( registry.getHandlerKeys().contains( "direct" ) );
		registry.unregister( "direct" );
		assertFalse( registry.getHandlerKeys().contains( "direct" ) );
		// Once unregistered the key is unknown, and attach throws.
		assertThrows( IllegalArgumentException.class, () -> registry.attach( view, "direct" ) );
	}

	@Test
	void registerNeedsPathCalculatorAndBendHandler() {
		final ConfigRegistry registry = LayoutView.getRegistry();
		registry.register( "kept", registry.defaultHandlers() );
		final Object kept = registry.lookup( "kept", BendHandler.class );
		// Registering a map that lacks either a path calculator or a bend handler throws, and the
		// earlier "kept" set stays in place.
		for( Class missing : new Class[] { PathCalculator.class, BendHandler.class } ) {
			final Map map = registry.defaultHandlers();
			map.remove( missing );
			assertThrows( IllegalArgumentException.class, () -> registry.register( "kept", map ) );
		}
		assertSame( kept, registry.lookup( "kept", BendHandler.class ) );
	}

	@Test
	void realizerConfigurationAppliesInOrder() {
		final RealizerConfigurations configs = GenericNodeRealizer.getConfigurations();
		final GenericNodeRealizer realizer = new GenericNodeRealizer();
		g.setNodeView( a, realizer );
		final Map map = configs.newConfigMap();
		// The updater runs while the realizer still has style DEFAULT; the style becomes "round"
		// after it, and the panel repaints last.
		map.put( ConfigUpdater.class, ( ConfigUpdater ) r -> log.add( "update " + r.getStyle() ) );
		configs.addConfig( "round", map );
		assertNotNull( configs.getConfigValue( "round", ConfigUpdater.class ) );
		assertNull( configs.getConfigValue( "round", ShapeConfig.class ) );
		log.clear();

		configs.setConfig( realizer, "round" );
		assertEquals( List.of( "update DEFAULT", "repaint" ), log );
		assertEquals( "round", realizer.getStyle() );

		configs.removeConfig( "round" );
		assertFalse( configs.getConfigNames().contains( "round" ) );
		assertThrows( IllegalArgumentException.class, () -> configs.setConfig( realizer, "round" ) );
	}

	@Test
	void draggedBendSnapsOntoReferenceX() {
		final EditMode mode = new EditMode( g );
		// Dragging to (18,90) snaps x to 15 and keeps y; the return value is not whether the bend
		// moved, since (60,80) returns false yet moves x to 60, while (12,80) leaves x at 15.
		assertTrue( mode.moveBend( e, 0, new Coordinate( 18, 90 ) ) );
		assertEquals( 15, view.getBend( 0 ).x );
		assertEquals( 90, view.getBend( 0 ).y );
		assertFalse( mode.moveBend( e, 0, new Coordinate( 12, 80 ) ) );
		assertEquals( 15, view.getBend( 0 ).x );
		assertFalse( mode.moveBend( e, 0, new Coordinate( 60, 80 ) ) );
		assertEquals( 60, view.getBend( 0 ).x );
		// Segment 1 is the bend's point, so it follows the move.
		final double[] coords = new double[2];
		( ( PathSegment ) view.getPathSegments().get( 1 ) ).getCoords( coords );
		assertEquals( 60, coords[0] );
		// Undo reverts the last move, bringing x back to 15.
		g.undo();
		assertEquals( 15, ( ( LayoutView ) g.getEdgeView( e ) ).getBend( 0 ).x );
	}

	@Test
	void orientationActionsTurnTheDrawing() {
		final OrientationController controller = new OrientationController( g );
		controller.addLayoutListener( log::add );
		final Action[] actions = controller.createActions();
		final NodeView v = g.getNodeView( b );
		// Traced on b: (100,200) becomes (200,100) after actions[2], x becomes -230 after
		// actions[3], and b is at (100,-230) after actions[1]; the bend turns with it, its y going
		// from 100 to 40.
		actions[2].actionPerformed( new ActionEvent( this, 0, "" ) );
		assertEquals( 200, v.getX() );
		assertEquals( 100, v.getY() );
		assertEquals( 40, view.getBend( 0 ).y );
		assertTrue( log.contains( controller ) );
		actions[3].actionPerformed( null );
		assertEquals( -230, v.getX() );
		actions[1].actionPerformed( null );
		assertEquals( 100, v.getX() );
		assertEquals( -230, v.getY() );
	}

	@Test
	void pathSegmentsListenersAndDefaultFilter() {
		// The path starts with a move-to and has a line-to at index 2; its bounds are 100 wide,
		// and the last point is at (115,215) before the translation by (1,2).
		view.refresh();
		final List path = view.getPathSegments();
		assertEquals( PathIterator.SEG_MOVETO, ( ( PathSegment ) path.get( 0 ) ).getType() );
		assertEquals( PathIterator.SEG_LINETO, ( ( PathSegment ) path.get( 2 ) ).getType() );
		final GeneralPath shape = new GeneralPath();
		for( Object s : path ) {
			( ( PathSegment ) s ).appendTo( shape );
		}
		assertEquals( 100, shape.getBounds2D().getWidth() );
		final float[] moved = new float[2];
		( ( PointSegment ) path.get( 2 ) ).getTransformedCoords( moved, AffineTransform.getTranslateInstance( 1, 2 ) );
		assertArrayEquals( new float[] { 116, 217 }, moved );

		// Listeners run in the order added, name before value, and the panel's repaint follows.
		g.addPropertyChangeListener( ev -> log.add( ev.getPropertyName() ) );
		g.addPropertyChangeListener( ev -> log.add( ev.getNewValue() ) );
		final NodeView nv = new NodeView();
		log.clear();
		g.setNodeView( a, nv );
		assertEquals( List.of( "nodeView", nv, "repaint" ), log );

		final SelectionModel selection = new SelectionModel( g );
		assertTrue( selection.select( a ) );
		assertTrue( g.isSelected( a ) );
		// A filter that matches b makes select(b) return false and leaves b unselected.
		selection.setFilter( o -> o == b );
		assertFalse( selection.select( b ) );
		assertFalse( g.isSelected( b ) );
	}
}
