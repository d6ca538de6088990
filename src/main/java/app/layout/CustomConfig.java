package app.layout;

/**
 * Part of a realizer configuration; a config map may fill it.
 */
public interface CustomConfig {
}
