package co.ralbevio.mobile.push.sdk.api;

import android.content.Context;
import android.content.Intent;
import android.os.Build;

import co.ralbevio.mobile.push.sdk.Preferences;
import co.ralbevio.mobile.push.sdk.SdkPreferences;
import co.ralbevio.mobile.push.sdk.SdkTags;
import co.ralbevio.mobile.push.sdk.alarm.AlarmHelper;
import co.ralbevio.mobile.push.sdk.api.attribute.AttributesClient;
import co.ralbevio.mobile.push.sdk.api.attribute.QueuedAttributesClient;
import co.ralbevio.mobile.push.sdk.api.event.EventsClient;
import co.ralbevio.mobile.push.sdk.api.event.QueueEventsClient;
import co.ralbevio.mobile.push.sdk.api.notification.DataMceNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationAction;
import co.ralbevio.mobile.push.sdk.api.notification.MceNotificationActionRegistry;
import co.ralbevio.mobile.push.sdk.api.notification.NotificationsClient;
import co.ralbevio.mobile.push.sdk.api.registration.RegistrationClient;
import co.ralbevio.mobile.push.sdk.attributes.AttributesClientImpl;
import co.ralbevio.mobile.push.sdk.attributes.AttributesQueueManager;
import co.ralbevio.mobile.push.sdk.attributes.QueuedAttributesClientImpl;
import co.ralbevio.mobile.push.sdk.attributes.StoredAttributeDatabase;
import co.ralbevio.mobile.push.sdk.events.EventsClientImpl;
import co.ralbevio.mobile.push.sdk.events.QueueEventsClientImpl;
import co.ralbevio.mobile.push.sdk.installreferrer.InstallReferrerMCEClient;
import co.ralbevio.mobile.push.sdk.installreferrer.InstallReferrerMCEClientImpl;
import co.ralbevio.mobile.push.sdk.job.MceJobManager;
import co.ralbevio.mobile.push.sdk.job.MceJobRegistry;
import co.ralbevio.mobile.push.sdk.location.LocationEventsQueueManger;
import co.ralbevio.mobile.push.sdk.messaging.MessagingManager;
import co.ralbevio.mobile.push.sdk.notification.NotificationsClientImpl;
import co.ralbevio.mobile.push.sdk.notification.NotificationsUtility;
import co.ralbevio.mobile.push.sdk.plugin.Plugin;
import co.ralbevio.mobile.push.sdk.plugin.PluginRegistry;
import co.ralbevio.mobile.push.sdk.queue.QueueManger;
import co.ralbevio.mobile.push.sdk.registration.RegistrationClientImpl;
import co.ralbevio.mobile.push.sdk.registration.RegistrationQueueManger;
import co.ralbevio.mobile.push.sdk.session.SessionManager;
import co.ralbevio.mobile.push.sdk.session.SessionTrackingTask;
import co.ralbevio.mobile.push.sdk.task.MceSdkTaskScheduler;
import co.ralbevio.mobile.push.sdk.util.Iso8601;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.util.MainThreadExecutor;
import co.ralbevio.mobile.push.sdk.wi.AlarmScheduler;

import java.util.Date;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Static entry point to the SDK; the private constructor keeps it from being instantiated.
 */
public final class MceSdk implements SdkTags {

    /**
     * The following String constant defines the version of the MCE SDK.
     */
    private static final String SDK_VERSION_NAME = "3.10.60";

    private static final String TAG = "MCE";

    /**
     * One thread runs pause and resume work in submission order, so a resume never interleaves
     * with the preference writes of the pause before it. The registration client uses the same
     * executor.
     */
    private static final Executor LIFECYCLE_EVENTS_EXECUTOR = Executors.newSingleThreadExecutor();

    /**
     * The MCE SDK RegistrationClient instance.
     */
    private static final RegistrationClient REGISTRATION_CLIENT = new RegistrationClientImpl(LIFECYCLE_EVENTS_EXECUTOR);

