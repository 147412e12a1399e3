package radio.log;

/**
 * What the radio log tells of one call: when the far end was alerted and when the call was
 * connected. Either is null when the log holds no such line.
 */
public class SecondaryCallInfo {

    private final Long alertTime;
    private final Long connectTime;

    public SecondaryCallInfo(Long alertTime, Long connectTime) {
        this.alertTime = alertTime;
        this.connectTime = connectTime;
    }

    public Long getAlertTime() {
        return alertTime;
    }

    public Long getConnectTime() {
        return connectTime;
    }

    /** The connect time, or -1 when the call was never connected. */
    public Long getTimestamp() {
        return connectTime != null ? connectTime : Long.valueOf(-1);
    }

    public void appendTo(StringBuilder trace) {
        trace.append("ril{");
        trace.append("al{").append(alertTime == null ? -1 : alertTime.longValue()).append("}");
        trace.append("co{").append(getTimestamp()).append("}");
        trace.append("}");
    }
}
