package app.network2;

/**
 * What TracerouteManager asks before and during a run: whether a network is up, and whether it
 * still reaches the internet.
 */
public interface AccessibilityHelper {
    boolean isNetworkAvailable();

    boolean isReachable();
}
