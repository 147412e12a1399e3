/*
 * Runs a long-lived heartbeat that a stored activation code switches on and a deactivation code
 * switches off. activate stores a valid code. register then checks the stored code, registers the
 * singleton as a non-exported receiver for the heartbeat action and calls startMonitoring.
 * startMonitoring loads the persisted state, sends an initial or overdue heartbeat and queues a
 * daily alarm that lands in onReceive. The singleton's HeartBeatState is handed to each
 * HeartBeatSender, whose upload callbacks update the timestamps that the three-day resend checks
 * read. When the stored code calls for it, checkDeactivation sends an off heartbeat, cancels the
 * alarm, wipes storage and drops the singleton.
 */
package app.heartbeat;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;

import com.ixnebex.util.Logger2;

import app.device.ServiceRegistry;
import app.device4.StorageUtils;
import app.monitor.Monitor;

import device.telemetry.AppPreferences;

public class HeartBeatMonitor extends BroadcastReceiver {
    /**
     * Null until getOrCreate runs, and null again after deactivate, so callers of getInstance must
     * handle null.
     */
    private static HeartBeatMonitor instance;

    /**
     * Context from the first creation, used to register and unregister this receiver and to build
     * the alarm PendingIntent.
     */
    private Context context;
    /**
     * Replaced by the stored state in startMonitoring; each HeartBeatSender created here gets this
     * same object, so its upload callbacks write into it.
     */
    private HeartBeatState state;

    /**
     * Stored and serialized by ordinal (INACTIVE 0, ACTIVE_STRICT_MODE 1, ACTIVE_MODE 2), so
     * reordering the constants changes stored and sent values; ordinal 0 is also the loadState
     * default.
     */
    enum HeartBeatMode {
        INACTIVE,
        ACTIVE_STRICT_MODE,
        ACTIVE_MODE
    }

    public enum ActivationResult {
        FAILED,
        FAILED_INVALID_CODE,
        FAILED_MANIFEST_ERROR,
        PASSED
    }

    public static HeartBeatMonitor getInstance() {
        return instance;
    }

    /**
     * The first call's context is kept; later calls return the existing instance and ignore their
     * argument.
     */
    public static HeartBeatMonitor getOrCreate(Context context) {
        if(instance == null) {
            instance = new HeartBeatMonitor(context);
        }

        return instance;
    }

    /**
     * Codes other than the two activation codes are ignored: nothing is stored and the state
     * machine is not told. This only stores the code; monitoring starts when register runs.
     */
    public static void activate(long code) {
        if (isActivationCode(code)) {
            applyActivation(true, code);
            Monitor.getStateMachine().onHeartBeatActivated();
        }
    }

    private HeartBeatMonitor(Context context) {
        this.context = context;
        state = new HeartBeatState();
    }

    /**
     * With false this is called by HeartBeatSender, and the code written here is what
     * checkDeactivation later inspects.
     */
    static void applyActivation(boolean isActive, long code) {
        AppPreferences.setHeartBeatState(isActive);
        HeartBeatStorage.saveActivationCode(code);
    }

    /**
     * Uses the same action and request code 1 on every call, so the PendingIntent built for
     * cancelling matches the one used when scheduling.
     */
    private PendingIntent createHeartbeatIntent() {
        String action = "com.radioopt.tm.heartbeat";
        Intent intent = new Intent(action);
        return PendingIntent.getBroadcast(context, 1, intent, PendingIntent.FLAG_IMMUTABLE);
    }

    /**
     * Exactly two codes pass; startMonitoring maps one of them to strict mode and the other to
     * ACTIVE_MODE.
     */
    private static boolean isActivationCode(long code) {
        return code == 1963081302 || code == 1963081301;
    }

    private void deactivate() {
        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
        // it is swallowed so the rest of deactivation still runs.
        try {
            if(context != null) {
                context.unregisterReceiver(this);
            }
        } catch (IllegalArgumentException ignore) { }

        AppPreferences.setHeartBeatState(false);

        // Mode and deactivation time are set before sending so the off heartbeat's serialized
        // token carries them.
        state.heartBeatState = HeartBeatMonitor.HeartBeatMode.INACTIVE;
        state.deactivationTs = StorageUtils.getCurrentTime();

        HeartBeatSender client = new HeartBeatSender(state);
        client.sendDeactivationHeartbeat();

        // cancel alarm scheduled
        ServiceRegistry.getAlarmScheduler().cancelAlarm(createHeartbeatIntent());

        // After clearing, loadActivationCode returns -1, so register reports FAILED_INVALID_CODE
        // until a new code is activated.
        HeartBeatStorage.clearStorage();

        // release instance
        instance = null;
    }

