/*
 * Plain mutable holder of roaming and non-roaming rx and tx counters, all starting at zero.
 */
package traffic;

public class TrafficCounters {
    public long roamingRx;
    public long roamingTx;
    public long nonRoamingRx;
    public long nonRoamingTx;
}
