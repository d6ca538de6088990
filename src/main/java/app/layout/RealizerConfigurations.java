package app.layout;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Simple class that maps a list of realizer configurations to their
 * names.
 */
public final class RealizerConfigurations {
	
	/**
	 * DefaultConfig stands for whatever the default representation of a given
	 * realizer setting is.
	 */
	private final RealizerConfig defaultConfig = new RealizerConfig("DEFAULT");
	
	/**
	 * Maps configuration names to configurations
	 */
	Map configs = new HashMap();
	
	/**
	 * The set of the configuration names.
	 */
	Set configNames = Collections.unmodifiableSet(configs.keySet());
	
	/** Creates a new instance of RealizerConfigurations */
	RealizerConfigurations() {
	}
	
	/**
	 * Callers fill this map keyed by the config class objects (e.g. NodeConfig.class) with a value
	 * of that type, then hand it to addConfig.
	 */
	public Map newConfigMap() {
		return new HashMap();
	}
	
	/**
	 * An existing entry with the same name is replaced. Keys absent from the map leave that part
	 * null, and a value of the wrong type makes createConfig throw ClassCastException.
	 */
	public void addConfig(String name, Map map) {
		RealizerConfig configuration = createConfig(name, map);
		configs.put(name, configuration);
	}
	
	/**
	 * Unknown names and unlisted types both yield null. Types are matched by identity, so a
	 * subclass of a listed config class never matches.
	 */
	public Object getConfigValue(String name, Class type) {
		RealizerConfig config = (RealizerConfig) configs.get(name);
		if (config == null)
			return null;
		if (type == NodeConfig.class) {
			return config.nodeConfig;
		}
		if (type == EdgeConfig.class) {
			return config.edgeConfig;
		}
		if (type == LabelConfig.class) {
			return config.labelConfig;
		}
		if (type == PortConfig.class) {
			return config.portConfig;
		}
		if (type == BendConfig.class) {
			return config.bendConfig;
		}
		if (type == GroupConfig.class) {
			return config.groupConfig;
		}
		if (type == DecoratorConfig.class) {
			return config.decoratorConfig;
		}
		if (type == PointConfig.class) {
			return config.pointConfig;
		}
		if (type == ShapeConfig.class) {
			return config.shapeConfig;
		}
		if (type == SelectionConfig.class) {
			return config.selectionConfig;
		}
		if (type == ArrowConfig.class) {
			return config.arrowConfig;
		}
		if (type == app.layout.treeview.TreeConfig.class) {
			return config.treeConfig;
		}
		if (type == EdgeArrowConfig.class) {
			return config.edgeArrowConfig;
		}
		if (type == ConfigUpdater.class) {
			return config.updater;
		}
		if (type == ExtraConfig.class) {
			return config.extraConfig;
		}
		if (type == AuxiliaryConfig.class) {
			return config.auxiliaryConfig;
		}
		if (type == CustomConfig.class) {
			return config.customConfig;
		}
		return null;
	}
	
	/**
	 * Returns the default configuration.
	 */
	RealizerConfig getDefaultConfig() {
		return defaultConfig;
	}
	
	/**
	 * Returns the configuration with the specified name.
	 * @throws IllegalArgumentException if the given configuration does not exist
	 */
	RealizerConfig getConfig(String configurationName) {
		// Unlike getConfigValue, a missing name throws here instead of returning null.
		RealizerConfig config = (RealizerConfig) configs.get(configurationName);
		if (config == null) {
			throw new IllegalArgumentException(
					"Given configuration for GenericNodeRealizer does not exist: \""
							+ configurationName + "\"");
		}
		
		return config;
	}
	
	/**
	 * Sets the specified configuration to the given Realizer
	 */
	public void setConfig(GenericNodeRealizer rn, String configName) {
		RealizerConfig config = getConfig(configName);
		// Identity check: setting the instance the realizer already holds skips applyConfig
		// entirely. A realizer holding an instance that addConfig has since replaced is updated on
		// its next setConfig.
		if (rn.config != config) {
			rn.config = config;
			applyConfig(rn);
		}
	}
	
	/**
	 * Returns an unmodifiable view on the set of names of available
	 * configurations.
	 * Calling {@link #removeConfig(String)} on an configuration name
	 * contained in the returned set will also remove the name from the set.
	 * @see #removeConfig(String).
	 */
	public Set getConfigNames() {
		// Always the same view object, backed by configs, so it reflects later adds and removes.
		return configNames;
	}
	
	/**
	 * Removs the configuration with the given name from the available
	 * configurations.
	 */
	public void removeConfig(String configName) {
		configs.remove(configName);
	}
	
	/**
	 * Applies the config of the NodeRealizer rn
	 */
	static void applyConfig(GenericNodeRealizer rn) {
		// The updater runs first, then the style, then the refresh. A null updater skips only the
		// first step.
		if (rn.config.updater != null) {
			rn.config.updater.update(rn);
		}
		rn.applyStyle();
		rn.refreshNode();
	}
	
	static void applyNewConfig(GenericNodeRealizer rn, String configName,
			Map dataMap) {
		// This config is not stored in configs, so it never appears in getConfigNames and
		// getConfig cannot find it.
		rn.config = createConfig(configName, dataMap);
		applyConfig(rn);
	}
	
	/**
	 * This method returns a RealizerConfig instance which is created by using
	 * the given name and the values of the given map for its definition.
	 */
	private static RealizerConfig createConfig(String name, Map dataMap) {
		// Every part is read from the map. Any key that is absent becomes null.
		RealizerConfig config = new RealizerConfig(name);
		config.nodeConfig = (NodeConfig) dataMap
				.get(NodeConfig.class);
		config.edgeConfig = (EdgeConfig) dataMap
				.get(EdgeConfig.class);
		config.labelConfig = (LabelConfig) dataMap
				.get(LabelConfig.class);
		config.portConfig = (PortConfig) dataMap
				.get(PortConfig.class);
		config.bendConfig = (BendConfig) dataMap
				.get(BendConfig.class);
		config.groupConfig = (GroupConfig) dataMap
				.get(GroupConfig.class);
		config.decoratorConfig = (DecoratorConfig) dataMap
				.get(DecoratorConfig.class);
		config.pointConfig = (PointConfig) dataMap
				.get(PointConfig.class);
		config.shapeConfig = (ShapeConfig) dataMap
				.get(ShapeConfig.class);
		config.selectionConfig = (SelectionConfig) dataMap
				.get(SelectionConfig.class);
		config.arrowConfig = (ArrowConfig) dataMap
				.get(ArrowConfig.class);
		config.treeConfig = (app.layout.treeview.TreeConfig) dataMap
				.get(app.layout.treeview.TreeConfig.class);
		config.edgeArrowConfig = (EdgeArrowConfig) dataMap
				.get(EdgeArrowConfig.class);
		config.updater = (ConfigUpdater) dataMap
				.get(ConfigUpdater.class);
		config.extraConfig = (ExtraConfig) dataMap
				.get(ExtraConfig.class);
		config.auxiliaryConfig = (AuxiliaryConfig) dataMap
				.get(AuxiliaryConfig.class);
		config.customConfig = (CustomConfig) dataMap
				.get(CustomConfig.class);
		return config;
	}
	
}
