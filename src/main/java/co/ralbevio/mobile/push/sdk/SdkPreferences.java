/*
 * Static accessors that keep the SDK's settings and runtime state, each under a fixed string key,
 * through the getters and setters inherited from Preferences. A getter returns its own default
 * when nothing is stored. Most members are plain get/set pairs that share nothing but the store.
 * The configuration pair turns an MceSdkConfiguration into JSON text and back through
 * PropertyContainerJsonTemplate. getLastAlarm and setLastAlarm take their key from the caller
 * instead of a constant.
 */
package co.ralbevio.mobile.push.sdk;

import android.content.Context;

import co.ralbevio.mobile.push.sdk.api.MceSdkConfiguration;
import co.ralbevio.mobile.push.sdk.util.Logger;
import co.ralbevio.mobile.push.sdk.util.property.PropertyContainerJsonTemplate;

import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

public class SdkPreferences extends Preferences {

    private static final String TAG = "SdkPreferences";

    /**
     * 1,200,000 ms is 20 minutes; getSessionTrackingInterval falls back to this when no interval
     * has been stored.
     */
    public static final long DEFAULT_SESSION_TRACKING_INTERVAL = 1200000L;
    /**
     * A phone-home interval of zero is what getPhoneHomeInterval returns until a value is stored.
     */
    private static final long DEFAULT_PHONE_HOME_INTERVAL = 0;
    /**
     * Also 20 minutes (1,200,000 ms); used only as the fallback for getEventsInterval.
     */
    private static final long DEFAULT_EVENTS_INTERVAL = 1200000L;

    private static final String DATABASE_IMPL = "databaseImpl";

    public static final String SESSION_TRACKING_INTERVAL = "sessionTrackingInterval";
    private static final String SESSION_START_TIME = "sessionStartTime";
    private static final String SESSION_DURATION = "sessionDuration";
    private static final String SESSION_TRACKING_ENABLED = "sessionTrackingEnabled";
    private static final String SESSION_SERVICE_ENABLED = "sessionServiceEnabled";
    private static final String SESSION_SERVICE_ACTIVATED = "sessionServiceActivated";
    private static final String NEXT_SERVICE_ACTIVATION = "nextServiceActivation";
    private static final String EVENTS_INTERVAL = "eventsInterval";
    private static final String CURRENT_LOG_FOLDER = "currentLogFolder";
    private static final String NEXT_LOG_ITERATION_TIME = "nextLogIterationTime";
    private static final String CURRENT_LOG_ITERATION = "currentLogIteration";
    private static final String APP_OPENED = "APP_OPENED";
    private static final String DEVICE_TIMEZONE = "deviceTimezone";
    private static final String LAST_PAUSE_TIME = "lastPauseTime";
    private static final String LAST_RESUME_TIME = "lastResumeTime";
    private static final String SDK_CONFIGURATION = "sdkConfiguration";
    private static final String APP_INSTALL_TIME = "appInstallTime";
    private static final String OS_NOTIFICATIONS_ENABLED = "osNotificationsEnabled";
    private static final String LISTENERS_LIST = "listenersList";
    public static final String PHONE_HOME_INTERVAL = "phoneHomeInterval";

    public static String getDatabaseImpl(Context context) {
        // Only a null read is replaced with the built-in class name; any stored string, even an
        // empty one, is returned unchanged.
        String db = getString(context, DATABASE_IMPL , null);
        return db == null  ? "co.ralbevio.mobile.push.sdk.db.android.AndroidDatabaseImpl" : db;
    }

    public static void setDatabaseImpl(Context context, String storage) {
        setString(context, DATABASE_IMPL, storage);
    }

    public static long getSessionTrackingInterval(Context context) {
        return getLong(context, SESSION_TRACKING_INTERVAL, DEFAULT_SESSION_TRACKING_INTERVAL);
    }

    public static void setSessionTrackingInterval(Context context, long interval) {
        setLong(context, SESSION_TRACKING_INTERVAL, interval);
    }

    /**
     * Returns null until a start time has been stored.
     */
    public static Date getSessionStarTime(Context context) {
        return getDate(context, SESSION_START_TIME, null);
    }

    public static void setSessionStarTime(Context context, Date time) {
        setDate(context, SESSION_START_TIME, time);
    }

    public static long getNextServiceActivation(Context context) {
        // A stored value is returned as is; -1 comes back only when the key was never written.
        return getLong(context, NEXT_SERVICE_ACTIVATION, -1L);
    }

    public static void setNextServiceActivation(Context context, long time) {
        setLong(context, NEXT_SERVICE_ACTIVATION, time);
    }

    public static long getSessionDuration(Context context) {
        // Returns -1 when no duration was stored; MceSdk.handleOnResume compares the time since
        // the last resume against this value to decide whether the session timed out.
        return getLong(context, SESSION_DURATION, -1L);
    }

    public static void setSessionDuration(Context context, long interval) {
        setLong(context, SESSION_DURATION, interval);
    }
    
    public static long getEventsInterval(Context context) {
        return getLong(context, EVENTS_INTERVAL, DEFAULT_EVENTS_INTERVAL);
    }

    public static void setEventsInterval(Context context, long interval) {
        setLong(context, EVENTS_INTERVAL, interval);
    }

    public static boolean isSessionTrackingEnabled(Context context) {
        return getBoolean(context, SESSION_TRACKING_ENABLED, false);
    }

    public static void setSessionTrackingEnabled(Context context, boolean enabled) {
        setBoolean(context, SESSION_TRACKING_ENABLED, enabled);
    }

