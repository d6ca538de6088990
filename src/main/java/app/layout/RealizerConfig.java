/*
 * Holds one named configuration as one nullable field per config type; only the name is set when
 * it is built, and the other parts stay null until code in the package assigns them.
 */
package app.layout;

/**
 * A named node realizer configuration, one part per config type.
 */
final class RealizerConfig {
	final String name;
	NodeConfig nodeConfig;
	EdgeConfig edgeConfig;
	LabelConfig labelConfig;
	PortConfig portConfig;
	BendConfig bendConfig;
	GroupConfig groupConfig;
	DecoratorConfig decoratorConfig;
	PointConfig pointConfig;
	ShapeConfig shapeConfig;
	SelectionConfig selectionConfig;
	ArrowConfig arrowConfig;
	app.layout.treeview.TreeConfig treeConfig;
	EdgeArrowConfig edgeArrowConfig;
	ConfigUpdater updater;
	ExtraConfig extraConfig;
	AuxiliaryConfig auxiliaryConfig;
	CustomConfig customConfig;

	RealizerConfig( String name ) {
		this.name = name;
	}
}
