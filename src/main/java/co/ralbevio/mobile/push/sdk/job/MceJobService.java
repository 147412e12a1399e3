/*
 * Runs SDK background jobs through Android's JobScheduler. The static schedule methods store a job
 * class name, a string id and JSON-converted parameters in persisted extras, and use the id's
 * hashCode as the scheduler job id. When the system starts a job, onStartJob rebuilds the job
 * object by reflection and checks its id against MceJobRegistry to drop duplicate or superseded
 * runs. It then launches the job on the main thread or on a background thread. Jobs report back
 * through a reportJobFinished overload, which reschedules with a fresh id or clears the registry
 * entry, then tells the system the run is over.
 */
package co.ralbevio.mobile.push.sdk.job;

import android.annotation.TargetApi;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.PersistableBundle;

import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.location.LocationManager;
import co.ralbevio.mobile.push.sdk.location.LocationPreferences;
import co.ralbevio.mobile.push.sdk.notification.NotificationsUtility;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.util.property.PropertyContainerJsonTemplate;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

public class MceJobService extends JobService implements SdkTags {
    
    private static final String TAG = "MceJobService";

    public static final String JOB_ID_EXTRA_KEY = "jobID";

    public static final String JOB_CLASS_EXTRA_KEY = "jobClass";
    public static final String JOB_PARAMETERS_EXTRA_KEY = "jobParameters";

    /**
     * One cached pool shared by every service instance. It runs registry work, finish reports and
     * threaded jobs, so onStartJob and the report methods return without blocking their caller.
     */
    private static final Executor backgroundExecutor = Executors.newCachedThreadPool();

    /**
     * Non-threaded job launches are posted here, so their startJob call runs on the main looper.
     */
    private static final Handler mainThreadHandler = new Handler(Looper.getMainLooper());

    /**
     * Finish path for repeating jobs; all of the work runs on the executor, and nothing happens
     * when id is null. The next run is scheduled only when the reported id still equals the
     * registry's current id for the job class. A delay of zero or less falls back to the job's
     * repeating interval. For example, delay 0 with an interval of 900000 schedules the next run
     * 15 minutes out. If the interval is zero or less as well, nothing is rescheduled.
     */
    public void reportJobFinished(JobParameters job, final Object parameters, final MceSdkRepeatingJob repeatingJob, final String id, final long delayInMillis, final boolean useAndroidMethod) {
        backgroundExecutor.execute(() -> {
            if (id != null) {

                MceJobRegistry registry = MceJobRegistry.getInstance(getApplicationContext());
                if (registry != null) {
                    String registryJobId = registry.getJobId(repeatingJob.getClass().getName());
                    Logger.d(TAG, "Report job finished: " + id + ", " + registryJobId + ", " + delayInMillis, "Task");
                    if (id.equals(registryJobId)) {
                        long delayToUse = delayInMillis <= 0 ? repeatingJob.getRepeatingInterval(getApplicationContext()) : delayInMillis;

                        if (delayToUse > 0) {
                            String newUUID = UUID.randomUUID().toString();
                            // The new UUID goes into the registry before scheduling. When the new
                            // run starts, onStartJob finds the id in its extras equal to the
                            // registry's id, so it does not abort it as dangling, while a late
                            // report carrying the old id no longer matches.
                            registry.replaceId(getApplicationContext(), repeatingJob.getClass().getName(), newUUID);
                            scheduleForLater(getApplicationContext(), repeatingJob.getClass(), parameters, delayToUse, newUUID);
                        }
                    }
                }

                // Only with useAndroidMethod is jobFinished called on the system parameters. A
                // mismatch between the id in the extras and the reported id is only logged and
                // does not stop the finish.
                if (useAndroidMethod) {
                    if (job != null && job.getExtras() != null) {
                        String foundId = job.getExtras().getString(JOB_ID_EXTRA_KEY);
                        if (!foundId.equals(id)) {
                            Logger.jobLog(id, job.getJobId(), "mismatch", foundId + " (" + repeatingJob.getClass() + ")");
                        }
                    }

                    Logger.jobLog(id, job != null ? job.getJobId() : -999, "finished", repeatingJob.getClass());
                    if (job != null) {
                        // The paired lookForJob calls log whether the scheduler still lists this
                        // scheduler id as pending before and after jobFinished.
                        lookForJob("finished1", getApplicationContext(), id, job);
                        jobFinished(job, false);
                        Logger.d(TAG, "After finish " +id, "Task");
                        lookForJob("finished2", getApplicationContext(), id, job);
                    }
                }

                // Releases the hold taken by registry.jobStarted in onStartJob, whether or not the
                // ids matched above.
                MceJobRegistry.getInstance(getApplicationContext()).jobFinished(id);
            }
        });
    }

