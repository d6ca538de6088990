package app.layout;

/**
 * The first step of applying a realizer configuration.
 */
public interface ConfigUpdater {
	void update( GenericNodeRealizer realizer );
}
