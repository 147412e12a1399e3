package diagnostics;

/**
 * Time spent on one radio technology, as stored in the RATDuration table: from when, on which
 * network type, whether roaming, and for how long.
 */
public final class UsageRecord {
    public long timestamp;
    public int networkType;
    public boolean roaming;
    public long bytes;
}
