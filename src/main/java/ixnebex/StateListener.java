package ixnebex;

/**
 * Provide a StateListener to {@link IxneBexContext#start(StateListener)} or {@link IxneBexContext#stop(StateListener)} in order
 * be notified about important state changes that will occur. Implement the appropriate methods to display error or information messages if needed.
 */
public interface StateListener {

    /**
     * IxneBexContext reports DEACTIVATED_REMOTELY from startPersonalized and stopPersonalized
     * while the SDK is in HEARTBEAT state. Those calls then return without doing anything else.
     */
    enum StateError {
        MISSING_PERMISSIONS, DEACTIVATED_REMOTELY;
    }

    /**
     * Method that is called inside {@link IxneBexContext#start(StateListener)} to notify IxneBex has started.
     */
    void onReady();

    /**
     * Method that is called inside {@link IxneBexContext#startPersonalized(StateListener, String)} to notify personalized consent is active.
     */
    void onActive();

    /**
     * Method that is called inside {@link IxneBexContext#stop(StateListener)} to notify IxneBex is stopped.
     */
    void onStopped();

    /**
     * Method that is called inside {@link IxneBexContext#stopPersonalized(StateListener)} to notify personalized consent is stopped.
     */
    void onStopReady();

    /**
     * Method that is used to notify an error.
     *
     * @param error an enum with additional info concerning the error state
     */
    void onError(StateError error);

    void onStateChanged();
}
