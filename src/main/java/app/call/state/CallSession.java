/*
 * Collects the state of one call as it moves from dialing through connection to disconnect, and
 * renders it as brace-delimited trace text with embedded JSON. setPreCall, setInCall and
 * setPostCall are meant to be called in that order: each stamps its stage's start with
 * toRelativeTime, and the later two close the previous stage by copying the new stage's start
 * values into that stage's end values. Telephony data and a pending CallTicket are gathered at
 * construction, while cell samples, IMS info and ids arrive through setters; appendCallTrace or
 * appendFullTrace then serialize them. appendCallTrace also writes the last number and its
 * timestamp to AppPreferences, and checkRedial compares a number with this session's number to
 * derive the redial fields.
 */
package app.call.state;

import app.call.state.CallTracker.CallPhase;
import app.autotest.CallTicket;
import app.device.ServiceRegistry;
import app.device4.NetworkUtils;
import app.device4.StorageUtils;
import app.histogram.CellKey;
import app.histogram.CellKeyImpl;
import app.histogram.HistogramBuilder;
import app.histogram.MetricType;
import app.json.JsonBuilder;
import app.json.JsonSerializable;
import app.monitor.Monitor;
import app.time.DateUtils;
import cell.Cell;
import com.ixnebex.util.Logger2;
import device.telemetry.AppPreferences;
import platform.bridge.TelephonyInfo;
import radio.log.CallEventSource;
import radio.log.CallIdGenerator;
import radio.log.SecondaryCallInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * Holds information about an ongoing session (i.e. a call)
 */
public class CallSession {
    private int cdcId = -1;
    private int cdpcId = -1;
    private String fallbackUrl = null;

    /**
     * Pending ticket taken over at construction; appendTrace writes it only when it is not null.
     */
    private CallTicket connTrace = null;

    /**
     * Event log keyed by Long timestamp with String text; the TreeMap keeps appendEventLog output
     * in ascending time order.
     */
    private TreeMap timeline = new TreeMap();
    /**
     * Cell samples from addCellInfo, later bucketed into the network type histogram; 100 is only
     * the initial capacity and the list grows beyond it.
     */
    private final List cellInfoList = new ArrayList(100);

    private JsonBuilder imsInfo = new JsonBuilder();
    /**
     * startTime is wall time at construction and referenceTime the clock read by
     * StorageUtils.getStartTime; together they map later readings of that clock onto wall time in
     * toRelativeTime.
     */
    private long startTime;
    private long referenceTime;
    private DialingCall preCall = null;
    private ConnectedCall inCall = null;
    private DisconnectedCall postCall = null;
    /**
     * Reused on every computeResultCode call, so a second value set in one call stays when a later
     * call takes a branch that does not set it.
     */
    private IntPair resultCodes = new IntPair();
    private PrimaryCallInfo activeCall = null;
    private SecondaryCallInfo secondaryCall = null;
    private int redialTimeout = -1;
    private int redialState = 0; // 0=Unknown 1=Redialling 2=Not redialling
    private CallPhase callPhase = CallPhase.UNKNOWN;
    private String rlDump = null;
    private Boolean roamingOnStatus;
    private String networkOperator;
    private String networkCountry;
    private String simOperator;
    private String simCountry;
    /**
     * Set only through setTimeline and returned by getTimeline; it is separate from the timeline
     * field read by appendEventLog.
     */
    private TreeMap histogramTree;


    public CallSession() {
        this.startTime = StorageUtils.getCurrentTime();
        this.referenceTime = StorageUtils.getStartTime();
        // The provider may be null, in which case the network and SIM fields stay null and
        // buildNetworkInfo leaves their tags out.
        TelephonyInfo cellInfoProvider = ServiceRegistry.getCellInfoProvider();
        if (cellInfoProvider != null) {
            this.roamingOnStatus = NetworkUtils.isSimEnabled(cellInfoProvider);
            this.networkOperator = cellInfoProvider.getSubscriberIdString2();
            this.networkCountry = cellInfoProvider.getLine1Number();
            this.simOperator = cellInfoProvider.getSimCountry();
            this.simCountry = cellInfoProvider.getMeid();
        }
        if (this.fallbackUrl == null) {
            this.fallbackUrl = CallIdGenerator.createId(Monitor.getContext());
        }
        // Loading and then saving null hands the pending ticket to this session and clears it, so
        // a later session does not pick up the same ticket.
        this.connTrace = CallTicket.load();
        CallTicket.save(null);
        histogramTree = null;
    }

