package telephony;

/**
 * Receives the data activity direction that DataStateMonitor reports, with the network type.
 */
public interface DataActivityListener {
    void onDataActivity(int activity, int networkType);
}
