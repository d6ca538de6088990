package app.layout;

/**
 * Runs when its handler set is attached to an edge view.
 */
public interface InstallHandler {
	void install( LayoutView view );
}
