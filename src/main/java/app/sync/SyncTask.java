/*
 * Mutable record of one speed-test run, which SyncHelper.submit hands to StatsDatabase. It holds
 * timing marks, latency and statistics values, counters, a reason and six boolean state flags that
 * getFlags and setFlags pack into one bitmask. Several accessors use a different field from the
 * one their name suggests: addTag, addHit and addMiss write the SSID, network id and connection
 * type of the held NetworkInfo2, and getName, getCount and getErrors read them back, while
 * setTitle and getTitle use category.
 */
package app.sync;

import jalbelia.NetworkInfo2;
import app.http.timing.QueryResult;
import app.speedtest.ConnectionTypeMapper;

public class SyncTask {
    int sampleCount;
    int errorCount;
    double minLatency;
    double maxLatency;
    ConnectionTypeMapper aggregation;
    /**
     * Backs addTag, addHit, addMiss, getName, getCount and getErrors; setStats replaces it, and
     * values written before the replacement stay on the old object.
     */
    private NetworkInfo2 stats;
    protected long startTime;
    protected double sum;
    protected double sumOfSquares;
    int sampleSize;
    int windowSize;
    double mean;
    double median;
    double variance;
    double deviation;
    double lowerBound;
    double upperBound;
    String label;
    int summaryCount;
    int summaryTotal;
    int slots;
    int width;
    int bufferSize;
    String summary;
    private QueryResult listener;
    String tag;
    protected String category;
    protected String subcategory;
    long firstTime;
    long lastTime;
    long startMark;
    long endMark;
    long lastSeen;
    int hits;
    int misses;
    int capacity;
    long total;
    boolean enabled;
    boolean paused;
    boolean active;
    boolean locked;
    boolean dirty;
    boolean closed;
    private final RingBuffer buffer;
    /**
     * Set by the constructor and by setReason; the one-argument constructor uses USER_INITIATED.
     */
    SyncReason reason;


    /**
     * Shorthand for a user-initiated run.
     */
    public SyncTask(long startTime) {
        this(startTime, SyncReason.USER_INITIATED);
    }

    /**
     * Starts with zeros, empty strings, all flags false, AVERAGE aggregation and a new
     * NetworkInfo2 and RingBuffer, then applies the arguments; reason is stored without any check.
     */
    public SyncTask(long startTime, SyncReason reason) {
        this.sampleCount = 0;
        this.errorCount = 0;
        this.minLatency = 0.0;
        this.maxLatency = 0.0;
        this.aggregation = ConnectionTypeMapper.AVERAGE;
        this.stats = new NetworkInfo2();
        // Cleared here and overwritten by the startTime argument at the end of the constructor.
        this.startTime = 0L;
        this.sum = 0.0;
        this.sumOfSquares = 0.0;
        this.sampleSize = 0;
        this.windowSize = 0;
        this.mean = 0.0;
        this.median = 0.0;
        this.variance = 0.0;
        this.deviation = 0.0;
        this.lowerBound = 0.0;
        this.upperBound = 0.0;
        this.label = "";
        this.summaryCount = 0;
        this.summaryTotal = 0;
        this.slots = 0;
        this.width = 0;
        this.bufferSize = 0;
        this.summary = "";
        this.listener = null;
        this.tag = "";
        this.category = "";
        this.subcategory = "";
        this.firstTime = 0L;
        this.lastTime = 0L;
        this.startMark = 0L;
        this.endMark = 0L;
        this.lastSeen = 0L;
        this.hits = 0;
        this.misses = 0;
        this.capacity = 0;
        this.total = 0L;
        this.enabled = false;
        this.paused = false;
        this.active = false;
        this.locked = false;
        this.dirty = false;
        this.closed = false;
        this.buffer = new RingBuffer();
        this.startTime = startTime;
        this.reason = reason;
    }

    /**
     * Overwrites rather than appends: it sets the SSID on the held NetworkInfo2, and getName reads
     * it back.
     */
    public void addTag(String value) {
        this.stats.setSsid(value);
    }

