package usage.foreground;

/**
 * The tracker of foreground app usage that MonitorCore holds (getNetworkStats); DataCollector
 * resets it when it clears the stored foreground times (the FT table). No tracker of this kind
 * is created in the code at hand, so MonitorCore's field stays null and the reset is skipped.
 */
public abstract class UsageTrackerBase {

    /** Drops what the tracker has gathered since its last report. */
    public abstract void reset();
}
