/*
 * Runs one automated voice call task. start checks the permission and battery rules, registers one
 * receiver for phone state changes and its own broadcasts, and schedules the start and stop
 * broadcasts. The start broadcast dials the configured number for an MO task when the network
 * checks pass. An MT task instead waits for the phone to ring and answers when the caller matches
 * a listed number. The stop broadcast hangs up and reports success. Outcomes reach the
 * TaskListener through task.state. The ticket of the last outgoing call is kept in a static field
 * and saved to preferences.
 */
package app.autotest;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.BatteryManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.telephony.ims.ImsReasonInfo;
import android.util.Log;
import android.view.KeyEvent;

import androidx.core.content.ContextCompat;

import app.device.ServiceRegistry;
import app.device4.StorageUtils;
import app.events.CellSessionEvent;
import app.events.EventLogger;
import app.events.SessionEvent;
import app.monitor.Monitor;
import app.monitor.MonitorCore;
import app.ixnebex.ReceiverCompat;
import battery.BatterySnapshot;
import com.ixnebex.util.Logger2;
import platform.bridge.DataCounter;
import qos.ServiceStateInfo;
import telephony.CallEventListener;

public class CallGenerator implements TaskRunnerListener, CallEventListener {

    /**
     * Call ticket of the last started call
     */
    private static CallTicket lastTicket;
    /**
     * Number to call to if Mobile Originated call is set Defined by
     * "core.call.mo.num" setting key
     */
    private String moNumber;
    /**
     * Numbers whose incoming calls are accepted if Mobile Terminated call is
     * set Defined by "core.call.mt.num" setting key
     */
    private String[] mtNumbers;
    /**
     * Call duration in milliseconds defined by "core.call.mo.dur" or
     * "core.call.mt.dur" setting key
     */
    private long durationMillis;
    /**
     * Holds the phone state action at index 0 followed by the four own actions; start relies on
     * that order when it splits registration below Android 13.
     */
    private IntentFilter filter;
    private CallReceiver receiver = new CallReceiver();
    private Context context;
    private CallConfig config;
    private PendingIntent stopIntent;
    private PendingIntent startIntent;
    /**
     * Holds the state value last passed to onCallStateChanged and starts at 0; handleStartRequest
     * reads it.
     */
    private int subscriptionId = 0;
    private TaskListener listener;
    private AutoTestTask task;
    private EventLogger eventDispatcher;
    private MonitorCore environment;

    @Override
    public void onCallDisconnectCause(int subscriptionId, int phoneId, int cause) {
    }