    /**
     * Finish path for one-time jobs, where delays are in minutes. With a matching id and success
     * false, a negative delay is replaced by the registry backoff, read after increaseBackoff, but
     * only when that backoff is positive. The run is then rescheduled with a new UUID if the delay
     * is zero or more; otherwise the entry is cleared. For example, success false with delay -1
     * and a backoff of 5 reschedules 300000 ms later. A success always clears the entry.
     */
    public void reportJobFinished(JobParameters job, final Object parameters, final MceSdkOneTimeJob oneTimeJob, final String id, final boolean success, final long delayInMinutes, final boolean useAndroidMethod) {
        backgroundExecutor.execute(() -> {
            long delayToUse = delayInMinutes;
            if (id != null) {

                MceJobRegistry registry = MceJobRegistry.getInstance(getApplicationContext());
                if (registry != null) {
                    String registryJobId = registry.getJobId(oneTimeJob.getClass().getName());
                    Logger.d(TAG, "Job finished. Comparing ids: " + registryJobId + ", " + id + " success is " + success, "Task");
                    if (id.equals(registryJobId)) {

                        if (!success) {
                            if (delayToUse < 0) {
                                registry.increaseBackoff(getApplicationContext(), oneTimeJob.getClass().getName());
                                long backoffDelay = registry.getCurrentBackoff(oneTimeJob.getClass().getName());
                                if (backoffDelay > 0) {
                                    // Kept in minutes; converted to milliseconds when scheduling below
                                    delayToUse = backoffDelay;
                                }
                            }

                            // If the delay passed in is >= 0, or a valid backoff exists, then do not clear any pending tasks
                            if (delayToUse >= 0) {
                                String newUUID = UUID.randomUUID().toString();
                                registry.replaceId(getApplicationContext(), oneTimeJob.getClass().getName(), newUUID);
                                // Multiplying by 60000 turns minutes into the milliseconds
                                // scheduleForLater expects. A delay of 0 gives zero latency and a
                                // zero deadline.
                                scheduleForLater(getApplicationContext(), oneTimeJob.getClass(), parameters, delayToUse * 60000, newUUID);
                            } else {
                                registry.clearEntry(getApplicationContext(), oneTimeJob.getClass().getName());
                            }
                        } else {
                            registry.clearEntry(getApplicationContext(), oneTimeJob.getClass().getName());
                        }
                    } else {
                        // The registry entry is left untouched here, but the Android finish and
                        // the registry jobFinished call below still run for this id.
                        Logger.d(TAG, "Job id mismatch detected. Ignoring finish report", "Task");
                    }
                }

                // Unlike the repeating overload, jobFinished is called here only when the
                // parameters and their extras exist; otherwise just a "noparams" line is logged.
                if (useAndroidMethod) {
                    if (job != null && job.getExtras() != null) {
                        String foundId = job.getExtras().getString(JOB_ID_EXTRA_KEY);
                        if (!foundId.equals(id)) {
                            Logger.jobLog(id, job.getJobId(), "mismatch", foundId + " (" + oneTimeJob.getClass() + ")");
                        }
                        jobFinished(job, false);
                        Logger.jobLog(id, job.getJobId(), "finished", oneTimeJob.getClass());
                    } else {
                        Logger.jobLog(id, -999, "noparams", oneTimeJob.getClass());
                    }
                }

                MceJobRegistry.getInstance(getApplicationContext()).jobFinished(id);
            }
        });
    }

