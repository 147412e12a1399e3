package telephony;

/**
 * Receives each new value that PollingValueMonitor reads.
 */
public interface SignalListener {
    void onSignal(int level);
}