    public static boolean isSessionServiceEnabled(Context context) {
        return getBoolean(context, SESSION_SERVICE_ENABLED, false);
    }

    public static void setSessionServiceEnabled(Context context, boolean enabled) {
        setBoolean(context, SESSION_SERVICE_ENABLED, enabled);
    }

    public static boolean isSessionServiceActivated(Context context) {
        return getBoolean(context, SESSION_SERVICE_ACTIVATED, false);
    }

    public static void setSessionServiceActivated(Context context, boolean enabled) {
        setBoolean(context, SESSION_SERVICE_ACTIVATED, enabled);
    }

    public static String getCurrentLogFolder(Context context) {
        return getString(context, CURRENT_LOG_FOLDER, null);
    }

    public static void setCurrentLogFolder(Context context, String folder) {
        setString(context, CURRENT_LOG_FOLDER, folder);
    }


    public static long getNextLogIterationTime(Context context) {
        // -1 marks that no next iteration time has been recorded yet.
        return getLong(context, NEXT_LOG_ITERATION_TIME, -1);
    }

    public static void setNextLogIterationTime(Context context, long timestamp) {
        setLong(context, NEXT_LOG_ITERATION_TIME, timestamp);
    }

    public static int getCurrentLogIteration(Context context) {
        // -1 marks that no log iteration has been recorded yet.
        return getInt(context, CURRENT_LOG_ITERATION, -1);
    }

    public static void setCurrentLogIteration(Context context, int iteration) {
        setInt(context, CURRENT_LOG_ITERATION, iteration);
    }

    public static void setAppOpenFirstTime(Context context, boolean isOpenedFIrstTime) {
        setBoolean(context, APP_OPENED, isOpenedFIrstTime);
    }

    public static boolean isAppOpenFirstTime(Context context) {
        // Defaults to true, so before anything is written the app counts as opened for the first
        // time, until setAppOpenFirstTime stores false.
        return getBoolean(context, APP_OPENED, true);
    }

    public static Long getLastAlarm(Context context, String classId, long defaultValue) {
        // The caller's classId is used as the key itself, with no prefix, so it shares the key
        // space with the constants above; the stored long is boxed into a Long.
        return getLong(context, classId, defaultValue);
    }

    public static void setLastAlarm(Context context, String classId, long time) {
        setLong(context, classId, time);
    }

    public static String getDeviceTimezone(Context context) {
        return getString(context, DEVICE_TIMEZONE, null);
    }

    public static void setDeviceTimezone(Context context, String deviceTimezone) {
        setString(context, DEVICE_TIMEZONE, deviceTimezone);
    }

    public static Date getLastPauseTime(Context context) {
        // Null when unset; MceSdk.handleOnPause stores the pause time here and clears the resume
        // time.
        return getDate(context, LAST_PAUSE_TIME, null);
    }

    public static void setLastPauseTime(Context context, Date date) {
        setDate(context, LAST_PAUSE_TIME, date);
    }

    public static Date getLastResumeTime(Context context) {
        // Null when unset; MceSdk.handleOnResume sets this and clears the pause time when it keeps
        // the current session.
        return getDate(context, LAST_RESUME_TIME, null);
    }

    public static void setLastResumeTime(Context context, Date date) {
        setDate(context, LAST_RESUME_TIME, date);
    }

    public static MceSdkConfiguration getMceConfiguration(Context context) {
        // The configuration is kept as JSON text; a missing key gives null with no parsing
        // attempted.
        String string = getString(context, SDK_CONFIGURATION, null);
        if (string == null) {
            return null;
        }
        try {
            // Text that is not valid JSON, or that fromJSON rejects, throws JSONException and the
            // method returns null below; the cast expects fromJSON to build an
            // MceSdkConfiguration.
            return (MceSdkConfiguration) new PropertyContainerJsonTemplate().fromJSON(new JSONObject(string));
        } catch (JSONException e) {
            // return null on failure
        }
        return null;
    }

    public static void setMceConfiguration(Context context, MceSdkConfiguration configuration) {
        // Stays null for a null configuration or a failed conversion, so either case writes null
        // over the stored configuration instead of keeping the old one.
        String string = null;
        if (configuration != null) {
            try {
                string = new PropertyContainerJsonTemplate().toJSON(configuration).toString();
            } catch (JSONException e) {
                Logger.e(TAG, "Failed to store configuration", e);
            }
        }
        setString(context, SDK_CONFIGURATION, string);
    }

    public static long getAppInstallTime(Context context) {
        // -1 means no install time has been stored.
        return getLong(context, APP_INSTALL_TIME, -1L);
    }

    public static void setAppInstallTime(Context context, long time) {
        setLong(context, APP_INSTALL_TIME, time);
    }

    public static boolean isOsNotificationsEnabled(Context context) {
        // Defaults to false until a notification status has been stored.
        return getBoolean(context, OS_NOTIFICATIONS_ENABLED, false);
    }

    public static void setOsNotificationsEnabled(Context context, boolean enabled) {
        setBoolean(context, OS_NOTIFICATIONS_ENABLED, enabled);
    }

    public static String getListenersList(Context context) {
        // The list is kept as one string; its format is set by whoever calls setListenersList.
        return getString(context, LISTENERS_LIST, null);
    }

    public static void setListenersList(Context context, String list) {
        setString(context, LISTENERS_LIST, list);
    }

    public static long getPhoneHomeInterval(Context context) {
        return getLong(context, PHONE_HOME_INTERVAL, DEFAULT_PHONE_HOME_INTERVAL);
    }

    public static void setPhoneHomeInterval(Context context, long interval) {
        setLong(context, PHONE_HOME_INTERVAL, interval);
    }
}
