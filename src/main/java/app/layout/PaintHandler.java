package app.layout;

/**
 * Handler slot of a {@link HandlerSet}; a registered map may fill it.
 */
public interface PaintHandler {
}
