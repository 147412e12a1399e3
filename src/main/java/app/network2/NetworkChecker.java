package app.network2;

/**
 * ConnectivityNetworkChecker's type: TracerouteLibrary hands it to TracerouteManager as its
 * AccessibilityHelper, so both questions are answered from the active network's capabilities.
 */
public interface NetworkChecker extends AccessibilityHelper {
    boolean isOnline();

    boolean hasInternetAndValidated();

    @Override
    default boolean isNetworkAvailable() {
        return isOnline();
    }

    @Override
    default boolean isReachable() {
        return hasInternetAndValidated();
    }
}