    /**
     * Routes each broadcast by its action. A ringing phone state or the ringing action answers a
     * matching MT call. Start runs the network checks. Start.force dials the MO number without
     * them. Stop ends the call and reports success. A null action becomes empty and matches no
     * case, and exceptions are logged rather than thrown.
     */
    final class CallReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context ctx, Intent intent) {
            try {
                String action = intent.getAction() != null ? intent.getAction() : "";
                switch (action) {
                    case TelephonyManager.ACTION_PHONE_STATE_CHANGED:
                        handlePhoneStateChange(intent);
                        break;
                    // Handled like the phone state broadcast, but without checking EXTRA_STATE
                    // first.
                    case "com.tm.qos.Callgenerator.ringing": {
                        acceptIncomingCall(intent);
                    }
                    break;
                    case "com.tm.qos.Callgenerator.start": {
                        handleStartRequest(intent);
                    }
                    break;
                    case "com.tm.qos.Callgenerator.start.force":
                        startOutgoingCall(moNumber, intent);
                        break;
                    case "com.tm.qos.Callgenerator.stop":
                        // Hangs up and logs the end event before completeCall unregisters and
                        // reports success.
                        endCall();
                        completeCall();
                        Logger2.logInfo("RO.CallGenerator", "Ended call");
                        break;
                }
            } catch (Exception ex) {
                Monitor.logError(ex);
            }
        }
    }

    /**
     * Reads everything from the task's call config once, so later config changes do not reach this
     * instance. The duration is converted from seconds, so 45 gives 45000 ms.
     */
    CallGenerator(TaskListener listener, AutoTestTask _task, EventLogger logger, MonitorCore store) {
        this.context = Monitor.getAppContext();
        this.task = _task;
        this.listener = listener;
        this.eventDispatcher = logger;
        this.environment = store;
        config = task.getCallConfig();
        CallConfig.CallType type = config.getType();
        long dur = type == CallConfig.CallType.MO_CALL ? config.getMoDuration() : config.getMtDuration();
        durationMillis = dur * 1000;
        mtNumbers = config.getMtNumbers();
        moNumber = config.getMoNumber();
        if (task.taskResult instanceof CellSessionEvent) {
            CellSessionEvent cse = (CellSessionEvent) task.taskResult;
            //set called numbers as session property
            cse.setNumbers(type == CallConfig.CallType.MO_CALL ? new String[]{moNumber} : mtNumbers);
        }
        filter = new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED);
        filter.addAction("com.tm.qos.Callgenerator.ringing");
        filter.addAction("com.tm.qos.Callgenerator.start.force");
        filter.addAction("com.tm.qos.Callgenerator.start");
        filter.addAction("com.tm.qos.Callgenerator.stop");
        Intent start = new Intent("com.tm.qos.Callgenerator.start");
        this.putTaskExtras(start);
        // Both PendingIntents use request code 1 but differ in action, so they stay separate.
        // FLAG_UPDATE_CURRENT replaces the extras of an earlier start intent with this task's.
        startIntent = PendingIntent.getBroadcast(context, 1, start, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Intent intent = new Intent("com.tm.qos.Callgenerator.stop");
        stopIntent = PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // Paired with unregister, which completeCall calls.
        Monitor.getInstance().getScheduler().addCallEventListener(this);
        Logger2.logInfo("RO.CallGenerator", "CallGenerator(Context _ctx) called ");
    }

    /**
     * Carries the task id and the session's init timestamp on the start broadcast so that
     * readTicket can tie the call to this task.
     */
    private void putTaskExtras(Intent intent) {
        intent.putExtra("CALL_INTENT_EXTRA_TASK_ID", task.id);
        intent.putExtra("CALL_INTENT_EXTRA_TASK_START_TS", task.taskResult.getInitTs());
    }

    /**
     * Works only up to SDK O (API 26); above that the task is aborted without dialing. The ticket
     * is saved and stored in lastTicket before the start event is logged with it and before the
     * number is dialed.
     */
    private void startOutgoingCall(String number, Intent intent) {
        if (ServiceRegistry.getSdkVersion() <= Build.VERSION_CODES.O) {
            CallTicket ticket = this.readTicket(intent);
            CallTicket.save(ticket);
            lastTicket = ticket;
            if (task != null) {
                SessionEvent sessionEvent = task.taskResult;
                if (sessionEvent != null && sessionEvent instanceof CellSessionEvent) {
                    CellSessionEvent cse = (CellSessionEvent) task.taskResult;
                    cse.setCellStartTs(StorageUtils.getCurrentTime());
                    cse.setCellStartStatus(ServiceRegistry.getSignalStrengthProvider().getDataNetworkType());
                }
            }
            if (this.eventDispatcher != null) {
                CallEvent evt = new CallEvent(CallEvent.CallEventType.APC_INVOKE_CALL_START, StorageUtils.getCurrentTime(), lastTicket);
                this.eventDispatcher.logToAndroid(evt);
            }
            if (listener != null && task != null) {
                listener.onTaskProgress(task);
            }
            ServiceRegistry.getSignalStrengthProvider().dial(number);
            Logger2.logInfo("RO.CallGenerator", "Started outgoing call, end in: " + durationMillis / 1000 + " sec");
        } else {
            this.abortCall();
            Logger2.logInfo("RO.CallGenerator", "Not able to start the call due to required SDK version");
        }
    }

    /**
     * Create call ticket object
     *
     * @param intent Call intent
     * @return Call ticket object
     */
    private CallTicket readTicket(Intent intent) {
        // A null intent yields the MANUAL default with zero ids; missing extras give 0.
        CallTicket ticket = new CallTicket();
        if (intent != null) {
            ticket.type = CallTicket.TicketType.AUTOMATIC;
            ticket.taskId = intent.hasExtra("CALL_INTENT_EXTRA_TASK_ID") ? intent.getLongExtra("CALL_INTENT_EXTRA_TASK_ID", 0) : 0;
            ticket.taskInit = intent.hasExtra("CALL_INTENT_EXTRA_TASK_START_TS") ? intent.getLongExtra("CALL_INTENT_EXTRA_TASK_START_TS", 0) : 0;
        }
        return ticket;
    }

    /**
     * Decides whether to dial from three values: voiceState from the current data sample (-1 if
     * none), the last call state, and getDataNetworkType of the signal provider. The provider
     * value is used when positive, and the call state otherwise; a non-zero result ends and aborts
     * the task. For example, provider 0, state 0 and voiceState 0 dial on an MO task, while an MT
     * task waits for ringing.
     */
    private void handleStartRequest(Intent intent) {
        ServiceStateInfo ssi = this.environment.getCurrentDataSample();
        int voiceState = ssi != null ? ssi.getStateValue() : -1;
        int cs = subscriptionId;
        int ap = ServiceRegistry.getSignalStrengthProvider().getDataNetworkType();
        int inc_outg = ap > 0 ? ap : cs;
        if (inc_outg != 0) {
            //abort job
            endCall();
            abortCall();
        } else if (voiceState == 0) {
            //mobile terminated call waits for the incoming call instead of dialing
            if (config.getType() == CallConfig.CallType.MO_CALL) {
                startOutgoingCall(moNumber, intent);
            }
        } else {
            //network requirement failed, abort job
            abortCall();
        }
    }

    /**
     * Unregistering a receiver that is not registered throws IllegalArgumentException, which is
     * ignored, so abort can follow endCall or completeCall. Marks the task RUN_CONDITION_FAILED
     * without setting task.status.
     */
    private void abortCall() {
        //terminate Call receiver
        try {
            context.unregisterReceiver(this.receiver);
        } catch (IllegalArgumentException expected) {
        }
        if (task != null && listener != null) {
            task.state = RunStatus.RUN_CONDITION_FAILED;
            listener.onTaskAborted(task);
        }
    }

    /**
     * Compares the caller number with each MT number by exact string equality, with no
     * normalizing. A match answers through an ordered MEDIA_BUTTON broadcast with a headset hook
     * key release, then schedules the stop broadcast at now plus the call duration. A number
     * listed twice is answered and scheduled twice.
     */
    private void acceptIncomingCall(Intent intent) {
        /**
         * Ignore call if called inc number is not defined in tasks numbers OR
         * received intent extra number is NULL
         */
        String incNumber = intent.getStringExtra("incoming_number");
        if (incNumber == null) {
            Log.d("RO.CallGenerator", "processIncomingCall: Intent extra 'number' missing");
            return;
        }
        for (String inc : mtNumbers) {
            if (incNumber.equals(inc)) {
                //accept incoming call
                Intent localIntent2 = new Intent("android.intent.action.MEDIA_BUTTON");
                localIntent2.putExtra("android.intent.extra.KEY_EVENT", new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_HEADSETHOOK));
                context.sendOrderedBroadcast(localIntent2, null);
                //schedule end of call
                ServiceRegistry.getWifiProvider().scheduleAlarm(0, StorageUtils.getCurrentTime() + durationMillis, stopIntent);
                Logger2.logInfo("RO.CallGenerator", "Accepted incoming call");
            }
        }
    }

    /**
     * Stamps the session end and logs the end event with lastTicket before hanging up; above SDK O
     * it aborts instead.
     */
    private void endCall() {
        if (ServiceRegistry.getSdkVersion() <= Build.VERSION_CODES.O) {
            if (task != null) {
                SessionEvent sessionEvent = task.taskResult;
                if (sessionEvent != null && sessionEvent instanceof CellSessionEvent) {
                    CellSessionEvent cse = (CellSessionEvent) task.taskResult;
                    cse.setCellEndTs(StorageUtils.getCurrentTime());
                    cse.setCellEndStatus(ServiceRegistry.getSignalStrengthProvider().getDataNetworkType());
                }
            }
            if (listener != null && task != null) {
                listener.onTaskProgress(task);
            }
            if (eventDispatcher != null) {
                eventDispatcher.logToAndroid(new CallEvent(CallEvent.CallEventType.APC_INVOKE_CALL_END, StorageUtils.getCurrentTime(), lastTicket));
            }
            ServiceRegistry.getSignalStrengthProvider().stop();
        } else {
            this.abortCall();
            Logger2.logInfo("RO.CallGenerator", "Not able to end the call due to required SDK version");
        }
    }

    /**
     * Only the RINGING state is acted on; other states and a missing state are ignored.
     */
    private void handlePhoneStateChange(Intent intent) {
        String state = intent.getStringExtra(TelephonyManager.EXTRA_STATE);
        if (state != null) {
            if (state.equals(TelephonyManager.EXTRA_STATE_RINGING)) {
                acceptIncomingCall(intent);
            }
        }
    }

    /**
     * The permission is checked first; checkSelfPermission returns 0 when granted. A battery limit
     * of -1 passes without reading the battery. Otherwise the check fails only when the level is
     * below the limit and no AC, USB or wireless source is plugged in. With limit 30, level 20
     * unplugged fails, level 20 on USB passes, and level 30 passes.
     */
    private ConditionResult checkRunConditions() {
        if (ReceiverCompat.checkSelfPermission(Monitor.getAppContext(), android.Manifest.permission.CALL_PHONE) != 0) {
            return ConditionResult.FAILED_PERMISSION_REQUIRED;
        }
        int battery_limit = config != null ? config.getBatteryLimit() : -1;
        if (battery_limit == -1) {
            return ConditionResult.PASSED;
        }
        BatterySnapshot info = Monitor.getInstance().getSettings();
        int source = info.getPlugged();
        int level = info.getLevel();
        boolean discharging = level < battery_limit;
        if (discharging) {
            boolean external = source == BatteryManager.BATTERY_PLUGGED_AC || source == BatteryManager.BATTERY_PLUGGED_USB || source == BatteryManager.BATTERY_PLUGGED_WIRELESS;
            if (external == false) {
                return ConditionResult.FAILED_REASON_BATTERY_LEVEL;
            }
        }
        return ConditionResult.PASSED;
    }

    /**
     * Reached from the stop broadcast. Marks SUCCESS and notifies the listener, then removes the
     * call event listener.
     */
    private void completeCall() {
        //terminate receiver
        try {
            context.unregisterReceiver(this.receiver);
        } catch (IllegalArgumentException expected) {
        }
        task.state = RunStatus.SUCCESS;
        if (listener != null) {
            listener.onTaskFinished(task);
        }
        unregister();
    }

    /**
     * Shared by all instances; null until the first outgoing call in this process.
     */
    public static CallTicket getLastTicket() {
        return lastTicket;
    }

    /**
     * Passes each of the seven stream types to recordEvent with 0 when the config is muted and 5
     * otherwise; a null config counts as not muted.
     */
    private void applyCallSettings() {
        DataCounter counter = ServiceRegistry.getDataProvider();
        int[] voiceTypes = new int[]{AudioManager.STREAM_ALARM, AudioManager.STREAM_DTMF, AudioManager.STREAM_MUSIC, AudioManager.STREAM_NOTIFICATION, AudioManager.STREAM_RING, AudioManager.STREAM_SYSTEM, AudioManager.STREAM_VOICE_CALL};
        int action = config != null ? config.isMuted() ? 0 : 5 : 5;
        for (int v : voiceTypes) {
            counter.recordEvent(v, action, 0);
        }
    }

    /**
     * Only ends the call; it neither unregisters the receiver nor reports finish.
     */
    @Override
    public void stop() {
        endCall();
    }

    @Override
    public void start() {
        // A failed check aborts with task.status holding the reason and registers nothing.
        ConditionResult run_check = checkRunConditions();
        if (run_check != ConditionResult.PASSED) {
            if (task != null) {
                task.state = RunStatus.RUN_CONDITION_FAILED;
                task.status = run_check;
                if (listener != null) {
                    listener.onTaskAborted(task);
                }
            }
            return;
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                context.registerReceiver(this.receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                // Below Android 13 ReceiverCompat registers every receiver exported: only the
                // phone state, a protected broadcast, is heard from outside the app there.
                ReceiverCompat.registerReceiverCompat(context, this.receiver, new IntentFilter(TelephonyManager.ACTION_PHONE_STATE_CHANGED), ReceiverCompat.ReceiverVisibility.RECEIVER_EXPORTED);
                IntentFilter own = new IntentFilter();
                // Starts at 1 to leave out the phone state action at index 0, which is registered
                // exported above.
                for (int i = 1; i < filter.countActions(); i++) {
                    own.addAction(filter.getAction(i));
                }
                ContextCompat.registerReceiver(context, this.receiver, own, ContextCompat.RECEIVER_NOT_EXPORTED);
            }
        } catch (IllegalArgumentException expected) {
        }
        if (startIntent != null) {
            //invoke call
            try {
                //set stream volumes for the call
                this.applyCallSettings();
                // The stop alarm is offset from the start alarm by durationMillis.
                StorageUtils.scheduleAlarm(startIntent, 1);
                StorageUtils.scheduleAlarm(stopIntent, (durationMillis + 1));
                if (listener != null) {
                    listener.onTaskStarted(task);
                }
            } catch (Exception e) {
                Monitor.logError(e);
                task.state = RunStatus.INNER_EXCEPTION;
                if (listener != null) {
                    listener.onTaskAborted(task);
                }
            }
        }
    }

    @Override
    public void onCallStateChanged(int state, String phoneNumber, int subscription) {
        // The phone number and subscription arguments are not used.
        this.subscriptionId = state;
    }

    @Override
    public void unregister() {
        Monitor.getInstance().getScheduler().removeCallEventListener(this);
    }

    @Override
    public void onImsCallDisconnectCause(ImsReasonInfo disconnectCause, int subscriptionId) {
    }
}
