package app.monitor;

/**
 * The SDK's process statistics kept across starts: when the session began, how long it ran, how
 * often it restarted and recovered, and the last tick and link times.
 */
public final class SessionStats {
    private long startMillis;
    private int activeSeconds;
    private int reconnectCount;
    private long lastTickMillis;
    private int dataRecoveries;
    private int mpCount;
    private long lastLinkMillis;

    public SessionStats(long startMillis, int activeSeconds, int reconnectCount, long lastTickMillis,
                        int dataRecoveries, int mpCount, long lastLinkMillis) {
        this.startMillis = startMillis;
        this.activeSeconds = activeSeconds;
        this.reconnectCount = reconnectCount;
        this.lastTickMillis = lastTickMillis;
        this.dataRecoveries = dataRecoveries;
        this.mpCount = mpCount;
        this.lastLinkMillis = lastLinkMillis;
    }

    /** The form its callers use: the values, then a defaults mask and marker that are not read. */
    public SessionStats(long startMillis, int activeSeconds, int reconnectCount, long lastTickMillis,
                        int dataRecoveries, int mpCount, long lastLinkMillis, int defaultsMask, Object marker) {
        this(startMillis, activeSeconds, reconnectCount, lastTickMillis, dataRecoveries, mpCount, lastLinkMillis);
    }

    public long getStartMillis() {
        return startMillis;
    }

    public void setStartMillis(long startMillis) {
        this.startMillis = startMillis;
    }

    public int getActiveSeconds() {
        return activeSeconds;
    }

    public void setActiveSeconds(int activeSeconds) {
        this.activeSeconds = activeSeconds;
    }

    /** Adds the whole seconds since the last tick to the active time; the remainder carries over. */
    public void tick() {
        long seconds = (app.device4.StorageUtils.getStartTime() - lastTickMillis) / 1000;
        activeSeconds += (int) seconds;
        lastTickMillis += seconds * 1000;
    }

    public int getReconnectCount() {
        return reconnectCount;
    }

    public void setReconnectCount(int reconnectCount) {
        this.reconnectCount = reconnectCount;
    }

    public void incrementReconnects() {
        reconnectCount++;
    }

    public long getLastTickMillis() {
        return lastTickMillis;
    }

    public void setLastTickMillis(long lastTickMillis) {
        this.lastTickMillis = lastTickMillis;
    }

    public int getDataRecoveries() {
        return dataRecoveries;
    }

    public void setDataRecoveries(int dataRecoveries) {
        this.dataRecoveries = dataRecoveries;
    }

    public void incrementDataRecoveries() {
        dataRecoveries++;
    }

    public int getMpCount() {
        return mpCount;
    }

    public void setMpCount(int mpCount) {
        this.mpCount = mpCount;
    }

    public long getLastLinkMillis() {
        return lastLinkMillis;
    }

    public void setLastLinkMillis(long lastLinkMillis) {
        this.lastLinkMillis = lastLinkMillis;
    }
}
