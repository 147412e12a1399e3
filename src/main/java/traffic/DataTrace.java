package traffic;

import com.ixnebex.util.DataSizeFormatter;
import com.ixnebex.util.Logger2;

/**
 * Data Trace Class
 */
public class DataTrace implements Cloneable {

    // roaming traffic
    protected long roamingRx;
    protected long roamingTx;

    // non-roaming traffic
    protected long nonRoamingRx;
    protected long nonRoamingTx;

    /**
     * Default constructor
     */
    public DataTrace() {
        roamingRx = 0;
        roamingTx = 0;
        nonRoamingRx = 0;
        nonRoamingTx = 0;
    }

    /**
     * Constructor to create a data trace with data
     *
     * @param roamingRx long
     * @param roamingTx long
     */
    public DataTrace( long roamingRx, long roamingTx, long nonRoamingRx, long nonRoamingTx) {
        // The argument order is roaming rx and tx, then non-roaming rx and tx. UsageAggregate
        // takes them the other way round.
        this.roamingRx = roamingRx;
        this.roamingTx = roamingTx;
        this.nonRoamingRx = nonRoamingRx;
        this.nonRoamingTx = nonRoamingTx;
    }

    /**
     * Update the traffic counts
     *
     * @param rx long
     * @param tx long
     * @param roaming boolean
     */
    protected void addTraffic(long rx, long tx, boolean roaming) {
        // Each call adds to exactly one pair, chosen by the roaming flag.
        if (roaming) {
            roamingRx += rx;
            roamingTx += tx;
        } else {
            nonRoamingRx += rx;
            nonRoamingTx += tx;
        }
    }

    /**
     * Check if there is data traffic recorded
     *
     * @return boolean
     */
    protected boolean hasTraffic() {
        // Any non-zero counter counts as traffic, including a negative one.
        return roamingRx != 0 || roamingTx != 0 || nonRoamingRx != 0 || nonRoamingTx != 0;
    }

    /**
     * Clone the data trace record
     *
     * @return Object
     */
    @Override
    public Object clone() {
        // All fields are primitives, so the shallow copy from Object.clone shares no state with
        // this trace.
        try {
            return super.clone();
        } catch ( CloneNotSupportedException ex) {
            Logger2.logMessage("RO.DataTrace", getClass().getSimpleName() + ".clone() failed: " + ex.getMessage());
        }
        // Should not happen
        return null;
    }

    /**
     * Return a formatted String containing the data trace
     *
     * @return String
     */
    @Override
    public String toString() {
        // The non-roaming pair comes first, then two spaces, then the roaming pair; each pair is
        // printed as rx/tx.
        return DataSizeFormatter.formatBytes(nonRoamingRx, DataSizeFormatter.FormatStyle.INTEGER)
                + "/" + DataSizeFormatter.formatBytes(nonRoamingTx, DataSizeFormatter.FormatStyle.INTEGER)
                + "  " + DataSizeFormatter.formatBytes(roamingRx, DataSizeFormatter.FormatStyle.INTEGER)
                + "/" + DataSizeFormatter.formatBytes(roamingTx, DataSizeFormatter.FormatStyle.INTEGER);
    }
}
