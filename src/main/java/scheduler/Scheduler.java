package scheduler;

import app.device.ServiceRegistry;

import java.util.ArrayList;
import java.util.List;

/**
 * Generic base for scheduling background tasks based on the platform.
 * <p>
 * A job-based implementation is used on API >= 26, an alarm-based fallback below that.
 */
public abstract class Scheduler {

    /**
     * Interface to receive alarm trigger notifications.
     */
    public interface Listener {
        /**
         * Called when a scheduled alarm with the given ID triggers.
         *
         * @param alarmId Identifier of the triggered alarm.
         */
        void onAlarm(int alarmId);
    }

    /**
     * LOCK is static, so it is shared by every Scheduler instance. Registration and notification
     * on all schedulers therefore serialize against each other, even though each instance keeps
     * its own listener list.
     */
    private static final Object LOCK = new Object();

    /** Registered alarm listeners, guarded by {@link #LOCK}. */
    private List<Listener> listeners = new ArrayList<>();

    /**
     * Creates an appropriate {@link Scheduler} implementation based on the device's SDK version.
     *
     * @return A platform-compatible scheduler instance.
     */
    public static Scheduler create() {
        // Each call returns a new instance with an empty listener list, so listeners must be added
        // to the same instance that schedules the alarms.
        if (ServiceRegistry.getSdkVersion() < 26)
            return new AlarmScheduler2(); // Fallback for API < 26
        else
            return new JobScheduler2(); // JobScheduler for API >= 26
    }

    /**
     * Cancels all pending scheduled tasks or alarms.
     */
    public abstract void cancel();

    /**
     * Notifies all registered listeners that the given alarm has triggered.
     *
     * @param alarmId ID of the triggered alarm.
     */
    void notifyListeners(int alarmId) {
        synchronized (LOCK) {
            if (listeners.isEmpty()) return;
            // Listeners run while LOCK is held. A listener that calls addListener from onAlarm
            // re-enters the lock, changes the list during iteration and gets a
            // ConcurrentModificationException.
            for (Listener l : listeners)
                l.onAlarm(alarmId);
        }
    }

    /**
     * Registers a listener to receive alarm trigger callbacks.
     * Duplicate registrations are ignored.
     *
     * @param l Listener to register.
     */
    public void addListener(Listener l) {
        synchronized (LOCK) {
            // contains() compares with equals(), so a duplicate is whatever Listener.equals()
            // treats as equal, which is identity by default.
            if (!listeners.contains(l))
                listeners.add(l);
        }
    }

    /**
     * Schedules a one-time alarm with a delay.
     *
     * @param alarmId     Unique ID for the alarm.
     * @param delayMillis Delay in milliseconds before the alarm triggers.
     */
    public abstract void scheduleOnce(int alarmId, long delayMillis);

    /**
     * Schedules a repeating periodic alarm.
     *
     * @param alarmId        Unique ID for the alarm.
     * @param intervalMillis Interval between repetitions in milliseconds.
     */
    public abstract void schedulePeriodic(int alarmId, long intervalMillis);
}