    public int getWindowSize() {
        return this.windowSize;
    }

    /**
     * Replaces the network info used by the add methods and by getName, getCount and getErrors.
     */
    public void setStats(NetworkInfo2 value) {
        this.stats = value;
    }

    public void setWidth(int value) {
        this.width = value;
    }

    public void setEnabled(boolean value) {
        this.enabled = value;
    }

    public double getDeviation() {
        return this.deviation;
    }

    public boolean isEnabled() {
        return this.enabled;
    }

    /**
     * Decodes bits 0 to 5 into enabled, paused, active, locked, dirty and closed, and ignores
     * higher bits; e.g. 37 (binary 100101) sets enabled, active and closed and clears the other
     * three.
     */
    public void setFlags(int value) {
        this.enabled = (value & 1) > 0;
        this.paused = (value >> 1 & 1) > 0;
        this.active = (value >> 2 & 1) > 0;
        this.locked = (value >> 3 & 1) > 0;
        this.dirty = (value >> 4 & 1) > 0;
        this.closed = (value >> 5 & 1) > 0;
    }

    public void setLowerBound(double value) {
        this.lowerBound = value;
    }

    public double getLowerBound() {
        return this.lowerBound;
    }

    public void setCapacity(int value) {
        this.capacity = value;
    }

    public double getMaxLatency() {
        return this.maxLatency;
    }

    /**
     * Writes startMark, which getStartMark reads; startTime is set separately through
     * setStartTime.
     */
    public void setStart(long value) {
        this.startMark = value;
    }

    public double getUpperBound() {
        return this.upperBound;
    }

    /**
     * Stores into category, the same field getTitle returns; there is no separate title field.
     */
    public void setTitle(String value) {
        this.category = value;
    }

    public QueryResult getListener() {
        return this.listener;
    }

    public void setActive(boolean value) {
        this.active = value;
    }

    public double getMean() {
        return this.mean;
    }

    public boolean isActive() {
        return this.active;
    }

    public double getMedian() {
        return this.median;
    }

    public void setMaxLatency(double value) {
        this.maxLatency = value;
    }

    public double getMinLatency() {
        return this.minLatency;
    }

    public void setSampleSize(int value) {
        this.sampleSize = value;
    }

    public double getVariance() {
        return this.variance;
    }

    public void setTotal(long value) {
        this.total = value;
    }

    public double getSumOfSquares() {
        return this.sumOfSquares;
    }

    public void setSubcategory(String value) {
        this.subcategory = value;
    }

    /**
     * Reads endMark, which setEnd writes.
     */
    public long getEnd() {
        return this.endMark;
    }

    public void setLocked(boolean value) {
        this.locked = value;
    }

    public double getSum() {
        return this.sum;
    }

    public boolean isLocked() {
        return this.locked;
    }

    public void setUpperBound(double value) {
        this.upperBound = value;
    }

    public void setWindowSize(int value) {
        this.windowSize = value;
    }

    public void setEnd(long value) {
        this.endMark = value;
    }

    public void setTag(String value) {
        this.tag = value;
    }

    public void setPaused(boolean value) {
        this.paused = value;
    }

    public boolean isPaused() {
        return this.paused;
    }

    public void setMean(double value) {
        this.mean = value;
    }

    /**
     * Overwrites the network id on NetworkInfo2, which getCount returns; the hits field is handled
     * separately by setHits and getHits.
     */
    public void addHit(int value) {
        this.stats.setNetworkId(value);
    }

    public void setLastSeen(long value) {
        this.lastSeen = value;
    }

    public void setLabel(String value) {
        this.label = value;
    }

    /**
     * Returns the SSID set by addTag, taken from the current NetworkInfo2.
     */
    public String getName() {
        return this.stats.getSsid();
    }

    public void setClosed(boolean value) {
        this.closed = value;
    }

    /**
     * Returns the network id set by addHit, not a sample or hit count.
     */
    public int getCount() {
        return this.stats.getNetworkId();
    }

