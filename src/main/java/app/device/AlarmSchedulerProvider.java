package app.device;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import platform.bridge.AlarmScheduler2;

/**
 * Alarms through the AlarmManager; trigger times are wall-clock milliseconds.
 */
public final class AlarmSchedulerProvider implements AlarmScheduler2 {
    private final AlarmManager alarmManager;

    public AlarmSchedulerProvider(Context context) {
        alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
    }

    @Override
    public void cancelAlarm(PendingIntent alarmIntent) {
        alarmManager.cancel(alarmIntent);
    }

    @Override
    public void scheduleAlarm(int type, long triggerAt, PendingIntent alarmIntent) {
        alarmManager.set(type, triggerAt, alarmIntent);
    }

    @Override
    public void scheduleExact(PendingIntent alarmIntent, long triggerAt) {
        alarmManager.setExact(AlarmManager.RTC_WAKEUP, triggerAt, alarmIntent);
    }
}
