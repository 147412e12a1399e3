package app.diagnostics;

/**
 * One day's total traffic as stored in the TotalTraffic table: bytes and packets each way.
 */
public final class TrafficCounters {
    public long rxBytes;
    public long txBytes;
    public long rxPackets;
    public long txPackets;
}