    /**
     * Cancels every job this app has with JobScheduler, not only those scheduled through this
     * class. Registry entries are not changed. A null context does nothing.
     */
    public static void clearAllJobs(Context context) {
        if (context != null) {
            JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
            jobScheduler.cancelAll();
        }
    }

    /**
     * Builds the extras that getJob and getJobParameters read back. If JSON conversion throws, the
     * parameters key holds null and the job later starts with null parameters.
     */
    public static PersistableBundle createJobPersistableBundle(Class clazz, final Object parameters, final String id) {
        PersistableBundle persistableBundle = new PersistableBundle();
        persistableBundle.putString(JOB_CLASS_EXTRA_KEY, clazz.getName());
        persistableBundle.putString(JOB_ID_EXTRA_KEY, id);

        String parametersAsString = null;
        try {
            parametersAsString = new PropertyContainerJsonTemplate().toJSON(parameters).toString();
        } catch (JSONException exception) {
            Logger.d(TAG, "Failed to create job properties for " + clazz + " with " + parameters, "Task");
        }
        persistableBundle.putString(JOB_PARAMETERS_EXTRA_KEY, parametersAsString);
        return persistableBundle;
    }

    /**
     * Needs the stored class to have a no-argument constructor and to implement MceSdkJob. Any
     * failure, including a failed cast, is logged and gives null, which onStartJob and onStopJob
     * treat as "no job".
     */
    private MceSdkJob getJob(JobParameters jobParameters) {
        if (jobParameters != null && jobParameters.getExtras() != null) {
            String className = null;
            try {
                className = jobParameters.getExtras().getString(JOB_CLASS_EXTRA_KEY);
                if (className != null) {
                    Class<?> clazz = Class.forName(className);
                    return (MceSdkJob) clazz.newInstance();
                }
            } catch (Throwable t) {
                Logger.e(TAG, "Failed to initiate job " + className, t, "Task");
            }
        }

        return null;
    }

    /**
     * Dereferences the extras without a check; both callers reach it only after getJob returned a
     * job, which requires non-null parameters and extras. Missing or unparsable JSON gives null.
     */
    private Object getJobParameters(JobParameters jobParameters) {
        String parametersAsString = jobParameters.getExtras().getString(JOB_PARAMETERS_EXTRA_KEY);

        if (parametersAsString != null) {
            try {
                return new PropertyContainerJsonTemplate().fromJSON(new JSONObject(parametersAsString));
            } catch (Exception exception) {
                Logger.d(TAG, "Failed to initiate job parameters from " + parametersAsString, exception, "Task");
            }
        }

        return null;
    }
    
    /**
     * Periodic schedule: delay is the period in milliseconds, with a 1000 ms flex, and the job
     * needs some network. Because the scheduler id comes from id.hashCode(), scheduling the same
     * id again replaces the pending job with that scheduler id.
     */
    public static void schedule(Context context, Class clazz, final Object parameters, long delay, final String id) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        PersistableBundle persistableBundle = createJobPersistableBundle(clazz, parameters, id);

        JobInfo.Builder jobInfoBuilder = new JobInfo.Builder(id.hashCode(), new ComponentName(context, MceJobService.class))
                .setExtras(persistableBundle)
                .setPersisted(true)
                .setRequiredNetworkType(JobInfo.NETWORK_TYPE_ANY);



        Logger.d(TAG, "Scheduling job base " + clazz.getName() + ", " + id.hashCode() + ", " + persistableBundle, "Task");

