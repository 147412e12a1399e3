package app.diagnostics;

/**
 * One day's total traffic as stored in the TotalTraffic table: bytes and packets each way.
 */
public final class TrafficCounters {
    public long rxBytes;
    public long txBytes;
    public long rxPackets;
    public long txPackets;

    /** Copies the other day's counters into this one. */
    public void set(TrafficCounters other) {
        rxBytes = other.rxBytes;
        txBytes = other.txBytes;
        rxPackets = other.rxPackets;
        txPackets = other.txPackets;
    }

    /** Adds the other counters to these, as periods are merged. */
    public void add(TrafficCounters other) {
        rxBytes += other.rxBytes;
        txBytes += other.txBytes;
        rxPackets += other.rxPackets;
        txPackets += other.txPackets;
    }

    /** Takes the other counters off these. */
    public void subtract(TrafficCounters other) {
        rxBytes -= other.rxBytes;
        txBytes -= other.txBytes;
        rxPackets -= other.rxPackets;
        txPackets -= other.txPackets;
    }
}
