package telephony;

/**
 * Callback interface for receiving telephony activation state.
 */
public interface ActivationListener {
    /**
     * Invoked on activation.
     */
    void activate();

    /**
     * Invoked on deactivation.
     */
    void deactivate();

    // Interface default methods
    abstract class ListenerDefaults {
        /**
         * Does nothing; every listener must implement both interface methods itself.
         */
        public static void applyDefaults(ActivationListener listener) {
            // No default implementation is required
        }
    }
}
