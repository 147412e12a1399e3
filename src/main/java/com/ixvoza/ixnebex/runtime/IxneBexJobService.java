/*
 * Fans scheduled job starts and stops out to statically registered listeners. onStartJob and
 * onStopJob only hand work to the executor from Schedulers.event(). On that executor each listener
 * is called in registration order under a shared lock, and a start always ends with jobFinished.
 * Listener exceptions are logged through Monitor, and a listener that throws stops the later
 * listeners for that call.
 */
package com.ixvoza.ixnebex.runtime;

import android.annotation.TargetApi;
import android.app.job.JobParameters;
import android.app.job.JobService;

import scheduling.Schedulers;

import java.util.ArrayList;
import java.util.List;

import app.monitor.Monitor;

@TargetApi(21)
public class IxneBexJobService extends JobService {
    private static final Object lock = new Object();
    /**
     * Raw list of JobServiceListener objects; every read and write is guarded by lock, and each
     * element is cast back when notified.
     */
    private static List listeners = new ArrayList();

    private void runStartJob(JobParameters jobParameters) {
        try {
            // If a listener throws, the exception is logged and jobFinished is still called.
            notifyListenersStart(jobParameters);
        } catch (Exception exception) {
            Monitor.logError(exception);
        } finally {
            // Passing false asks the scheduler not to reschedule this job.
            jobFinished(jobParameters, false);
        }
    }

    private void runStopJob(JobParameters jobParameters) {
        try {
            notifyListenersStop(jobParameters);
        } catch (Exception exception) {
            Monitor.logError(exception);
        }
    }

    private void notifyListenersStart(JobParameters jobParameters) {
        JobServiceListener jobListener;
        synchronized (lock) {
            if (listeners.isEmpty() == false) {
                for (Object obj : listeners) {
                    jobListener = (JobServiceListener) obj;
                    jobListener.onStartJob(jobParameters);
                }
            }
        }
    }

    private void notifyListenersStop(JobParameters jobParameters) {
        JobServiceListener jobListener;
        synchronized (lock) {
            if (listeners.isEmpty() == false) {
                for (Object obj : listeners) {
                    jobListener = (JobServiceListener) obj;
                    jobListener.onStopJob(jobParameters);
                }
            }
        }
    }

    public static void registerListener(JobServiceListener jobListener) {
        synchronized (lock) {
            // Duplicates by equals are ignored, so a listener registered twice is still notified
            // once per event.
            if (listeners.contains(jobListener) == false) {
                listeners.add(jobListener);
            }
        }
    }

    public static void unregisterListener(JobServiceListener jobListener) {
        synchronized (lock) {
            listeners.remove(jobListener);
        }
    }

    @Override
    public boolean onStartJob(JobParameters jobParameters) {
        Schedulers.event().execute(()->runStartJob(jobParameters));

        // Returning true tells the system the job keeps running after return; runStartJob later
        // closes it with jobFinished.
        return true;
    }

    @Override
    public boolean onStopJob(JobParameters jobParameters) {
        Schedulers.event().execute(()->runStopJob(jobParameters));
        // Returning false means the stopped job is not rescheduled.
        return false;
    }

    public interface JobServiceListener {
        void onStartJob(JobParameters jobParameters);

        void onStopJob(JobParameters jobParameters);
    }
}
