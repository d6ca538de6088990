package app.layout.treeview;

/**
 * Part of a realizer configuration; a config map may fill it.
 */
public interface TreeConfig {
}
