/*
 * Paints a GraphObject in Swing. It registers itself as one of the graph's view containers, so the
 * graph's refreshViews and region repaints reach it, and each paint draws edges first, then nodes.
 */
package app.layout;

import app.graph.EdgeCursor;
import app.graph.NodeCursor;
import java.awt.Component;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.geom.Rectangle2D;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * The plain Swing view container of a graph: edge paths as lines, nodes as boxes, selected boxes
 * filled.
 */
public class GraphPanel extends JComponent implements ViewContainer {
	private final GraphObject graph;

	public GraphPanel( GraphObject graph ) {
		this.graph = graph;
		graph.addViewContainer( this );
	}

	public GraphView getGraphView() {
		return graph;
	}

	public void refresh() {
		repaint();
	}

	public void repaintRegion( double x, double y, double w, double h ) {
		// Rounds the region outward with a margin so the repainted area covers the given one; x
		// 10.4 with width 5.2 repaints from 9 with width 9.
		repaint( ( int ) Math.floor( x ) - 1, ( int ) Math.floor( y ) - 1, ( int ) Math.ceil( w ) + 3, ( int ) Math.ceil( h ) + 3 );
	}

	public Frame getFrame() {
		return ( Frame ) SwingUtilities.getAncestorOfClass( Frame.class, this );
	}

	public Component getComponent() {
		return this;
	}

	protected void paintComponent( Graphics g ) {
		final Graphics2D g2 = ( Graphics2D ) g;
		for( EdgeCursor ec = graph.edges(); ec.isValid(); ec.next() ) {
			final EdgeView view = graph.getEdgeView( ec.edge() );
			// Edge views that are not LayoutViews have no path here and are not drawn.
			if( view instanceof LayoutView ) {
				// Computed afresh, as the nodes may have moved since the edge's last refresh.
				final LayoutView edge = ( LayoutView ) view;
				g2.draw( LayoutView.shapeOf( LayoutView.settingsOf( edge ).pathCalculator.calculatePath( edge, edge ) ) );
			}
		}
		// Nodes are painted after edges, so each box covers the line ends that meet at its centre.
		for( NodeCursor nc = graph.nodes(); nc.isValid(); nc.next() ) {
			final NodeView view = graph.getNodeView( nc.node() );
			final Rectangle2D box = new Rectangle2D.Double( view.x, view.y, view.width, view.height );
			if( view.isSelected() ) {
				g2.fill( box );
			} else {
				g2.draw( box );
			}
		}
	}
}
