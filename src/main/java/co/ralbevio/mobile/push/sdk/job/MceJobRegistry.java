package co.ralbevio.mobile.push.sdk.job;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.Preferences;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * For each job class, the id of its current run (kept in Preferences, so a run scheduled before a
 * restart is still known), its backoff step and its scheduled time; and the ids running now.
 */
public class MceJobRegistry {

    private static final String ID = "jobId_";
    private static final String BACKOFF = "jobBackoff_";
    private static final String SCHEDULED = "jobScheduled_";
    private static final String CLASSES = "jobClasses";
    /** Backoff steps in minutes. */
    private static final long[] BACKOFF_MINUTES = {1, 5, 15, 60};

    private static MceJobRegistry instance;

    private final Context context;
    private final Set<String> running = Collections.synchronizedSet(new HashSet<>());

    private MceJobRegistry(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized MceJobRegistry getInstance(Context context) {
        if (instance == null) {
            instance = new MceJobRegistry(context);
        }
        return instance;
    }

    public String getJobId(String className) {
        return Preferences.getString(context, ID + className, null);
    }

    public synchronized void replaceId(Context context, String className, String id) {
        Preferences.setString(context, ID + className, id);
        Set<String> classes = getClasses();
        classes.add(className);
        Preferences.setString(context, CLASSES, String.join(",", classes));
    }

    Set<String> getClasses() {
        String classes = Preferences.getString(context, CLASSES, "");
        Set<String> result = new HashSet<>();
        for (String name : classes.split(",")) {
            if (!name.isEmpty()) result.add(name);
        }
        return result;
    }

    public void clearEntry(Context context, String className) {
        Preferences.setString(context, ID + className, null);
        Preferences.setInt(context, BACKOFF + className, 0);
    }

    /** Cancels the pending run of each job class; other jobs of the app stay scheduled. */
    public void cancelJobs(Context context) {
        android.app.job.JobScheduler scheduler = (android.app.job.JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (String className : getClasses()) {
            String id = getJobId(className);
            if (id != null) {
                scheduler.cancel(id.hashCode());
            }
        }
    }

    public void clear(Context context) {
        cancelJobs(context);
        for (String className : getClasses()) {
            clearEntry(context, className);
        }
        Preferences.setString(context, CLASSES, null);
        running.clear();
    }

    public void increaseBackoff(Context context, String className) {
        int step = Preferences.getInt(context, BACKOFF + className, 0);
        Preferences.setInt(context, BACKOFF + className, Math.min(step + 1, BACKOFF_MINUTES.length));
    }

    /** The backoff in minutes; 0 before the first failure. */
    public long getCurrentBackoff(String className) {
        int step = Preferences.getInt(context, BACKOFF + className, 0);
        return step == 0 ? 0 : BACKOFF_MINUTES[step - 1];
    }

    public boolean isDuplicate(Context context, String jobId) {
        return running.contains(jobId);
    }

    public void jobStarted(String jobId) {
        running.add(jobId);
    }

    public void jobFinished(String jobId) {
        running.remove(jobId);
    }

    public void setScheduledTime(Context context, String className, long time) {
        Preferences.setLong(context, SCHEDULED + className, time);
    }
}
