package app.network;

import traffic.NetworkUsageReader;

/**
 * NetworkRecord - Represents a network usage record.
 * Contains information about data usage for a specific time period.
 */
public class NetworkRecord {
    
    // RX and TX bytes
    private long rxBytes = 0;
    private long txBytes = 0;
    
    // User ID and time information
    private int uid = -1;
    private long startTimestamp = -1;
    private long endTimestamp = -1;
    
    // Roaming status
    private boolean roaming = false;
    
    // Private constructor
    private NetworkRecord() {}
    
    /**
     * Create NetworkRecord from UsageBucket
     * @param bucket Source UsageBucket
     * @return New NetworkRecord instance
     */
    public static NetworkRecord fromSource(NetworkUsageReader.UsageBucket bucket) {
        NetworkRecord record = new NetworkRecord();
        record.rxBytes = bucket.getRxBytes();
        record.txBytes = bucket.getTxBytes();
        record.uid = bucket.getUid();
        record.startTimestamp = bucket.getStartTime();
        record.endTimestamp = bucket.getEndTime();
        record.roaming = bucket.getRoaming() == 2;
        return record;
    }
    
    /**
     * Returns the uid copied from the bucket, or -1 if never set.
     */
    public int getSignal() {
        return uid;
    }
    
    /**
     * Check equality with another NetworkRecord
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;
        
        NetworkRecord that = (NetworkRecord) obj;
        
        if (rxBytes != that.rxBytes) return false;
        if (txBytes != that.txBytes) return false;
        if (uid != that.uid) return false;
        if (startTimestamp != that.startTimestamp) return false;
        if (endTimestamp != that.endTimestamp) return false;
        return roaming == that.roaming;
    }
    
    /**
     * Generate hash code for this NetworkRecord
     */
    @Override
    public int hashCode() {
        int hash = (int) (rxBytes ^ (rxBytes >>> 32));
        hash = hash * 31 + (int) (txBytes ^ (txBytes >>> 32));
        hash = hash * 31 + uid;
        hash = hash * 31 + (int) (startTimestamp ^ (startTimestamp >>> 32));
        hash = hash * 31 + (int) (endTimestamp ^ (endTimestamp >>> 32));
        hash = hash * 31 + (roaming ? 1 : 0);
        return hash;
    }
}
