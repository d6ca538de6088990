package app.layout;

import java.util.EventListener;

/**
 * Base of the listeners of this package.
 */
public interface BaseListener extends EventListener {
}
