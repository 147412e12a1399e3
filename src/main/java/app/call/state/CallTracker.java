/*
 * Follows the phone's call state and splits each call into dialing (PRECALL), connected (INCALL)
 * and hang-up (POSTCALL) records, then finishes and logs each call after it ends.
 * onCallStateChanged drives the phases from the TelephonyManager transitions and stores each ended
 * CallSession in a TreeMap keyed by its hang-up timestamp. While sessions wait in that map, the
 * signal, cell-location and data-activity callbacks attach handovers, signal samples and MRAB
 * flags to them. flushCompletedCalls runs after one callback, after the delayed 1 s and 60 s tasks
 * and after the other listener callbacks. It fills each buffered session once with throughput and
 * radio-log data, queues it for drainFinishedCalls, and closes and drops it once its key is at
 * least 60000 old. A self-rescheduling task with a growing delay keeps adding fresh cell info to
 * the current and buffered sessions.
 */
package app.call.state;

import app.autotest.AutoTestManager;
import app.autotest.CallEvent;
import app.autotest.CallGenerator;
import app.autotest.CallTicket;
import app.device.ServiceRegistry;
import app.device4.NetworkUtils;
import app.device4.StorageUtils;
import app.cellinfo.CellLocationInfo;
import app.monitor.Describable;
import app.monitor.EnvelopeBuilder;
import app.monitor.Monitor;
import app.monitor.MonitorCore;
import app.monitor.MonitorEvent;
import app.json.JsonBuilder;
import app.ixnebex.FeatureConfig;
import app.report.MessageEncoder;
import platform.bridge.WifiInfoProvider;
import android.net.TrafficStats;
import android.os.Bundle;
import android.telephony.CellInfo;
import android.telephony.TelephonyManager;
import android.telephony.ims.ImsReasonInfo;
import android.util.Base64;

import cell.Cell;
import cell.signal.SignalInfo;

import com.ixnebex.util.Logger2;

import device.telemetry.AppPreferences;

import platform.bridge.TelephonyInfo;

import qos.ServiceStateInfo;

import radio.log.RadioLogParser;
import radio.log.SecondaryCallInfo;

import scheduling.Disposable;
import scheduling.Schedulers;

import telephony.CallEventListener;
import telephony.DataActivityListener;
import telephony.LocationListener2;
import telephony.ServiceStateListener2;
import telephony.SignalListener;
import telephony.TelephonyObserverRegistry;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/*
Java-Klasse fuer Call Listener
 */
