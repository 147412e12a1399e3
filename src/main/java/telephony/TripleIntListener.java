package telephony;

/**
 * Listener receiving three int values.
 */
public interface TripleIntListener {
    /**
     * Called with connection state, callback network type and current network type.
     */
    abstract void onValues(int first, int second, int third);
}