    /**
     * The MCE SDK QueuedAttributesClient instance.
     */
    private static final QueuedAttributesClient QUEUED_ATTRIBUTES_CLIENT = new QueuedAttributesClientImpl();

    /**
     * The MCE SDK QueuedEventsClient instance.
     */
    private static final QueueEventsClient QUEUED_EVENTS_CLIENT = new QueueEventsClientImpl();

    /**
     * The MCE SDK NotificationsClient instance.
     */
    private static final NotificationsClient NOTIFICATIONS_CLIENT = new NotificationsClientImpl();

    private static final InstallReferrerMCEClient INSTALL_REFERRER_MCE_CLIENT = new InstallReferrerMCEClientImpl();

    /**
     * Creates a new AttributesClient instance.
     *
     * @param executor the executor that will be used to handle the API requests
     *
     * @return a new AttributesClient instanced
     */
    public static AttributesClient getAttributesClient(Executor executor) {
        // Each call builds a new client; nothing is cached.
        return new AttributesClientImpl(executor);
    }

    /**
     * Creates a new EventsClient instance.
     *
     * @param executor the executor that will be used to handle the API requests
     *
     * @return a new EventsClient instanced
     */
    public static EventsClient getEventsClient(Executor executor) {
        return new EventsClientImpl(executor);
    }

    /**
     * Creates a new AttributesClient instance.
     *
     * @param calledFromUiThread a boolean flag which indicates if the returned
     *                           client runs its operations on the main thread.
     *
     * @return a new AttributesClient
     */
    public static AttributesClient getAttributesClient(boolean calledFromUiThread) {
        // true routes the client's work to the main thread; false uses the client's default
        // constructor.
        if (calledFromUiThread) {
            return new AttributesClientImpl(new MainThreadExecutor());
        }
        return new AttributesClientImpl();
    }

    /**
     * Creates a new EventsClient instance.
     *
     * @param calledFromUiThread a boolean flag which indicates if the returned
     *                           EventsClient is called from the UI thread.
     *
     * @return a new EventsClient.
     */
    public static EventsClient getEventsClient(boolean calledFromUiThread) {
        return new EventsClientImpl(calledFromUiThread);
    }

    private MceSdk() {
    }

    /**
     * Empties preferences, queues, stored attributes, data-holding actions, alarms, jobs and the
     * optional in-app plugin. The last-clear time is written after the queues are emptied.
     */
    private static void clearData(Context context) {
        Preferences.clear(context);
        new RegistrationQueueManger(context).clearQueue();
        new AttributesQueueManager(context).clearQueue();
        StoredAttributeDatabase.clear(context);
        new LocationEventsQueueManger(context).clearQueue();
        QueueManger.setLastClearTime(context, System.currentTimeMillis());

        // Only actions that keep data of their own are asked to clear it.
        for (MceNotificationAction action : MceNotificationActionRegistry.getAllActions()) {
            if (action instanceof DataMceNotificationAction) {
                ((DataMceNotificationAction) action).clearData(context);
            }
        }

        AlarmScheduler.clear(context);

        MceJobRegistry.getInstance(context).clear(context);

        // The "inApp" plugin is optional; null means it is not registered, so there is nothing to
        // clear.
        Plugin inAppPopupInboxPlugin = PluginRegistry.getRegisteredPlugin("inApp");
        if (inAppPopupInboxPlugin != null) {
            inAppPopupInboxPlugin.clearData(context);
        }
    }

    /**
     * Sends the broadcast ACTION_CLOSE_SYSTEM_DIALOGS.
     * <p>
     * From API level 31 on, this call does nothing.
     *
     * @param context context used to send the broadcast intent.
     */
    public static void closeSystemDialogs(Context context) {
        if (Build.VERSION.SDK_INT < 31) {
            Intent intent = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
            context.sendBroadcast(intent);
        }
    }

    /**
     * @return the singleton instance of {@link InstallReferrerMCEClient}
     */
    public static InstallReferrerMCEClient getInstallReferrerMceClient() {
        return INSTALL_REFERRER_MCE_CLIENT;
    }

