package app.layout;

import app.geom.Location;

/**
 * Provides the locations of the source and the target endpoint.
 */
public interface EndpointProvider {

	/**
	 * Source and target are queried separately; nothing here ties the two calls together.
	 */
	public Location getSource();
	public Location getTarget();
	
}
