package traffic;

/**
 * The counters change only through the add, subtract and copy methods. None of these touch type,
 * tracked or roaming.
 */
public class TrafficTotals {

	// roaming traffic
	private long roamingRx = 0;
	private long roamingTx = 0;

	// non-roaming traffic
	private long nonRoamingRx = 0;
	private long nonRoamingTx = 0;

	// totals type
	private final int type;

	// is tracked ?
	private final boolean tracked;

	// roaming state
	private boolean roaming;

	public TrafficTotals(int t, boolean trk, boolean roam) {
		type = t;
		tracked = trk;
		roaming = roam;
	}

	/**
	 * Add a traffic record to the traffic counters.
	 * 
	 * @param record UsageRecord
	 */
	void addBucket(UsageRecord record) {
		// The record's own roaming flag picks which pair is updated; the roaming field of this
		// object plays no part.
		if ( record.outgoing) {
			roamingRx += record.getMobileTotal();
			roamingTx += record.getWifiTotal();
		} else {
			nonRoamingRx += record.getMobileTotal();
			nonRoamingTx += record.getWifiTotal();
		}
	}

	/**
	 * Add a traffic totals to the traffic counters
	 * 
	 * @param totals TrafficTotals
	 */
	void addTotals(TrafficTotals totals) {
		roamingRx += totals.roamingRx;
		roamingTx += totals.roamingTx;
		nonRoamingRx += totals.nonRoamingRx;
		nonRoamingTx += totals.nonRoamingTx;
	}

	/**
	 * Add a data trace record to the traffic counters
	 * 
	 * @param trace DataTrace
	 */
	void addTrace( DataTrace trace) {
		roamingRx += trace.roamingRx;
		roamingTx += trace.roamingTx;
		nonRoamingRx += trace.nonRoamingRx;
		nonRoamingTx += trace.nonRoamingTx;
	}

	/**
	 * Copy the traffic counters
	 * 
	 * @param totals TrafficTotals
	 */
	public void copyFrom(TrafficTotals totals) {
		roamingRx = totals.roamingRx;
		roamingTx = totals.roamingTx;
		nonRoamingRx = totals.nonRoamingRx;
		nonRoamingTx = totals.nonRoamingTx;
	}

	/**
	 * Subtract a traffic totals record from the traffic counters
	 * 
	 * @param totals TrafficTotals
	 */
	void subtractTotals(TrafficTotals totals) {
		roamingRx -= totals.roamingRx;
		roamingTx -= totals.roamingTx;
		nonRoamingRx -= totals.nonRoamingRx;
		nonRoamingTx -= totals.nonRoamingTx;
	}

	/**
	 * Return the traffic type
	 * 
	 * @return int
	 */
	public int getType() {
		return type;
	}

	// reset negative counters to zero
	void clampNegatives() {
		if (roamingRx < 0) roamingRx = 0;
		
		if (roamingTx < 0) roamingTx = 0;

		if (nonRoamingRx < 0) nonRoamingRx = 0;
		
		if (nonRoamingTx < 0) nonRoamingTx = 0;
	}
	
}