    /**
     * Also compared with the value the upload reports to HeartBeatSender.onBytesSent.
     */
    static boolean isDeactivationCode(long code) {
        return code == 1989110901;
    }

    private void startMonitoring() {
        // With nothing saved yet this gives INACTIVE and zero timestamps.
        state = HeartBeatStorage.loadState();

        // not yet active: activate with the mode given by the stored code
        if(state.heartBeatState == HeartBeatMode.INACTIVE) {
            long code = HeartBeatStorage.loadActivationCode();
            // 1963081301 gives strict mode, any other stored value gives ACTIVE_MODE. The state is
            // not saved here; HeartBeatSender persists it once an upload finishes.
            state.heartBeatState = code == 1963081301 ? HeartBeatMode.ACTIVE_STRICT_MODE : HeartBeatMode.ACTIVE_MODE;
            state.activationTs = StorageUtils.getCurrentTime();

            // send hello message
            HeartBeatSender client = new HeartBeatSender(state);
            client.sendInitialHeartbeat();

            // queue next alarm
            scheduleAlarm();
        } else if(state.heartBeatState == HeartBeatMode.ACTIVE_MODE || state.heartBeatState == HeartBeatMode.ACTIVE_STRICT_MODE) {
            // check if last transmission happened more than 3 days ago, if so, retransmit
            if(StorageUtils.getCurrentTime() - state.lastTransmissionTs > 259200000/* ms in 3 days */) {
                // Reached whenever lastTransmissionTs is still 0, since the gap is then the whole
                // current time; a heartbeat sent two days ago is skipped, but the alarm is still
                // queued.
                HeartBeatSender client = new HeartBeatSender(state);
                client.sendActiveHeartbeat();
            }

            // queue next alarm
            scheduleAlarm();
        }
    }

    /**
     * True for the two activation codes and the deactivation code; any other value is invalid.
     */
    public static boolean isValidCode(long code) {
        return isActivationCode(code) || isDeactivationCode(code);
    }

    private void scheduleAlarm() {
        StorageUtils.scheduleAlarm(createHeartbeatIntent(), 86400000/* ms in 1 day */);
    }

    /**
     * Returns only PASSED or FAILED_INVALID_CODE, the latter for no stored code (-1), the
     * deactivation code or any other value.
     */
    public ActivationResult register() {
        // Check if we have right heartbeat config set
        long value = HeartBeatStorage.loadActivationCode();
        if(!isActivationCode(value)) {
            // invalid or no code set
            return ActivationResult.FAILED_INVALID_CODE;
        }

        AppPreferences.setHeartBeatState(true);

        IntentFilter timeFilter = new IntentFilter("com.radioopt.tm.heartbeat");
        // Registered before startMonitoring so the receiver is in place when the first alarm
        // fires; not exported, so only this app's broadcasts reach it.
        ContextCompat.registerReceiver(context, this, timeFilter, ContextCompat.RECEIVER_NOT_EXPORTED);

        startMonitoring();

        return ActivationResult.PASSED;
    }

    public void checkDeactivation() {
        // check if stored code is set to deactivation code
        long value = HeartBeatStorage.loadActivationCode();
        // A stored 0 comes from HeartBeatSender when a response lacks configId and ends only
        // ACTIVE_MODE, so strict mode keeps running. The -1 left by cleared storage matches
        // neither test.
        if(isDeactivationCode(value) || (state.heartBeatState == HeartBeatMode.ACTIVE_MODE && value == 0)) {
            deactivate();
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            String action = intent.getAction();
            // Other actions are ignored and queue no alarm.
            if ("com.radioopt.tm.heartbeat".equals(action)) {
                Logger2.logInfo("RO.HeartBeatMonitor", "on alarm received");

                // check if last transmission happened more than 3 days ago, if so, retransmit
                if(StorageUtils.getCurrentTime() - state.lastTransmissionTs > 259200000/* ms in 3 days */) {
                    // Reads this.state, which the upload callbacks of earlier senders have
                    // updated.
                    HeartBeatSender client = new HeartBeatSender(state);
                    client.sendActiveHeartbeat();
                }

                // queue next alarm
                scheduleAlarm();
            }
        } catch (Exception e) {
            // Exceptions from the send or the scheduling are logged here instead of leaving the
            // receiver.
            Monitor.logError(e);
        }
    }
}