    private void appendCellNetworkTypes(StringBuilder trace) {
        // Buckets cells by a CellKeyImpl built from each Cell; createKey casts, so cellInfoList
        // must hold only Cell objects.
        HistogramBuilder histogramBuilder = new HistogramBuilder(new HistogramBuilder.Keyer() {
            @Override
            public MetricType getMetricType() {
                return MetricType.CELL_NETWORK_TYPE;
            }

            public CellKey keyForCell(Cell o) {
                return new CellKeyImpl(o);
            }


            @Override
            public CellKey createKey(Object o) {
                return keyForCell((Cell) o);
            }
        });
        histogramBuilder.addSamples(cellInfoList);
        // Nests the metric type code and the per-bucket entries under cellNetworkTypeHistogram.
        JsonBuilder jb = new JsonBuilder()
                .putObject("cellNetworkTypeHistogram", new JsonBuilder()
                        .putInt("type", histogramBuilder.getKeyer().getMetricType().getCode())
                        .putObject("cells", buildCellEntries(histogramBuilder.getBuckets())));
        trace.append(jb.toString());
    }

    /**
     * Writes the two ids from setCdcId and setCdpcId; each prints as -1 if it was never set.
     */
    private void appendCellIds(StringBuilder trace) {
        trace.append("cdc{");
        trace.append(this.cdcId);
        trace.append("}");
        trace.append("cdpc{");
        trace.append(this.cdpcId);
        trace.append("}");
    }

    private void appendIms(StringBuilder trace) {
        JsonBuilder jb = new JsonBuilder();
        jb.putObject("ims", imsInfo);
        trace.append(jb.toString());
    }

    private void appendEventLog(StringBuilder trace) {
        // Returns without output for a null builder or an empty log, so the full trace then has no
        // vost sections.
        if (trace == null || timeline == null || timeline.isEmpty()) {
            return;
        }

        // Each entry becomes vost{t{time}i{text}}; a key that is not a Long or a value that is not
        // a String would fail the casts.
        for (Map.Entry e : (Set<Map.Entry>) timeline.entrySet()) {
            trace.append("vost{");
            trace.append("t{");
            trace.append(DateUtils.toDebugString(((Long) e.getKey()).longValue()));
            trace.append("}");
            trace.append("i{");
            trace.append((String) e.getValue());
            trace.append("}");
            trace.append("}");
        }
    }

    /**
     * Written only when a ticket was loaded at construction; the version field is fixed at 1 and
     * the type is written as its enum ordinal.
     */
    private void appendTrace(StringBuilder trace) {
        if (this.connTrace != null) {
            trace.append("cTr{");
            trace.append("v{");
            trace.append(1);
            trace.append("}");
            trace.append("type{");
            trace.append(this.connTrace.type.ordinal());
            trace.append("}");
            trace.append("id{");
            trace.append(this.connTrace.taskId);
            trace.append("}");
            trace.append("ts{");
            trace.append(DateUtils.toDebugString(this.connTrace.taskInit));
            trace.append("}");
            trace.append("}");
        }
    }

    /**
     * Sets the first code from whether a dialing stage exists (1 if so, 2 if not), sets the second
     * to 10 when there is no connected stage or the connected stage shows no activity, then
     * returns the IntPair total.
     */
    private int computeResultCode() {
        if (this.preCall == null) {
            this.resultCodes.setFirst(2);
        } else {
            this.resultCodes.setFirst(1);
        }

        if (this.inCall == null) {
            this.resultCodes.setSecond(10);
        } else if (secondaryCall != null && activeCall != null) {
            if (secondaryCall.getTimestamp().longValue() == -1 && activeCall.getCallCount() == 0) {
                this.resultCodes.setSecond(10);
            }
        } else if (secondaryCall != null) {
            if (secondaryCall.getTimestamp().longValue() == -1) {
                this.resultCodes.setSecond(10);
            }

        } else if (activeCall != null) {
            if (activeCall.getCallCount() == 0) {
                this.resultCodes.setSecond(10);
            }

        }

        return this.resultCodes.getTotal();
    }