        jobScheduler.schedule(setPeriodicAndroidNplus(jobInfoBuilder, delay).build());
    }

    public static void scheduleForLater(Context context, Class clazz, final Object parameters, long delay, final String id) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        Logger.d(TAG, "Parameters detected for job " + parameters, "Task");

        PersistableBundle persistableBundle = createJobPersistableBundle(clazz, parameters, id);


        // Equal minimum latency and override deadline ask for a single run about delay ms from
        // now. No network constraint is set, unlike schedule.
        JobInfo.Builder jobInfoBuilder = new JobInfo.Builder(id.hashCode(), new ComponentName(context, MceJobService.class))
                .setExtras(persistableBundle)
                .setPersisted(true)
                .setMinimumLatency(delay)
                .setOverrideDeadline(delay);

        Logger.d(TAG, "Scheduling job with delay " + delay +  ": " + clazz.getName() + ", " + id.hashCode() + ", " + persistableBundle, "Task");

        jobScheduler.schedule(jobInfoBuilder.build());
    }

    /**
     * Same as scheduleForLater with a fixed one-second delay. The same id maps to the same
     * scheduler id, so it replaces a pending run of that id.
     */
    public static void scheduleForNow(Context context, Class clazz, final Object parameters, final String id) {
        Logger.d(TAG, "scheduleForNow: " + clazz.getName() + ", " + id, "Task");
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        Logger.d(TAG, "Parameters detected for job " + parameters, "Task");

        PersistableBundle persistableBundle = createJobPersistableBundle(clazz, parameters, id);

        Logger.d(TAG, "Parameters extras are " + persistableBundle, "Task");




        JobInfo.Builder jobInfoBuilder = new JobInfo.Builder(id.hashCode(), new ComponentName(context, MceJobService.class))
                .setExtras(persistableBundle)
                .setPersisted(true)
                .setMinimumLatency(1000)
                .setOverrideDeadline(1000);

        Logger.d(TAG, "Scheduling job " + clazz.getName() + ", " + id.hashCode() + ", " + persistableBundle, "Task");

        jobScheduler.schedule(jobInfoBuilder.build());
    }

    /**
     * Diagnostics only: scans the pending jobs for this run's scheduler id, logs whether it was
     * found and changes no state.
     */
    private void lookForJob(String tag, Context context, String id, JobParameters parameters) {
        JobScheduler jobScheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);

        Logger.d(TAG, "Checking info for job " + id, "Task");

        boolean test = false;
        List<JobInfo> jobs = jobScheduler.getAllPendingJobs();
        for (JobInfo job : jobs) {
            if (job.getId() == parameters.getJobId()) {
                test = true;
            }
        }
        Logger.d(TAG, "[" + tag + "] Job " + id + " (" + parameters.getJobId() + ") is pending? " + test, "Task");
    }

    /**
     * setPeriodic with a flex argument needs API 24. The annotation only tells lint that this call
     * is meant for that level.
     */
    @TargetApi(24)
    private static JobInfo.Builder setPeriodicAndroidNplus(JobInfo.Builder jobInfoBuilder, long delay) {
        return jobInfoBuilder.setPeriodic(delay, 1000);
    }

    /**
     * Returns true so the system keeps the job alive until jobFinished is called from one of the
     * paths below. It returns false only if submitting to the executor throws, and in that case it
     * first calls jobFinished with reschedule set to true.
     */
    @Override
    public boolean onStartJob(final JobParameters params) {
        boolean jobStarted = true;

        try {
            Context context = getApplicationContext();

            backgroundExecutor.execute(() -> {
                NotificationsUtility.checkOsNotificationsStatus(context);
                MceJobRegistry registry = MceJobRegistry.getInstance(context);


                MceSdkJob job = getJob(params);
                if (job != null) {
                    final String jobId = params.getExtras().getString(JOB_ID_EXTRA_KEY);

                    Logger.d(TAG, "onStartJob: " + jobId + " " + job.getClass(), "Task");
                    if (jobId != null) {
                        // Both the duplicate check and the dangling check finish the run without
                        // rescheduling and return before registry.jobStarted. An aborted run
                        // therefore leaves no hold in the registry.
                        if (registry.isDuplicate(context, jobId)) {
                            Logger.d(TAG, "Duplicated job detected. Aborting...", "Task");
                            Logger.jobLog(jobId, params.getJobId(), "onStartJob-duplicated", false);
                            jobFinished(params, false);
                            return;
                        } else {
                            String currentJobId = registry.getJobId(job.getClass().getName());
                            // An id that differs from the registry's current id for the class
                            // means the class entry was replaced since this run was scheduled, so
                            // this run is dropped.
                            if (!jobId.equals(currentJobId)) {
                                Logger.d(TAG, "Dangling job detected. Aborting... " + jobId + ". Current job is " + currentJobId, "Task");
                                Logger.jobLog(jobId, params.getJobId(), "onStartJob-dangling", false);
                                jobFinished(params, false);
                                return;
                            }
                        }

                        // Marks the id as running. reportJobFinished and onStopJob release it
                        // through jobFinished(id). Runs without an id in their extras skip all the
                        // registry checks.
                        registry.jobStarted(jobId);
                    }

                    Object jobParameters = getJobParameters(params);

                    mainThreadHandler.post(() -> {
                        try {
                            if (!job.isThreaded()) {
                                if (LocationPreferences.isEnableLocations(context)) {
                                    LocationManager.verifyLocationTasks(context, true);
                                }

                                Logger.d(TAG, "Launching job " + job + " (" + jobId + ")", "Task");
                                // Records a scheduled time 120000 ms (two minutes) ahead for the
                                // class before the job is launched.
                                MceJobRegistry.getInstance(context).setScheduledTime(context, job.getClass().getName(), System.currentTimeMillis() + 120000);
                                boolean result = job.startJob(context, this, jobParameters, params, jobId);
                                Logger.jobLog(jobId, params.getJobId(), "onStartJob (" + job.getClass() + ")", result);
                                // Non-threaded jobs are finished here as soon as startJob returns.
                                // A false result asks the system to reschedule the run.
                                jobFinished(params, !result);
                            } else {
                                Logger.d(TAG, "Launching threaded job " + job + " (" + jobId + ")", "Task");
                                // Threaded jobs are not finished here. The service is passed to
                                // startJob, so the job can end the run through reportJobFinished.
                                // The location check runs here with false and without the
                                // enable-locations check.
                                backgroundExecutor.execute(() -> {
                                    LocationManager.verifyLocationTasks(context, false);
                                    job.startJob(context, this, jobParameters, params, jobId);
                                    Logger.jobLog(jobId, params.getJobId(), "onStartJob-threaded (" + job.getClass() + ")", true);
                                });
                            }
                        } catch (Throwable t) {
                            Logger.e(TAG, "Error in main thread execution for job: " + jobId, t, "Task");
                        }
                    });
                } else {
                    // -999 stands for an unknown scheduler id in the job log. The run is finished
                    // without rescheduling when the job class could not be rebuilt.
                    int jobId = -999;
                    if (params != null) {
                        jobId = params.getJobId();
                        jobFinished(params, false);
                    }

                    Logger.jobLog("NULL", jobId, "onStartJob", false);
                }
            });
        } catch (Throwable t) {
            Logger.e(TAG, "Failed start job", t, "Task");
            jobFinished(params, true);
            jobStarted = false;
        }

        return jobStarted;
    }

    /**
     * Called when the system stops a running job. It releases the registry hold, logs pending
     * status around endJob so the job can clean up, and always returns false so the system does
     * not reschedule. Any exception is logged and swallowed.
     */
    @Override
    public boolean onStopJob(JobParameters params) {
        try {
            MceSdkJob job = getJob(params);
            if (job != null) {
                String jobId = params.getExtras().getString(JOB_ID_EXTRA_KEY);
                if (jobId != null) {
                    MceJobRegistry.getInstance(getApplicationContext()).jobFinished(jobId);
                }
                Object jobParameters = getJobParameters(params);

                Logger.jobLog(jobId, params.getJobId(), "onStopJob", jobParameters);
                lookForJob("onStop1", getApplicationContext(), jobId, params);


                job.endJob(this, jobParameters);
                lookForJob("onStop2", getApplicationContext(), jobId, params);
            }
        } catch (Throwable t) {
            Logger.e(TAG, "Failed stop job", t, "Task");
        }

        return false;
    }

}
