package scheduler;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ixnebex.util.DataUtils;

import app.device4.StorageUtils;
import app.monitor.Monitor;
import app.ixnebex.ReceiverCompat;

/**
 * Alarm-based scheduler implementation used for API &lt; 26.
 * <p>
 * Registers a {@link BroadcastReceiver} to listen for the scheduled alarm action,
 * then schedules alarms via {@link StorageUtils} either one-time or repeating.
 * <p>
 * Listeners are notified when alarms fire.
 */
public class AlarmScheduler2 extends Scheduler {

    private String actionName = null;
    private BroadcastReceiver receiver = null;
    private PendingIntent pendingIntent = null;
    /** The interval of the periodic alarm, set by schedulePeriodic; the receiver re-schedules with it. */
    private long intervalMillis = 0;

    /**
     * Creates the {@link PendingIntent} for the alarm.
     *
     * @param isPeriodic Whether the alarm should be repeating.
     * @param alarmId    Identifier for the alarm.
     * @return PendingIntent used to schedule the alarm.
     */
    private PendingIntent createPendingIntent(boolean isPeriodic, int alarmId) {
        Intent intent = new Intent();
        intent.setAction(getActionName());
        intent.putExtra("EXTRA_ALARM_ID", alarmId);
        if (isPeriodic) intent.putExtra("EXTRA_PERIODIC", true);
        // The alarm ID as request code gives each alarm its own intent, and FLAG_UPDATE_CURRENT
        // puts this call's ID and periodic flag into it, so the receiver sees what was put in above.
        pendingIntent = PendingIntent.getBroadcast(Monitor.getAppContext(), alarmId, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        return pendingIntent;
    }

    /**
     * Registers a broadcast receiver to listen for alarm intents.
     * Automatically re-schedules if the alarm is periodic.
     */
    private void registerReceiver() {
        // Only the first call after creation or a cancel registers a receiver. It re-schedules with
        // the interval that the last schedulePeriodic set, whichever call registered it.
        if (receiver != null) return;

        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null || !intent.getAction().equals(getActionName()))
                    return;

                // A missing extra yields alarm ID 0.
                int alarmId = intent.getIntExtra("EXTRA_ALARM_ID", 0);
                notifyListeners(alarmId);

                boolean isPeriodic = intent.getBooleanExtra("EXTRA_PERIODIC", false);
                // Repetition comes from re-scheduling on each delivery here. Once the receiver is
                // unregistered, no further re-scheduling happens.
                if (isPeriodic) {
                    PendingIntent pIntent = createPendingIntent(true, alarmId);
                    StorageUtils.scheduleAlarm(pIntent, intervalMillis);
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(getActionName());
        // With RECEIVER_NOT_EXPORTED, broadcasts from other apps are not delivered to this
        // receiver.
        ReceiverCompat.registerReceiverCompat(
                Monitor.getAppContext(),
                receiver,
                filter,
                ReceiverCompat.ReceiverVisibility.RECEIVER_NOT_EXPORTED
        );
    }

    /**
     * Returns the cached action name for the alarm intent.
     */
    private String getActionName() {
        // Computed once and reused, so the intent action and the filter action are always the same
        // string.
        if (actionName == null)
            actionName = DataUtils.prefixWithAppVersion("alarm.service.update");
        return actionName;
    }

    /**
     * Unregisters the broadcast receiver if previously registered.
     */
    private void unregisterReceiver2() {
        // receiver is reset to null here, so a later schedule call registers it again.
        if (receiver != null) {
            try {
                Monitor.getAppContext().unregisterReceiver(receiver);
            } catch (IllegalArgumentException ignore) {
                // Receiver already unregistered
            }
            receiver = null;
        }
    }

    /**
     * Cancels the receiver registration.
     * Note: Pending alarms are not explicitly cancelled in this implementation.
     */
    @Override
    public void cancel() {
        unregisterReceiver2();
    }

    /**
     * Schedules a one-time alarm.
     *
     * @param alarmId        Unique identifier for the alarm.
     * @param delayMillis    Delay before triggering the alarm (ms).
     */
    @Override
    public void scheduleOnce(int alarmId, long delayMillis) {
        registerReceiver(); // Safe to call multiple times
        PendingIntent pIntent = createPendingIntent(false, alarmId);
        StorageUtils.scheduleAlarm(pIntent, delayMillis);
    }

    /**
     * Schedules a repeating alarm.
     *
     * @param alarmId        Unique identifier for the alarm.
     * @param intervalMillis Interval between alarms (ms).
     */
    @Override
    public void schedulePeriodic(int alarmId, long intervalMillis) {
        this.intervalMillis = intervalMillis;
        registerReceiver(); // Safe to call multiple times
        PendingIntent pIntent = createPendingIntent(true, alarmId);
        StorageUtils.scheduleAlarm(pIntent, intervalMillis);
    }
}