    /**
     * Each tag is written only when its value is non-null, and roaming status prints as 1 or 0;
     * for example, true with only the network operator known gives RoS{1}NwO{value}.
     */
    private String buildNetworkInfo() {
        StringBuilder ret = new StringBuilder();
        if (this.roamingOnStatus != null) {
            ret.append("RoS{");
            ret.append(this.roamingOnStatus.booleanValue() ? "1" : "0");
            ret.append("}");
        }
        if (this.networkOperator != null) {
            ret.append("NwO{");
            ret.append(this.networkOperator);
            ret.append("}");
        }
        if (this.networkCountry != null) {
            ret.append("NwCC{");
            ret.append(this.networkCountry);
            ret.append("}");
        }
        if (this.simOperator != null) {
            ret.append("SimO{");
            ret.append(this.simOperator);
            ret.append("}");
        }
        if (this.simCountry != null) {
            ret.append("SimCC{");
            ret.append(this.simCountry);
            ret.append("}");
        }

        return ret.toString();
    }

    public int getCallCount() {
        if (activeCall != null) {
            return activeCall.getCallCount();
        } else {
            return 0;
        }
    }

    ConnectedCall getInCall() {
        return this.inCall;
    }

    /**
     * Prefers the active call's number and falls back to the dialing stage's dialed number; null
     * when neither exists.
     */
    String getMsisdn() {
        if (activeCall != null) {
            return activeCall.getMsisdn();
        } else if (preCall != null) {
            return preCall.getDialedNumber();
        } else {
            return null;
        }
    }

    public TreeMap getTimeline() {
        return histogramTree;
    }

    DisconnectedCall getPostCall() {
        return this.postCall;
    }

    DialingCall getPreCall() {
        return this.preCall;
    }

    SecondaryCallInfo getSecondaryCall() {
        return this.secondaryCall;
    }

    public CallPhase getCallPhase() {
        return this.callPhase;
    }

    /**
     * Returns the connected stage's subscription id, else the dialing stage's, else -1.
     */
    public int getSignalLevel() {
        if (this.inCall != null) {
            return this.inCall.getSubscriptionId();
        } else {
            return this.preCall != null ? this.preCall.getSubscriptionId() : -1;
        }
    }

    /**
     * Picks the latest stage boundary available: the postCall start, else the inCall end, else the
     * preCall end, else -1.
     */
    long getPrimaryTime() {
        if (this.postCall != null) {
            return this.postCall.getStartTime();
        } else if (this.inCall != null) {
            return this.inCall.getEndTime();
        } else {
            return this.preCall != null ? this.preCall.getEndTime() : -1L;
        }
    }


    /**
     * Returns the start of the connected stage, or of the dialing stage when there is none, or -1;
     * getDurationSeconds subtracts this from getPrimaryTime.
     */
    public long getEndTime() {
        if (this.inCall != null) {
            return this.inCall.getStartTime();
        } else {
            return this.preCall != null ? this.preCall.getStartTime() : -1L;
        }
    }

    long getStartTime() {
        return this.startTime;
    }

    int getRedialTimeout() {
        return redialTimeout;
    }

    /**
     * @return -1 if there was no incall
     */
    public long getInCallTime() {
        return this.inCall == null ? -1L : this.inCall.getStartTime();
    }

    public boolean isDualSim() {
        return false;
    }

    public boolean hasPreCall() {
        return this.preCall != null;
    }

    public boolean isInCallOnly() {
        return this.preCall == null && this.inCall != null;
    }

    /**
     * Example: startTime 1,000,000, referenceTime 500 and time 2,500 give 1,002,000, the wall time
     * 2,000 ms after construction.
     */
    long toRelativeTime(long time) {
        return this.startTime + (time - this.referenceTime);
    }

    public PrimaryCallInfo getActiveCall() {
        return this.activeCall;
    }

    public void setCdcId(int id) {
        this.cdcId = id;
    }

    public void addCellInfo(Cell info) {
        this.cellInfoList.add(info);
    }

    /**
     * A null number, a -1 timestamp or one fixed number reset both fields to their unknown values;
     * otherwise the redial state comes from matchStoredMsisdn, and a timeout is kept only on a
     * match.
     */
    void checkRedial(String msisdn, long lastNrHashTimestamp) {
        if (msisdn == null || lastNrHashTimestamp == -1L || msisdn.equals("19475306dcfaf8")) {
            Logger2.logInfo("MS_CALL0", "REDIALING CHECK with msisdn: " + msisdn);
            this.redialTimeout = -1;
            this.redialState = 0;
        } else {
            this.redialState = matchStoredMsisdn(msisdn);
            if (this.redialState == 1) {
                // The timeout is whole seconds from the given timestamp to this session's start.
                this.redialTimeout = elapsedSeconds(lastNrHashTimestamp);
            } else {
                this.redialTimeout = -1;
            }
        }
    }

