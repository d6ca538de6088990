package app.layout;

/**
 * Settings of the bend rules of an edit mode.
 */
class RuleConfig {
	/** How close to the reference x a dragged bend snaps. */
	double distance = 5;
}
