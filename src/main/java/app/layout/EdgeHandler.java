package app.layout;

import app.geom.Coordinate;
import java.awt.geom.Point2D;

/**
 * Moves a bend onto the x coordinate of the reference point of its edit mode.
 */
class EdgeHandler extends BendRule {
		boolean pending;
		private final EditMode owner;

		EdgeHandler( EditMode mode, double howFar, RuleConfig cfg ) {
			super( howFar, cfg );
			owner = mode;
		}

		public boolean isEligible( Coordinate source, Coordinate target, byte drawFlags ) {
			// True only right after an update that found flag bit 1 clear.
			return pending && target.x == owner.getReferencePoint().x
					&& target.y != owner.getReferencePoint().y;
		}

		public byte updateBend( Coordinate mousePos, Point2D.Double bend, byte oldFlags ) {
			// pending is true only when bit 1 was clear on entry; the returned flags always set
			// it. Example: flags 0 give pending true and return 1; a call with 1 then gives
			// pending false.
			pending = ( oldFlags & 1 ) == 0;
			bend.x = owner.getReferencePoint().x;
			return ( byte ) ( ( oldFlags | 1 ) );
		}

	}
