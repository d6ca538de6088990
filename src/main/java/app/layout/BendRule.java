package app.layout;

import app.geom.Coordinate;
import java.awt.geom.Point2D;

/**
 * A rule that adjusts a bend while it is dragged, within howFar of its reference.
 */
abstract class BendRule {
	final double howFar;

	BendRule( double howFar, RuleConfig cfg ) {
		this.howFar = howFar;
	}

	public abstract boolean isEligible( Coordinate source, Coordinate target, byte drawFlags );

	public abstract byte updateBend( Coordinate mousePos, Point2D.Double bend, byte oldFlags );
}
