package app.layout;

/**
 * A node view drawn after a named configuration of {@link RealizerConfigurations}.
 */
public class GenericNodeRealizer extends NodeView {
	private static final RealizerConfigurations configurations = new RealizerConfigurations();
	RealizerConfig config = configurations.getDefaultConfig();
	private String style = config.name;

	/**
	 * The configurations all realizers choose from.
	 */
	public static RealizerConfigurations getConfigurations() {
		return configurations;
	}

	/**
	 * The name of the configuration whose style is in effect.
	 */
	public String getStyle() {
		return style;
	}

	void applyStyle() {
		style = config.name;
	}

	void refreshNode() {
		repaint();
	}
}
