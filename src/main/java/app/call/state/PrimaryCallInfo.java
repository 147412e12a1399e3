package app.call.state;

/**
 * One entry of the phone's call log: the number, when the call began and how many seconds it
 * was connected. CallTracker takes the entry of the call that just ended from ThroughputTracker.
 */
public class PrimaryCallInfo {

    private final long date;
    private final String msisdn;
    private final int callCount;
    private long duration = -1;

    public PrimaryCallInfo(long date, String msisdn, int callCount) {
        this.date = date;
        this.msisdn = msisdn;
        this.callCount = callCount;
    }

    /** The connected seconds that the call log gives; 0 for a call that never connected. */
    public int getCallCount() {
        return callCount;
    }

    public String getMsisdn() {
        return msisdn;
    }

    /** The time the tracker saw the call end. */
    public void setDuration(long callEnd) {
        this.duration = callEnd;
    }

    public void appendTo(StringBuilder trace) {
        trace.append("cl{");
        trace.append("t{").append(date).append("}");
        trace.append("d{").append(callCount).append("}");
        trace.append("e{").append(duration).append("}");
        trace.append("}");
    }
}