    /**
     * Expects postCall to be set, since its start time is read without a check. It also writes
     * preferences, so every trace build overwrites the stored last number and timestamp.
     */
    private void appendCommon(StringBuilder trace) {
        if (this.activeCall != null) {
            this.activeCall.appendTo(trace);
        }
        if (this.secondaryCall != null) this.secondaryCall.appendTo(trace);
        // TR is written only when the redial check found a match.
        if (this.redialState == 1) {
            trace.append("TR{");
            trace.append(this.redialTimeout);
            trace.append("}");
        }
        AppPreferences.setLastNrHashTimestamp(
                this.postCall.getStartTime()
        );
        AppPreferences.setLastNrHash(getMsisdn());
        Logger2.logInfo("MS_CALL", "Last MSISDN stored in LocalPreferences: " +
                (getMsisdn() == null ? "NULL" : getMsisdn()));

        // computeResultCode also updates resultCodes, so the CT value reflects the stages present
        // when this runs.
        trace.append("CT{");
        trace.append(this.computeResultCode());
        trace.append("}");

        if (this.rlDump != null) {
            trace.append("sDebugRLdump{");
            trace.append(this.rlDump);
            trace.append("}");
        }
    }

    void setTimeline(TreeMap timeline) {
        this.histogramTree = timeline;
    }

    public void setImsInfo(JsonBuilder ims) {
        this.imsInfo = ims;
    }

    public void setActiveCall(PrimaryCallInfo activeCall) {
        this.activeCall = activeCall;
    }

    public void setCallPhase(CallPhase state) {
        this.callPhase = state;
    }

    /**
     * The start time must be set before copyTimes, which reads it as the dialing stage's end time;
     * call must be non-null.
     */
    public void setInCall(ConnectedCall call) {
        this.inCall = call;
        call.setStartTime(this.toRelativeTime(StorageUtils.getStartTime()));
        if (this.preCall != null) {
            this.copyTimes(this.preCall, this.inCall);
        }
    }

    public void setPostCall(DisconnectedCall call) {
        this.postCall = call;
        long now = this.toRelativeTime(StorageUtils.getStartTime());
        this.postCall.setStartTime(now);
        // Without a connected stage the dialing stage is closed instead; copyTimes does nothing if
        // preCall is also null.
        if (this.inCall == null) {
            this.copyTimes(this.preCall, this.postCall);
        } else {
            this.copyTimes(this.inCall, this.postCall);
        }
    }

    public void setPreCall(DialingCall call) {
        this.preCall = call;
        this.preCall.setStartTime(this.toRelativeTime(StorageUtils.getStartTime()));
    }

    void setSecondaryCall(SecondaryCallInfo secondaryCall) {
        this.secondaryCall = secondaryCall;
    }

    /**
     * Returns 1 for dialed and connected, 2 for connected without a dialing stage, and 3 when
     * never connected.
     */
    public int getCallType() {
        if (this.inCall == null) {
            return 3;
        } else {
            return this.preCall == null ? 2 : 1;
        }
    }

    public void setCdpcId(int id) {
        this.cdpcId = id;
    }

    /**
     * Compares against this session's current number; returns 0 when either number is null.
     */
    private int matchStoredMsisdn(String msisdn) {
        String lastMsisdn = this.getMsisdn();
        return lastMsisdn != null && msisdn != null ? this.compareNumbers(lastMsisdn, msisdn) : 0;
    }

    // 1 if the numbers match (on their common suffix when lengths differ), 2 if not, 0 if too short to tell
    private int compareNumbers(String lastMsisdn, String msisdn) {
        int lastLength = lastMsisdn.length();
        int length = msisdn.length();
        if (length == lastLength) {
            return lastMsisdn.equals(msisdn) ? 1 : 2;
        } else {
            // Example: "0123456789" and "123456789" give minLen 9, cut by two to 7, and both
            // suffixes are "3456789", so the result is 1. A shorter length below 3 returns 0.
            int minLen = lastLength < length ? lastLength : length;
            if (minLen < 3) {
                return 0;
            } else {
                // The shorter length is cut by two, so the compared suffix leaves out the leading
                // two characters of the shorter number.
                --minLen;
                --minLen;
                return lastMsisdn.substring(lastLength - minLen).equals(msisdn.substring(length - minLen)) ? 1 : 2;
            }
        }
    }

