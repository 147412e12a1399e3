/*
 * Sets and cancels alarms that fire a PendingIntent, either by type with a minimum delay or at an
 * exact trigger time.
 */
package platform.bridge;

import android.app.PendingIntent;

public interface AlarmScheduler2 {
    void cancelAlarm(PendingIntent alarmIntent);
    void scheduleAlarm(int type, long minDelay, PendingIntent alarmIntent);
    void scheduleExact(PendingIntent alarmIntent, long triggerAt);
}
