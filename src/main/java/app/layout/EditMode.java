package app.layout;

import app.geom.Coordinate;
import app.graph.Edge;
import app.graph.EdgeCursor;
import java.awt.geom.Point2D;
import java.util.Collections;

/**
 * Edits the edges of a graph with the mouse.
 */
public class EditMode {
	private final GraphObject graph;
	private final RuleConfig ruleConfig = new RuleConfig();
	private Coordinate reference;
	private byte snapFlags;

	public EditMode( GraphObject graph ) {
		this.graph = graph;
	}

	/**
	 * The point before the dragged bend on the edge path.
	 */
	public Coordinate getReferencePoint() {
		return reference;
	}

	/**
	 * Drags a bend to the mouse position through the edge's bend handler; within the snap distance
	 * of the reference x, an EdgeHandler puts it onto that x. The move can be undone.
	 * @return whether the bend has just snapped
	 */
	public boolean moveBend( Edge edge, int index, Coordinate mouse ) {
		final LayoutView view = ( LayoutView ) graph.getEdgeView( edge );
		graph.backupViews( null, new EdgeCursor( Collections.singleton( edge ) ) );
		if( index == 0 ) {
			reference = view.getSource();
		} else {
			final Point2D.Double before = view.getBend( index - 1 );
			reference = new Coordinate( before.x, before.y );
		}
		LayoutView.settingsOf( view ).bendHandler.moveBend( view, index, mouse.x, mouse.y );
		final EdgeHandler rule = new EdgeHandler( this, ruleConfig.distance, ruleConfig );
		boolean snapped = false;
		if( Math.abs( mouse.x - reference.x ) <= rule.howFar ) {
			final Point2D.Double bend = view.getBend( index );
			snapFlags = rule.updateBend( mouse, bend, snapFlags );
			snapped = rule.isEligible( reference, new Coordinate( bend.x, bend.y ), snapFlags );
		} else {
			snapFlags = 0;
		}
		view.refresh();
		return snapped;
	}
}
