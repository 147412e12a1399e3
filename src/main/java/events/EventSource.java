package events;

/**
 * Runs the handlers given to it, as primary or secondary work.
 */
public interface EventSource {
    void onPrimary(EventHandler handler);

    void onSecondary(EventHandler handler);
}