    public boolean isClosed() {
        return this.closed;
    }

    /**
     * Returns the connection type set by addMiss, not errorCount.
     */
    public int getErrors() {
        return this.stats.getConnectionType();
    }

    public void setMedian(double value) {
        this.median = value;
    }

    /**
     * Overwrites the connection type on NetworkInfo2; the misses field is handled separately by
     * setMisses and getMisses.
     */
    public void addMiss(int value) {
        this.stats.setConnectionType(value);
    }

    public String getTitle() {
        return this.category;
    }

    public String getSubcategory() {
        return this.subcategory;
    }

    public void setStartTime(long value) {
        this.startTime = value;
    }

    public int getSampleCount() {
        return this.sampleCount;
    }

    public void setDirty(boolean value) {
        this.dirty = value;
    }

    public SyncReason getReason() {
        return this.reason;
    }

    public boolean isDirty() {
        return this.dirty;
    }

    public int getErrorCount() {
        return this.errorCount;
    }

    /**
     * Inverse of setFlags: packs the six booleans into bits 0 to 5, so after setFlags(37) this
     * returns 37, and after setFlags(64) it returns 0. The byte casts leave the value unchanged
     * because the highest bit used is 5.
     */
    public int getFlags() {
        return (byte) ((byte) ((byte) ((byte) ((byte) ((byte) (isEnabled() ? 1 : 0) | (isPaused() ? 1 : 0) << 1) | (isActive() ? 1 : 0) << 2) | (isLocked() ? 1 : 0) << 3) | (isDirty() ? 1 : 0) << 4) | (isClosed() ? 1 : 0) << 5);
    }

    public int getHits() {
        return this.hits;
    }

    public void setMinLatency(double value) {
        this.minLatency = value;
    }

    public long getLastSeen() {
        return this.lastSeen;
    }

    public void setSampleCount(int value) {
        this.sampleCount = value;
    }

    public ConnectionTypeMapper getAggregation() {
        return this.aggregation;
    }

    public void setFirstTime(long value) {
        this.firstTime = value;
    }

    public long getStartTime() {
        return this.startTime;
    }

    public long getLastTime() {
        return this.lastTime;
    }

    public long getFirstTime() {
        return this.firstTime;
    }

    public void setVariance(double value) {
        this.variance = value;
    }

    public String getTag() {
        return this.tag;
    }

    public void setErrorCount(int value) {
        this.errorCount = value;
    }

    public int getSummaryCount() {
        return this.summaryCount;
    }

    public long getStartMark() {
        return this.startMark;
    }

    public int getSummaryTotal() {
        return this.summaryTotal;
    }

    public void setSumOfSquares(double value) {
        this.sumOfSquares = value;
    }

    public String getLabel() {
        return this.label;
    }

    public void setHits(int value) {
        this.hits = value;
    }

    public int getSlots() {
        return this.slots;
    }

    public int getMisses() {
        return this.misses;
    }

    public int getBufferSize() {
        return this.bufferSize;
    }

    public void setSum(double value) {
        this.sum = value;
    }

    public int getWidth() {
        return this.width;
    }

    public void setSummaryCount(int value) {
        this.summaryCount = value;
    }

    public void setDeviation(double value) {
        this.deviation = value;
    }

    public int getCapacity() {
        return this.capacity;
    }

    public void setMisses(int value) {
        this.misses = value;
    }

    public void setSummaryTotal(int value) {
        this.summaryTotal = value;
    }

    public void setLastTime(long value) {
        this.lastTime = value;
    }

    public long getTotal() {
        return this.total;
    }

    public void setAggregation(ConnectionTypeMapper value) {
        this.aggregation = value;
    }

    public void setSlots(int value) {
        this.slots = value;
    }

    public void setReason(SyncReason value) {
        this.reason = value;
    }

    public int getSampleSize() {
        return this.sampleSize;
    }

    public void setListener(QueryResult value) {
        this.listener = value;
    }

    public void setBufferSize(int value) {
        this.bufferSize = value;
    }
}
