package qn;

/**
 * What the splash tells the startup presenter: it has been shown long enough, so startup may end.
 */
public interface AccessContract {
    void onStartupTriggered();
}
