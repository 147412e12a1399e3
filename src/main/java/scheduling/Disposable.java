package scheduling;

/**
 * A scheduled task handle; dispose cancels the task.
 */
public interface Disposable {
    void dispose();
}