    /**
     * @return the singleton instance of {@link NotificationsClient}
     */
    public static NotificationsClient getNotificationsClient() {
        return NOTIFICATIONS_CLIENT;
    }

    /**
     * @return the singleton instance of {@link QueuedAttributesClient}
     */
    public static QueuedAttributesClient getQueuedAttributesClient() {
        return QUEUED_ATTRIBUTES_CLIENT;
    }

    /**
     * @return the singleton instance of {@code QueuedEventsClient}
     */
    public static QueueEventsClient getQueuedEventsClient() {
        return QUEUED_EVENTS_CLIENT;
    }

    /**
     * @return the singleton instance of {@link RegistrationClient}
     */
    public static RegistrationClient getRegistrationClient() {
        return REGISTRATION_CLIENT;
    }

    /**
     * The method returns the SDK version name.
     *
     * @return The SDK version name.
     */
    public static String getSdkVerNumber() {
        return SDK_VERSION_NAME;
    }

    /**
     * Handles the application's onPause: checks the notification status,
     * validates jobs and records the pause time for session tracking.
     *
     * @param context Activity context.
     */
    public static void handleOnPause(final Context context) {
        // Runs on the lifecycle executor, so this returns before any state is recorded.
        LIFECYCLE_EVENTS_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Logger.d(TAG, "SDK onPause", "SdLfck", "SdAct");

                NotificationsUtility.checkOsNotificationsStatus(context);

                MceJobManager.validateJobs(context);

                if (SdkPreferences.isSessionTrackingEnabled(context)) {
                    // The tracking task starts only when both tracking and the service are
                    // enabled. The activated flag lets the next resume know to cancel it.
                    if (SdkPreferences.isSessionServiceEnabled(context)) {
                        Logger.d(TAG, "Activating session tracking service");
                        MceSdkTaskScheduler.startOneTimeTask(context, SessionTrackingTask.getInstance(), null, true);
                        SdkPreferences.setSessionServiceActivated(context, true);
                    }

                    Date pauseTime = new Date();
                    Logger.d(TAG, "Recording parameters for session tracking on pause at: " +
                            Iso8601.toPrintableString(pauseTime), "SdLfck", "SdAct");
                    // Clearing the resume time makes the next resume skip its crash check, so a
                    // normal pause/resume cycle never reports a crash.
                    SdkPreferences.setLastResumeTime(context, null);
                    SdkPreferences.setLastPauseTime(context, pauseTime);
                }

                Logger.d(TAG, "SDK onPause end", "SdLfck", "SdAct");
            }
        });
    }

    /**
     * Handles the application's onResume: checks the notification status,
     * validates jobs and starts, keeps or ends the tracked session.
     *
     * @param context Activity context.
     */
    public static void handleOnResume(final Context context) {
        LIFECYCLE_EVENTS_EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                Logger.d(TAG, "SDK onResume", "SdLfck", "SdAct");

                NotificationsUtility.checkOsNotificationsStatus(context);

                MceJobManager.validateJobs(context);

                // Cancels the task started on pause before the session state is examined.
                if (SdkPreferences.isSessionServiceActivated(context)) {
                    Logger.d(TAG, "Deactivating session tracking service", "SdLfck", "SdAct");

                    MceSdkTaskScheduler.cancelQueuedTask(context, SessionTrackingTask.getInstance());
                    SdkPreferences.setSessionServiceActivated(context, false);
                }

                SessionManager.SessionState sessionState = SessionManager.getSessionState(context);
                if (SdkPreferences.isSessionTrackingEnabled(context)) {
                    long sessionDuration = SdkPreferences.getSessionDuration(context);
                    Date currentDate = new Date();

                    Logger.d(TAG, "Session state on resume: [" + Iso8601.toPrintableString(sessionState.getSessionStartDate()) +
                            " - " + Iso8601.toPrintableString(sessionState.getSessionEndDate()) + "]", "SdLfck", "SdAct");
                    if (sessionState.getSessionStartDate() != null) {
                        // An end date means the stored session has timed out; it is ended using
                        // the current date.
                        if (sessionState.getSessionEndDate() != null) {
                            Logger.d(TAG, "Ending the timed out session and starting a new one at " + Iso8601.toPrintableString(currentDate), "SdLfck", "SdAct");
                            SessionManager.endSession(context, sessionState, currentDate);
                        } else {
                            Date lastResumeTime = SdkPreferences.getLastResumeTime(context);

                            // A resume time still set means no pause was recorded since the last
                            // resume. If the gap exceeds sessionDuration, the session is closed at
                            // lastResume + duration. Example: resume at 1000000, duration 1200000,
                            // now 2500000 gives a gap of 1500000, so the session is [1000000,
                            // 2200000]. With no duration stored (-1), any gap of 0 or more counts
                            // as exceeded.
                            if ((lastResumeTime != null) && (currentDate.getTime() - lastResumeTime.getTime() > sessionDuration)) {
                                Logger.d(TAG, "Application crash detected. Ending the timed out session and starting a new one at " + Iso8601.toPrintableString(currentDate), "SdLfck", "SdAct");
                                sessionState = new SessionManager.SessionState(lastResumeTime, new Date(lastResumeTime.getTime() + sessionDuration));
                                SessionManager.endSession(context, sessionState, currentDate);
                            } else {
                                Logger.d(TAG, "Keeping current session. New on resume time is: " + Iso8601.toPrintableString(currentDate), "SdLfck", "SdAct");
                                // Continuing the session: refresh the resume time and clear the
                                // pause time.
                                SdkPreferences.setLastResumeTime(context, currentDate);
                                SdkPreferences.setLastPauseTime(context, null);
                            }
                        }
                    } else {
                        Logger.d(TAG, "No session was detected. Starting a new session at: " + Iso8601.toPrintableString(currentDate), "SdLfck", "SdAct");
                        SessionManager.startSession(context, currentDate);
                    }
                } else {
                    // With tracking disabled, a session that has both a start and an end is closed
                    // with no new start date.
                    if ((sessionState.getSessionStartDate() != null) &&
                            (sessionState.getSessionEndDate() != null)) {

                        SessionManager.endSession(context, sessionState, null);
                    }
                }

                Logger.d(TAG, "SDK onResume end", "SdLfck", "SdAct");
            }
        });
    }

    /**
     * Was the SDK stopped by a call to {@link MceSdk#stopSdk(Context, boolean)}?
     *
     * @param context application context
     *
     * @return 'true' if the SDK was manually stopped
     */
    public static boolean isSdkStopped(Context context) {
        return RegistrationClientImpl.isSdkStopped(context);
    }

    /**
     * Stops the SDK, erasing its data, and starts it again.
     *
     * @param context Application context.
     */
    public static void restart(Context context) {
        Logger.d(TAG, "Restarting SDK", "SdLfck", "SdInit");
        // Erases all data before starting again.
        stopSdk(context, true);
        startSdk(context);
    }

    /**
     * Starts the MCE SDK.
     *
     * @param context application context
     */
    public static void startSdk(Context context) {
        MceApplication.restart();
    }

    /**
     * Stops the MCE SDK.
     *
     * @param context   application context
     * @param eraseData should all collected data of this application be removed
     */
    public static void stopSdk(Context context, boolean eraseData) {
        // Alarms are disabled whether or not data is erased.
        AlarmHelper.disableSdkAlarms(context);
        if (eraseData) {
            clearData(context);
            // The registration-changed broadcast is sent only when data was erased.
            MessagingManager.broadcastFeedback(context, Constants.Feedback.BroadcastAction.SDK_REGISTRATION_CHANGED, null, null);
        }
        // The stopped flag and state are set on every stop; isSdkStopped reads this flag.
        RegistrationClientImpl.setSdkStopped(context, true);
        RegistrationClientImpl.setSdkState(context, SdkState.STOPPED);
        MceApplication.sdkStopped();
    }

}
