package app.speedtest;

import android.webkit.WebView;

import results.TaskResult;

/**
 * The listener of a SpeedTestRunner (the speed test start screen implements it), and why a
 * speed test did not run (AvailabilityStatus) or was stopped (CancelReason). Each of those travels
 * between the engine and the runners as its code in a Bundle; fromCode reads it back, and an
 * unknown code reads as NONE.
 */
public interface AvailabilityResult {

    /** The view the website step loads its page in; null skips that step with error 508. */
    WebView getWebView();

    /** The test started; time is its start time. */
    void onStart(String time);

    void onServerRequestStart();

    void onServerRequestFinish();

    void onTaskStart(SpeedTestRunner.TestType testType);

    void onTaskProgress(SpeedTestRunner.TestType testType, double progress, double value);

    void onTaskFinish(SpeedTestRunner.TestType testType, TaskResult result);

    /** The test could not start. */
    void onNotStarted(AvailabilityStatus status);

    void onCancel(String time, CancelReason reason);

    /** The whole test finished; time is its start time. */
    void onFinish(String time);

    public enum AvailabilityStatus {
        NONE,
        SERVER_NOT_AVAILABLE,
        MISSING_PERMISSIONS,
        IN_ROAMING,
        CANNOT_RUN_IN_WIFI,
        CANNOT_RUN_IN_MOBILE,
        CANNOT_RUN_ON_MOBILE_NETWORK_TYPE,
        CANNOT_RUN_ON_MOBILE_NETWORK_CLASS,
        NETWORK_NOT_CONNECTED,
        DATA_COLLECTION_INACTIVE,
        DEACTIVATED_REMOTELY;

        public int getCode() {
            return ordinal();
        }

        public static AvailabilityStatus fromCode(int code) {
            AvailabilityStatus[] all = values();
            return code >= 0 && code < all.length ? all[code] : NONE;
        }
    }

    public enum CancelReason {
        NONE,
        CANCELED_BY_USER,
        CANCELED_ERROR,
        CANCELED_RADIO_OFF;

        public int getCode() {
            return ordinal();
        }

        public static CancelReason fromCode(int code) {
            CancelReason[] all = values();
            return code >= 0 && code < all.length ? all[code] : NONE;
        }
    }
}