public class CallTracker
        implements Describable, CallEventListener, SignalListener,
        LocationListener2, DataActivityListener, ServiceStateListener2 {

    /**
     * Phases a CallSession moves through. Only PRECALL, INCALL and POSTCALL start a record in
     * startCall, and endCall sets CLOSED; a session in UNKNOWN is replaced with a new one on the
     * next call-state change.
     */
    enum CallPhase {
        UNKNOWN(-1),
        PRECALL(0),
        INCALL(1),
        POSTCALL(2),
        CLOSED(3);
        private final int code;

        CallPhase(int code) {
            this.code = code;
        }
    }

    /**
     * The ordinals 0, 1 and 2 must match TelephonyManager's CALL_STATE_IDLE, RINGING and OFFHOOK
     * values, because broadcastCallState indexes values() with the raw state code.
     */
    enum CallState {
        CALL_STATE_IDLE,
        CALL_STATE_RINGING,
        CALL_STATE_OFFHOOK
    }
    /**
     * Time and operator of the previous call, loaded from AppPreferences in the constructor.
     * fillCallRecord passes them to checkRedial and then overwrites them with the current call's
     * values.
     */
    private long lastStatsTime = -1L; // Zeitstempel letzter Anruf
    /**
     * Value from the previous call that sendRedialingEvent reports; it is replaced and persisted
     * only after that event is sent.
     */
    private int lastCallDuration = 0; // Dauer letzter Anruf
    /**
     * Guards finishedCalls and filledIds between flushCompletedCalls and drainFinishedCalls, which
     * may run on different threads.
     */
    private final Object historyLock = new Object();
    private final Object stateLock = new Object();
    private final Object signalLock = new Object();
    /**
     * Session for the call in progress. onCallStateChanged replaces it right after the ended
     * session is stored in calls, so calls never holds the object that later callbacks treat as
     * current.
     */
    private CallSession currentCall = new CallSession();
    /**
     * Ended sessions keyed by StorageUtils.getStartTime() at hang-up. The keys are ascending, and
     * flushCompletedCalls uses them to measure how long ago each call ended.
     */
    private TreeMap calls = new TreeMap();
    /**
     * Sessions that are filled and ready for drainFinishedCalls, which hands them out and clears
     * the list.
     */
    private List finishedCalls = new ArrayList();
    /* Keys of buffered calls that flushCompletedCalls has already filled */
    private final List filledIds = new ArrayList();
    /**
     * Most recent SignalInfo from onSignalStrength. It is copied into every CellEvent and start or
     * end envelope, so it can still be null if no signal update has arrived yet.
     */
    private SignalInfo currentLocation = null;
    private String lastOperator = null; // Betreiber letzter Anruf
    /**
     * Last TelephonyManager call state seen. It starts at 0 (IDLE), and onCallStateChanged
     * compares it with the new state to pick a transition.
     */
    private int callStatus; // letzter bekannter Status
    /**
     * Taken from the carrier config at construction and then replaced by every matching
     * onServiceState. New records copy it at the moment they are created.
     */
    private int subscriptionId; // Sim Operator Id waehrend Gespraech

    /* Interner Helfer fuer RIL-Auswertung */
    private final RadioLogParser signalTracker;

    /* Interner Helfer fuer Datendurchsatz */
    private final ThroughputTracker throughputTracker;

    /* Sammler fuer Rufmetriken ab API 30 */
    private CallStatsReporter metricsCollector;

    /**
     * Pending delayed cell refresh. scheduleUpdate disposes it before replacing it, so at most one
     * refresh chain is active.
     */
    private Disposable callbackTask;

    /* Schnittstelle zu Telefondiensten */
    private final Monitor callService;

    /* Schnittstelle zu Monitor Core */
    private final MonitorCore reporter;

    /* Schnittstelle zu WiFi Monitor */
    private final WifiInfoProvider dataMonitor;

    @Override
    public String getTitle() {
        return "v{14}";
    }

    /* Empfange den Grund gekappter Gespraeche */
    @Override
    public void onCallDisconnectCause(int cdc, int cdpc, int level) {
        // Events whose level differs from the current session's signal level are ignored here, and
        // the same check appears in most listener callbacks.
        if (currentCall != null && currentCall.getSignalLevel() == level) {
            currentCall.setCdcId(cdc);
            currentCall.setCdpcId(cdpc);
        }
    }

    /* Konstruktor */
    public CallTracker(Monitor callService,
                       TelephonyInfo TelephonyInfo,
                       MonitorCore reporter,
                       WifiInfoProvider dataMonitor) {
        this.callService = callService;
        callStatus = 0;
        // Falls back to 0 when the carrier config has no state value.
        subscriptionId = TelephonyInfo.getCarrierConfig().getStateOrDefault(0);
        this.reporter = reporter;
        this.dataMonitor = dataMonitor;
        // Restores the previous call's redial data so the first call after a restart can still be
        // compared with the last call before it.
        lastStatsTime = AppPreferences.getLastNrHashTimestamp();
        lastOperator = AppPreferences.getLastNrHash();
        lastCallDuration = AppPreferences.getDurationLastCall();

        // Anmeldung fuer Rufstatus und Netzaenderungen
        TelephonyObserverRegistry scheduler = callService.getScheduler();
        scheduler.addSignalListener(this);
        scheduler.addServiceStateListener2(this);
        scheduler.addLocationListener2(this);
        scheduler.addCallEventListener(this);
        signalTracker = new RadioLogParser();
        throughputTracker = new ThroughputTracker();
        // The collector exists only on SDK 30 and above, so every use of metricsCollector below
        // checks it for null.
        initMetricsCollector();
        // Runs flushCallData once on the event scheduler instead of in the constructor thread;
        // this archives any leftover throughput timeline and stops the radio-log parser.
        Schedulers.event().schedule(this::flushCallData);
        callService.addHeader(this);
    }

    /* Rufbericht aufzeichnen */
    private void logCall(CallSession info) {
        // Reporting is skipped entirely unless the feature config allows call data.
        FeatureConfig permissions = Monitor.getPermissions();
        if (!permissions.isCalls()) {
            return;
        }
        StringBuilder builder = new StringBuilder();
        info.appendFullTrace(builder, signalTracker.getState());
        callService.addMetadata(getSummary(), builder.toString());
    }

    /* Sende Rufstatusaenderung */
    private void broadcastCallState(int phone_status) {
        // phone_status must be 0, 1 or 2, or the array index throws; the only callers pass OFFHOOK
        // or IDLE.
        CallState state = CallState.values()[phone_status];
        MonitorCore session = Monitor.getSession();
        // The event goes only to an active session that has a power state machine, and it is
        // tagged with the last generated call ticket.
        if (session != null && session.getPowerStateMachine() != null) {
            CallTicket callTicket = CallGenerator.getLastTicket();
            session.getPowerStateMachine().logTo(
                new CallEvent(CallEvent.CallEventType.CALL_STATE_CHANGED,
                        StorageUtils.getCurrentTime(), state.toString(), callTicket
            ));
        }
    } // end broadcastCallState

    /* Cell Info updaten */
    private void updateCellsWithBackoff(long previousDelay) {
        // SDK 18 and above provides the full cell info list; older devices get a single cell built
        // from the signal strength provider.
        if (ServiceRegistry.getSdkVersion() >= 18) {
            addCellInfoList(ServiceRegistry
                    .getSignalStrengthProvider().getCellInfoList());
        } else {
            addCellSnapshot(Cell.fromLocation(ServiceRegistry
                    .getSignalStrengthProvider().getSignalStrength()));
        }
        // Doubles the delay each round up to 3000: starting from 100 the chain runs 200, 400, 800,
        // 1600, 3000, 3000, and so on. startCall and onCellLocation restart it at 100.
        scheduleUpdate(Math.min(previousDelay * 2, 3000));
    }

    /* Starte die konfigurierte Aufgabe passend zum Rufstatus */
    private void reportNetworkChange(int currentPhoneStatus) {
        try {
            FeatureConfig permissions = Monitor.getPermissions();
            // IDLE schedules the configured post-call task, and RINGING or OFFHOOK schedules the
            // in-call task; nothing is scheduled when the mode is not configured. Any exception is
            // logged rather than passed to the telephony callback.
            switch (currentPhoneStatus) {
                case TelephonyManager.CALL_STATE_IDLE:
                    if (permissions.hasPostcallMode()) {
                        callService.scheduleTask(permissions.getPostcallMode());
                    }
                    break;
                case TelephonyManager.CALL_STATE_RINGING:
                case TelephonyManager.CALL_STATE_OFFHOOK:
                    if (permissions.hasIncallMode()) {
                        callService.scheduleTask(permissions.getIncallMode());
                    }
                    break;
                default:
            }
        } catch (Exception e) {
            Monitor.logError(e);
        }
    } // end reportNetworkChange

    /* Metriken als Nachricht aufbauen */
    private JsonBuilder buildLogMessage() {
        // Returns an empty builder when no collector exists (below SDK 30), so setImsInfo always
        // receives an object.
        JsonBuilder ret = new JsonBuilder();
        if (metricsCollector != null) {
            metricsCollector.writeTo(ret);
        }
        return ret;
    } // end buildLogMessage


    /**
     * Turns a throughput timeline left over from before construction into a finished CallSession,
     * using its last sample as the active call. One sample or fewer is treated as no call.
     */
    private void archiveRedialCall() {
        // Datendurchsatz
        throughputTracker.setEnabled(true);

        TreeMap timeline = throughputTracker.getSamples();
        if (timeline != null && timeline.size() > 1) {
            PrimaryCallInfo lastValue = (PrimaryCallInfo)timeline.
                    lastEntry().getValue();

            // Annahme Anruf beendet
            CallSession call = new CallSession();
            call.setTimeline(timeline);
            call.setActiveCall(lastValue);

            // Zwischenspeichern
            if (finishedCalls != null) {
                finishedCalls.add(call);
            }

            // Fordere neue Zellinfo Anfrage an
            reporter.requestCellScan();
        }
    } // end archiveRedialCall

    /* Initiere Metrikensammler fuer API 30 und hoeher */
    private void initMetricsCollector() {
        // Matches the SDK 30 check in onImsCallDisconnectCause, so disconnect causes are only
        // collected where the collector exists.
        if (ServiceRegistry.getSdkVersion() >= 30) {
            metricsCollector = new CallStatsReporter();
        }
    } // end initMetricsCollector

    /**
     * Must run after signalTracker and throughputTracker exist, which is why the constructor
     * schedules it last.
     */
    private void flushCallData() {
        // Speicher Trace
        archiveRedialCall();
        // Speicher RIL
        signalTracker.stop();
    } // end flushCallData

    /* Starte Metriken fuer Audio CollectedMetrics */
    private void pauseMetrics() {
        // Starts the collector listening; onCallStateChanged calls it on every state change, and
        // endMetrics stops and resets it at hang-up.
        if (metricsCollector != null) {
            metricsCollector.startListening();
        }
    } // end pauseMetrics

    /* Breche Updateaufgabe ab */
    private void cancelPendingTask() {
        Disposable task = callbackTask;
        if (task != null) {
            task.dispose();
        }
    } // end cancelPendingTask

    /* Breche Metrikensammlung ab */
    private void endMetrics() {
        if (metricsCollector != null) {
            metricsCollector.stopListening();
            metricsCollector.reset();
        }
    } // end endMetrics

    /* Passe Zeit nach Gespraechende an */
    private void updatePostCallDurations() {
        // Adds the current relative time as a cell change to every buffered session that is still
        // in POSTCALL when a new call starts ringing or goes off-hook.
        for (Object obj : calls.keySet()) {
            Long id = (Long) obj;
            CallSession session = (CallSession) calls.get(id);
            if (session != null && session.getCallPhase() == CallPhase.POSTCALL) {
                long eventTime =
                        session.toRelativeTime(StorageUtils.getStartTime());
                if (session.getPostCall() != null) {
                    session.getPostCall().addCellChangeTime(eventTime);
                }
            }
        }
    } // end updatePostCallDurations

    /* Zeitbasierter Abruf nach Aenderungen */
    private void onCellRefresh(long previousDelay) {
        updateCellsWithBackoff(previousDelay);
    } // end onCellRefresh

    /* Erweiterter Verbindungsbericht */
    private void logSignalDetails(long endTime, CallSession call) {
        FeatureConfig permissions = Monitor.getPermissions();
        if (!permissions.isCalls()) {
            return;
        }
        // Append RIL Info
        StringBuilder builder = new StringBuilder();
        signalTracker.appendReportAndReset(builder, endTime);
        call.appendCallTrace(builder);
        callService.addMetadata(getSummary(), builder.toString());
    } // end logSignalDetails

    /* Mobildaten von der Zelle hinzufuegen */
    private void addCellSnapshot(Cell cell) {
        // The same cell is added to the current session and to every buffered session, so calls
        // still in their post-call window keep collecting cell data.
        if (null != currentCall ) {
            currentCall.addCellInfo(cell);
        }
        if (null != calls) {
            for (Object obj : calls.values()) {
                ((CallSession)obj).addCellInfo(cell);
            }
        }
    } // end addCellSnapshot

    /* Erweitere Liste mit Informationen zur Mobilfunkzelle */
    private void addCellInfoList(List values) {
        for (Object obj : values) {
            // Null entries in the platform list are skipped rather than converted.
            if (null == obj) {
                continue;
            }
            addCellSnapshot(Cell.fromCellInfo((CellInfo)obj));
        }
    } // end addCellInfoList

    /* Rufphase beginnen und Startdaten aufzeichnen */
    private void startCall(
            CallPhase rt, String callerId, int radio_type) {

        // The snapshot and traffic counters are taken before the record is built, so the record
        // starts with the byte counts at the phase change. TrafficStats returns its unsupported
        // value when mobile counters are unavailable.
        CellEvent location =
                createCallSnapshot(radio_type);
        long rxb = TrafficStats.getMobileRxBytes();
        long txb = TrafficStats.getMobileTxBytes();
        int wifiState = dataMonitor.getWifiState();

        // Each case stores the new record in the matching slot of currentCall. PRECALL and INCALL
        // register for data activity so MRAB can be flagged, and POSTCALL unregisters.
        switch (rt) {
        case PRECALL:
            DialingCall preCall = new DialingCall(rxb, txb, location,
                    subscriptionId, wifiState, radio_type, callerId);
            currentCall.setPreCall(preCall);
            currentCall.getPreCall().setStartMessage(
                    EnvelopeBuilder.buildFull(EnvelopeBuilder.Phase.PRE,
                            StorageUtils.getCurrentTime(),
                            currentLocation, Monitor.getStateInfo()));
            callService.getScheduler().addDataActivityListener(this);
            break;
        case INCALL:
            ConnectedCall newCall = new ConnectedCall(rxb, txb, location,
                    subscriptionId, wifiState, radio_type);
            currentCall.setInCall(newCall);
            currentCall.getInCall().setStartMessage(
                    EnvelopeBuilder.buildFull(EnvelopeBuilder.Phase.PRE,
                            StorageUtils.getCurrentTime(),
                            currentLocation, Monitor.getStateInfo()));
            // Seeds the media statistics with the latest signal so the in-call series does not
            // start empty; onSignalStrength adds later samples.
            currentCall.getInCall().getMediaStats().addSample(currentLocation);
            callService.getScheduler().addDataActivityListener(this);
            break;
        case POSTCALL:
            DisconnectedCall endCall = new DisconnectedCall(rxb, txb, location,
                    subscriptionId, wifiState, radio_type);
            currentCall.setPostCall(endCall);
            currentCall.getPostCall().setStartMessage(
                    EnvelopeBuilder.buildFull(EnvelopeBuilder.Phase.PRE,
                            StorageUtils.getCurrentTime(),
                            currentLocation, Monitor.getStateInfo()));
            callService.getScheduler().removeDataActivityListener(this);
            break;
        }
        currentCall.setCallPhase(rt);
        // Only the dialing and connected phases count as a call start for the monitor.
        if (rt == CallPhase.PRECALL || rt == CallPhase.INCALL) {
            callService.notifyCallStart();
        }
        // Restarts the cell refresh backoff at 100 so cell data is dense right after each phase
        // change.
        scheduleUpdate(100L);
    } // end startCall

    /* Rufphase abgeschlossen */
    private void endCall(CallSession info) {
        // The post-call record must already exist; endCall is only reached for sessions stored at
        // hang-up, after startCall has created their POSTCALL record.
        long absolutePostCallTime = info.toRelativeTime(StorageUtils.getStartTime());
        info.getPostCall().setEndTime(absolutePostCallTime);
        info.getPostCall().setRxBytesEnd(TrafficStats.getMobileRxBytes());
        info.getPostCall().setTxBytesEnd(TrafficStats.getMobileTxBytes());
        info.getPostCall().setEndState(subscriptionId);
        info.getPostCall().setEndMessage(
                EnvelopeBuilder.buildFull(EnvelopeBuilder.Phase.POST,
                        StorageUtils.getCurrentTime(),
                        currentLocation, Monitor.getStateInfo()));
        // Marks the session CLOSED so later scans of calls skip it when looking for POSTCALL
        // sessions.
        info.setCallPhase(CallPhase.CLOSED);
    } // end endCall

    /* Rufphase abgeschlossen, fuelle Temporaere Daten */
    private void fillCallRecord(CallSession call, long callStart,
            long callEnd, long checkTime) {
        // Datendurchsatz
        throughputTracker.setEnabled(true);
        // Looks up the throughput sample between the call start and the last active time and
        // stamps it with the call end. A missing sample leaves the active call null.
        PrimaryCallInfo index = throughputTracker.findSample(callStart, checkTime);

        if (index != null) {
            index.setDuration(callEnd);
        }
        call.setActiveCall(index);
        // Allgemeiner Durchsatz
        call.setTimeline(throughputTracker.getSamples());
        // Speicher RIL
        String rlDump = signalTracker.refresh();
        if (rlDump != null) {
            // Stores the raw radio-log dump as single-line Base64 so it can be embedded in text
            // reports.
            call.setRlDump(Base64.encodeToString(rlDump.getBytes(), Base64.NO_WRAP));
        }

        SecondaryCallInfo threshold = signalTracker.snapshot(callStart, callEnd);
        call.setSecondaryCall(threshold);

        // Setze Zeit seit letzter Verbindung mit der Betreiberkennung des Anrufers
        call.checkRedial(lastOperator, lastStatsTime);
        lastOperator = call.getMsisdn();
        lastStatsTime = call.getPrimaryTime();

        // Sends the previous call's value together with this call's redial timeout, then replaces
        // and persists the stored value for the next call.
        sendRedialingEvent(lastCallDuration, call.getRedialTimeout());
        lastCallDuration = call.getCallCount();
        AppPreferences.setDurationLastCall(lastCallDuration);

        // RIL-Zeitstempel melden
        reportRilTimestamps(threshold);
    }


    /**
     * Forwards the radio-log connect and alert times as separate CallEvents; each time is sent
     * only when present, and nothing is sent without a power state machine.
     */
    private void reportRilTimestamps(SecondaryCallInfo signalInfo) {
        if (signalInfo == null) return;

        MonitorCore session = Monitor.getSession();
        if (session != null && session.getPowerStateMachine() != null) {
            Long rilConnect = signalInfo.getConnectTime();
            Long rilAlert = signalInfo.getAlertTime();
            AutoTestManager manager = session.getPowerStateMachine();
            CallTicket callTicket = CallGenerator.getLastTicket();

            if (rilConnect != null) {
                manager.logTo( new CallEvent(
                        CallEvent.CallEventType.CALL_RIL_CONNECT, rilConnect, callTicket
                ));
            }
            if (rilAlert != null) {
                manager.logTo( new CallEvent(
                        CallEvent.CallEventType.CALL_RIL_ALERT, rilAlert, callTicket
                ));
            }
        }
    } // end reportRilTimestamps

    /* Erstelle Zellereignis fuer den gegebenen Netztyp */
    private CellEvent createCallSnapshot(int radio_type) {
        // Builds the CellEvent from the first source whose network type matches radio_type:
        // telephony info, then the cell info provider, and otherwise the signal strength provider
        // as a fallback.
        long elapsedCallTime = currentCall.toRelativeTime(StorageUtils.getStartTime());
        boolean DsEnabled = NetworkUtils.isDefaultSimEnabled();
        TelephonyInfo current = ServiceRegistry.getTelephonyInfo();
        if (current.getNetworkType() == radio_type) {
            return new CellEvent(elapsedCallTime,
                    DsEnabled, Monitor.getTrackingData(current), currentLocation);
        } else {
            current = ServiceRegistry.getCellInfoProvider();
            if (current.getNetworkType() == radio_type) {
                return new CellEvent(elapsedCallTime,
                        DsEnabled, Monitor.getTrackingData(current), currentLocation);
            }
        }
        return new CellEvent(elapsedCallTime, DsEnabled,
                Monitor.getTrackingData(
                        ServiceRegistry.getSignalStrengthProvider()), currentLocation);
    } // end createCallSnapshot

    /* Ereignis zum Markieren von Wahlwiederholungen */
    private void sendRedialingEvent(int foreignCallDuration, int redialTimespan) {
        // Debug Nachricht
        Logger2.logInfo("TAG_ON_REDIALING", "Call duration previous call: " +
                foreignCallDuration + " Timespan to previous call: " + redialTimespan);
        // Es gab also keinen vorherigen Anruf. Brauchen also auch kein Wahlwiederholungs Event
        if (redialTimespan == -1) {
            Logger2.logInfo("TAG_ON_REDIALING", "There was no redialing call. RETURN!");
            return;
        }
        // Event vorbereiten
        Bundle callInfoBundle = new Bundle();
        callInfoBundle.putInt("CALL_DUR",foreignCallDuration);
        callInfoBundle.putInt("CALL_TIMESPAN", redialTimespan);
        MonitorEvent redialingEvent = new MonitorEvent(
                MonitorEvent.EventType.REDIALING_EVENT,
                callInfoBundle);
        // Event abschicken
        callService.dispatchEvent(redialingEvent);
    } // end sendRedialingEvent

    /* Starte zeitbasierte Zellinformationsanfrage */
    private void scheduleUpdate(long milliseconds) {
        // Disposing first keeps only one pending refresh, so a restart at 100 replaces the older,
        // longer delay.
        cancelPendingTask();
        callbackTask = Schedulers.event().scheduleDelayed(
                milliseconds, TimeUnit.MILLISECONDS,
                () -> onCellRefresh(milliseconds)
        );
    } // end scheduleUpdate

    /* Leere Liste aufgezeichneler Gespraeche */
    public void clearCalls() {
        if (calls != null) {
            calls.clear();
        }
    } // end clearCalls

    /* Aufgeraemte Liste der Gespraeche zurueckgeben */
    public CallSession[] drainFinishedCalls() {
        // Copies and clears under historyLock, so a session added by a concurrent flush is either
        // in this result or kept for the next drain. Returns an empty array when none are queued.
        synchronized (historyLock) {
            CallSession[] data = new CallSession[0];
            if (finishedCalls != null) {
                CallSession[] elements = new CallSession[finishedCalls.size()];
                data = (CallSession[]) finishedCalls.toArray(elements);
                finishedCalls.clear();
            }
            return data;
        }
    } // end drainFinishedCalls

    /* Gesammelte Uebertragungsdaten verarbeiten */
    public void flushCompletedCalls() {
        // The map can be swapped or cleared elsewhere, so a null map ends the flush early.
        if (calls == null) {
            return;
        }
        synchronized (historyLock) {
            List staleIds = new ArrayList();
            long now = StorageUtils.getStartTime();

            // Example with a call keyed at T: the flush at T+1000 gives a difference of 1000,
            // fills the session and queues it; the flush at T+60000 closes, logs and removes it.
            for (Object obj : calls.keySet()) {
                Long id = (Long) obj;
                if (id == null) {
                    continue;
                }

                // Letzte Datenprobe abgewartet
                long difference = Math.abs(now - id);
                if (difference >= 1000) {
                    CallSession call = (CallSession) calls.get(id);
                    if (call == null) {
                        continue;
                    }
                    // Noch kein Signal gefunden, setze Daten
                    if (!filledIds.contains(id) && call.getActiveCall() == null &&
                            call.getSecondaryCall() == null) {
                        long callStart = call.getStartTime();
                        // A session whose start time was never set is skipped and tried again on
                        // the next flush.
                        if (callStart == -1) {
                            continue;
                        }
                        long lastActive = call.getPrimaryTime();
                        // Converts the map key, the hang-up timestamp, into the session's relative
                        // time, which is used as the call end.
                        long end = call.toRelativeTime(id);
                        fillCallRecord(call,
                                callStart, end, lastActive);
                        filledIds.add(id);
                        // Anhaengen
                        if (finishedCalls != null) {
                            finishedCalls.add(call);
                        }
                        if (reporter != null) {
                            reporter.requestCellScan();
                        }
                        // Bericht loggen
                        logSignalDetails(end, call);
                    }
                }
                // Nach 60s Anruf abschliessen
                if (difference >= 60000) {
                    CallSession call = (CallSession) calls.get(id);
                    if (call != null) {
                        endCall(call);
                        // Stops the cell refresh chain only when no new call is under way;
                        // otherwise the current call keeps its updates.
                        if (currentCall == null
                                || currentCall.getCallPhase() == CallPhase.UNKNOWN) {
                            cancelPendingTask();
                        }
                        logCall(call);
                        staleIds.add(id);
                    }
                }
            }
            // Bereinigung
            for (Object obj : staleIds) {
                Long id = (Long) obj;
                if (calls.containsKey(id)) {
                    calls.remove(id);
                }
                filledIds.remove(id);
            }
        }
    } // end flushCompletedCalls

    /* Beschriftung */
    @Override
    public String getSummary() {
        return "CaTv2";
    }

    /*
        Bei Status 2 waehrend des Gespraechs den Listener abmelden
     */
    @Override
    public void onSignal(int level) {
        // At level 2, a connected call stops receiving data-activity callbacks.
        if (level == 2) {
            if (currentCall != null &&
                    currentCall.getCallPhase() == CallPhase.INCALL) {
                callService.getScheduler().removeDataActivityListener(this);
            }
        }
    } // end onSignal

    /*
        Markiere Datenaktivitaet (MRAB) in den laufenden Rufphasen
     */
    @Override
    public void onDataActivity(int activity, int level) {
        try {
            if (currentCall == null) {
                return;
            }
            if (currentCall.getSignalLevel() != level) {
                return;
            }
            // Only the record of the current phase is flagged, plus every buffered session still
            // in POSTCALL.
            if (currentCall.getCallPhase() == CallPhase.PRECALL &&
                    currentCall.getPreCall() != null) {
                currentCall.getPreCall().setMrab(true);
            }
            if (currentCall.getCallPhase() == CallPhase.INCALL &&
                    currentCall.getInCall() != null) {
                currentCall.getInCall().setMrab(true);
            }
            if (calls != null) {
                for (Object callId_obj : calls.keySet()) {
                    Long callId = (Long) callId_obj;
                    CallSession session = (CallSession) calls.get(callId);
                    if (session.getCallPhase() == CallPhase.POSTCALL &&
                            session.getPostCall() != null) {
                        session.getPostCall().setMrab(true);
                    }
                }
            }
            flushCompletedCalls();
        } catch (Exception e) {
            Monitor.logError(e);
        }
    } // end onDataActivity

    /* Optionale Details */
    @Override
    public Describable.TextBuilder getDetails() {
        return null;
    }

    /*
        Zellwechsel als Handover fuer laufende und nachlaufende Anrufe speichern
     */
    @Override
    public void onCellLocation(CellLocationInfo location, int level) {
        try {
            if (currentCall == null) {
                return;
            } else if (currentCall.getSignalLevel() != level) {
                return;
            }
            // The cell is added as a snapshot to every session and as a handover checkpoint to the
            // current phase record.
            addCellSnapshot(Cell.fromLocation(location));

            // A cell change restarts the refresh backoff at 100.
            scheduleUpdate(100L);

            boolean nsimActive = NetworkUtils.isDefaultSimEnabled();
            CellEvent checkpoint;

            // Reads currentLocation under signalLock while building the checkpoint, though
            // onSignalStrength writes it under stateLock.
            synchronized (signalLock) {
                long recordTimestamp =
                        currentCall.toRelativeTime(StorageUtils.getStartTime());
                // Erzeuge neue Kopie
                checkpoint = new CellEvent(recordTimestamp, nsimActive,
                        location, currentLocation);
            }

            // Handover der aktuellen Rufphase speichern
            if (currentCall.getCallPhase() != CallPhase.UNKNOWN) {
                // Pre-call and in-call records take the same checkpoint object; addHandover skips
                // an event already in the list.
                if (currentCall.getCallPhase() == CallPhase.PRECALL) {
                    currentCall.getPreCall().addHandover(checkpoint);
                }
                if (currentCall.getCallPhase() == CallPhase.INCALL) {
                    currentCall.getInCall().addHandover(checkpoint);
                }
            }

            // Handover nachlaufender Anrufe speichern
            for (Object callId_obj : calls.keySet()) {
                Long callId = (Long) callId_obj;
                CallSession session = (CallSession) calls.get(callId);
                // Each post-call session gets its own CellEvent, because the timestamp is relative
                // to that session.
                if (session.getCallPhase() == CallPhase.POSTCALL) {
                    long recordTimestamp =
                            session.toRelativeTime(StorageUtils.getStartTime());
                    // Erzeuge neue Kopie
                    checkpoint = new CellEvent(recordTimestamp, nsimActive,
                            location, currentLocation);
                    session.getPostCall().addHandover(checkpoint);
                }
            }

            flushCompletedCalls();
        } catch (Exception e) {
            Monitor.logError(e);
        }
    } // end onCellLocation

    /*
        Speichere aktuelle SignalInfo fuer spaetere Berichte
    */
    @Override
    public void onSignalStrength(SignalInfo location, int level) {
        try {
            if (currentCall == null) {
                return;
            }
            if (currentCall.getSignalLevel() != level) {
                return;
            }
            // Stores the signal for later envelopes and CellEvents, and during INCALL also adds it
            // to the media statistics.
            synchronized (stateLock) {
                currentLocation = location;
                if (currentCall.getCallPhase() == CallPhase.INCALL) {
                    currentCall.getInCall().getMediaStats().addSample(currentLocation);
                }
            }
            flushCompletedCalls();
        } catch (Exception e) {
            Monitor.logError(e);
        }
    } // end onSignalStrength

    /* Meldet Statusveraenderung */
    @Override
    public void onCallStateChanged(int currentPhoneStatus, String callerId, int networkType) {
        try {
            pauseMetrics();
            // A session in UNKNOWN is replaced before anything else. In that case a non-empty
            // caller id is cut to its last six characters, hashed with MessageEncoder, and passed
            // on as the hex form of that number.
            if (currentCall.getCallPhase() == CallPhase.UNKNOWN) {
                currentCall = new CallSession();
                if (callerId != null && callerId.length() > 0) {
                    // Verschleiere Anrufer
                    callerId = MessageEncoder.hashToLong
                            (callerId.substring(Math.max(0, callerId.length() - 6)))
                            + "";
                    callerId = Long.toHexString(Long.parseLong(callerId));
                }
            }

            // Going off-hook from IDLE (outgoing) or from RINGING (answered) starts the in-call
            // phase. Only a call from IDLE first stamps the cell-change times of buffered
            // post-call sessions.
            if ((callStatus == TelephonyManager.CALL_STATE_IDLE &&
                    currentPhoneStatus == TelephonyManager.CALL_STATE_OFFHOOK)
                    || (callStatus == TelephonyManager.CALL_STATE_RINGING &&
                    currentPhoneStatus == TelephonyManager.CALL_STATE_OFFHOOK)) {

                broadcastCallState(currentPhoneStatus);

                if (callStatus == TelephonyManager.CALL_STATE_IDLE) {
                    updatePostCallDurations();
                }

                callStatus = currentPhoneStatus;

                // A second off-hook transition does not replace an in-call record that already
                // exists.
                if (currentCall.getInCall() == null) {
                    startCall(CallPhase.INCALL, callerId, networkType);
                }

            } else if ((callStatus == TelephonyManager.CALL_STATE_IDLE
                    && currentPhoneStatus == TelephonyManager.CALL_STATE_RINGING)) {

                callStatus = currentPhoneStatus;
                if (currentCall.getPreCall() == null) {
                    startCall(CallPhase.PRECALL, callerId, networkType);
                }

                // Zeit der letzten PreCall und PostCall anpassen
                updatePostCallDurations();

            } else if (callStatus == TelephonyManager.CALL_STATE_OFFHOOK
                    && currentPhoneStatus == TelephonyManager.CALL_STATE_RINGING) {

                callStatus = currentPhoneStatus;
                long elapsedCallTime =
                        currentCall.toRelativeTime(StorageUtils.getStartTime());

                if (currentCall.getCallPhase() == CallPhase.INCALL) {
                    currentCall.getInCall().addCellChangeTime(elapsedCallTime);
                }

                // Zeit der letzten PreCall und PostCall anpassen
                updatePostCallDurations();

                // Wirkt wie Auflegen
            } else if ((callStatus == TelephonyManager.CALL_STATE_OFFHOOK
                    && currentPhoneStatus == TelephonyManager.CALL_STATE_IDLE)
                    || (callStatus == TelephonyManager.CALL_STATE_RINGING
                    && currentPhoneStatus == TelephonyManager.CALL_STATE_IDLE)) {
                broadcastCallState(currentPhoneStatus);
                callStatus = currentPhoneStatus;

                if (currentCall.getPostCall() == null) {
                    startCall(CallPhase.POSTCALL, callerId, networkType);
                }

                // Zeitstempel dem oeffentlichen Rufarray hinzufuegen
                long endTime = StorageUtils.getStartTime();
                // This key is both the hang-up time that flushCompletedCalls measures from and the
                // value endCall converts to relative time.
                calls.put(endTime, currentCall);
                currentCall.setImsInfo(buildLogMessage());
                logCall(currentCall);
                endMetrics();

                // Eintraege nach 1s und nach 60s verarbeiten
                Schedulers.event().scheduleDelayed(1, TimeUnit.SECONDS,
                        () -> flushCompletedCalls());
                // A fresh session replaces the ended one, so later callbacks do not treat the
                // stored session as current.
                currentCall = new CallSession();
                Schedulers.event().scheduleDelayed(60, TimeUnit.SECONDS,
                        () -> flushCompletedCalls());

            }
            // Runs for every reported state, including ones that match no transition above.
            reportNetworkChange(currentPhoneStatus);
        } catch (Exception e) {
            Monitor.logError(e);
        }
    } // end onCallStateChanged

    @Override
    public void onImsCallDisconnectCause(ImsReasonInfo reasonInfo, int networkErrorCode) {
        // API 30 und hoeher
        if (ServiceRegistry.getSdkVersion() >= 30) {
            if (metricsCollector != null) {
                metricsCollector.addDisconnectCause(StorageUtils.getCurrentTime(),
                        reasonInfo, networkErrorCode);
            }
        }
    } // end onImsCallDisconnectCause

    /* Empfange Statusaenderung */
    @Override
    public void onServiceState(ServiceStateInfo serviceState, int level) {
        try {
            if (currentCall == null) {
                return;
            } else if (currentCall.getSignalLevel() != level) {
                return;
            }
            // Only the subscription id is taken from the service state, and records created after
            // this point use it.
            subscriptionId = serviceState.getStateValue();
        } catch (Exception e) {
            Monitor.logError(e);
        }
    } // end onServiceState

    /* Haengt Debuginformationen an */
    public void appendDebugInfo(StringBuilder builder) {
        // Speicher RIL
        signalTracker.refresh();
        // appendReportAndReset clears the parser's accumulated report, so the next call's
        // logSignalDetails covers only data collected after this dump.
        signalTracker.appendReportAndReset(builder, StorageUtils.getCurrentTime());
        // Speicher Trace
        throughputTracker.setEnabled(false);
        // Sampling stays disabled after this until fillCallRecord or archiveRedialCall turns it
        // back on.
        throughputTracker.appendSamples(builder, null);
    } // end appendDebugInfo

    /* Stoppe Signalaufzeichnung */
    public void clearSignalTracker() {
        // Stops radio-log recording; fillCallRecord and appendDebugInfo still call refresh and
        // snapshot afterwards.
        signalTracker.stop();
    } // end clearSignalTracker

} // end CallTracker