    /**
     * The JSON block is appended after the tag fields. eventsSnapshot is read only in the POSTCALL
     * phase, where it must be non-null; in CLOSED only Post is added, and in any other phase the
     * builder is appended with no fields put.
     */
    private void appendPostCall(StringBuilder trace, CallEventSource.Snapshot eventsSnapshot) {
        JsonBuilder jb = new JsonBuilder();
        if (callPhase == CallPhase.POSTCALL) {
            if (preCall != null) {
                jb.putSerializable("Pre", preCall);
            }
            if (inCall != null) {
                jb.putSerializable("In", inCall);
            }
            if (fallbackUrl != null) {
                trace.append("vfu{");
                trace.append(fallbackUrl);
                trace.append("}");
            }
            trace.append("ra{");
            trace.append(eventsSnapshot.getSummary());
            trace.append("}");
            trace.append("tsOFF{");
            // Prints the connected stage's start, or the debug form of -1 when there was no
            // connection.
            trace.append(DateUtils.toDebugString(getInCallTime()));
            trace.append("}");
            trace.append("du{");
            trace.append(inCall == null ? 0 : inCall.getDuration());
            trace.append("}");
        }

        if (callPhase == CallPhase.CLOSED && postCall != null) {
            jb.putSerializable("Post", postCall);
        }

        trace.append(jb.toString());
    }

    /**
     * For each bucket holding at least one cell, writes its first cell as the representative
     * identity with the bucket size as cnt; empty buckets are skipped. Each list element must be a
     * JsonSerializable.
     */
    private JsonBuilder buildCellEntries(HashMap map) {
        JsonBuilder jb = new JsonBuilder();
        for (Object key : map.keySet()) {
            if (((List) map.get(key)).size() > 0) {
                jb.putObject("entry", new JsonBuilder()
                        .putSerializable("cellIdentity", (JsonSerializable) ((List) map.get(key)).get(0))
                        .putInt("cnt", ((List) map.get(key)).size()));
            }
        }
        return jb;
    }

    /**
     * Closes the first record with the start values of the second: end time, rx and tx byte
     * counters, state and message. A null first record is skipped, but the second must be
     * non-null.
     */
    private void copyTimes(CallRecord to, CallRecord from) {
        if (to != null) {
            to.setEndTime(from.getStartTime());
            to.setRxBytesEnd(from.getRxBytesStart());
            to.setTxBytesEnd(from.getTxBytesStart());
            to.setEndState(from.getStartState());
            to.setEndMessage(from.getStartMessage());
        }
    }

    /**
     * Example: a session start 12,400 ms after the timestamp gives 12.4, rounded to 12.
     */
    private int elapsedSeconds(long lastNrHashTimestamp) {
        return Math.round((this.getStartTime() - lastNrHashTimestamp) / 1000.0F);
    }

    /**
     * Example: a primary time of 95,600 and an end time of 5,000 give 90.6, rounded to 91 seconds.
     */
    public int getDurationSeconds() {
        return Math.round((this.getPrimaryTime() - this.getEndTime()) / 1000.0F);
    }

    /**
     * Short form with the absolute and reference times plus the common fields; through
     * appendCommon it requires postCall and writes preferences.
     */
    public void appendCallTrace(StringBuilder trace) {
        trace.append("TCRL{");
        trace.append("Tabs{");
        trace.append(DateUtils.toDebugString(this.startTime));
        trace.append("}");
        trace.append("Tref{");
        trace.append(DateUtils.toDebugString(this.referenceTime));
        trace.append("}");
        appendCommon(trace);
        trace.append("}");
    }


    /**
     * Full form, written inside T{...} in this fixed order: times, network info, ticket, event
     * log, stage JSON, cell histogram, cell ids and IMS info.
     */
    public void appendFullTrace(StringBuilder trace, CallEventSource.Snapshot eventsSnapshot) {
        trace.append("T{");
        trace.append("Tabs{");
        trace.append(DateUtils.toDebugString(this.startTime));
        trace.append("}");
        trace.append("Tref{");
        trace.append(DateUtils.toDebugString(this.referenceTime));
        trace.append("}");
        trace.append("Roa{").append(buildNetworkInfo()).append("}");
        appendTrace(trace);
        appendEventLog(trace);
        appendPostCall(trace, eventsSnapshot);
        appendCellNetworkTypes(trace);
        appendCellIds(trace);
        appendIms(trace);
        trace.append("}");
    }

    void setRlDump(String dump) {
        this.rlDump = dump;
    }
}
