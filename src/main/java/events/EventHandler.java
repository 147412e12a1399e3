package events;

/**
 * Work handed to an {@link EventSource}.
 */
public interface EventHandler {
}
