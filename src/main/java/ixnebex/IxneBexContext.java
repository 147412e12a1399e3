package ixnebex;

import android.content.Context;
import android.os.Build;

import app.config.AppSettings;
import app.config.ConfigLoader;
import app.device.ServiceRegistry;
import app.monitor.Monitor;
import app.ixnebex.ConsentManager;
import app.ixnebex.ConsentRecord;
import app.ixnebex.UserOnlyConsent;
import app.state.StateMachine;
import app.state.StateMachineUtils;

import apilog.ApiLogStore;

import com.ixnebex.util.OptInOutManager;
import com.ixnebex.util.PackageInfoChecker;
import com.ixnebex.util.Preconditions;
import com.ixnebex.util.IxneBexSdk;

/**
 * Provides methods for starting and stopping ixnebex related data collection and monitoring.
 */
public class IxneBexContext {

    /**
     * Initializes the SDK.
     * <p/>
     * The init call may throw {@link IxneBexInitException}.
     *
     * @throws IxneBexInitException if init failed
     */
    public void init() {

        // Without a Monitor instance, init throws before any call logging or session start.
        Monitor monitor = Monitor.getInstance();
        if (monitor == null) {
            throw new IxneBexInitException("Invalid IxneBex initialization.");
        } else if (!PackageInfoChecker.hasRequiredPermissions(Monitor.getAppContext())) {
            ApiLogStore.recordCallWithTag("IxneBexContext", "init", "missing service", ApiLogStore.getCurrentTime());
            throw new IxneBexInitException("Missing service declaration(s), Check if all required services are declared in your Manifest file.");

        } else if (!Monitor.getNetworkState().hasAllManifestPermissions()) {
            ApiLogStore.recordCallWithTag("IxneBexContext", "init", "missing permission", ApiLogStore.getCurrentTime());
            IxneBexSdk.SdkLogger.log(IxneBexSdk.SdkLogger.LogCategory.ERROR, "Missing permission declaration(s), Check if all required permissions are declared in your Manifest file.");
        }
        // The untagged init call is recorded only when the checks above did not throw.
        long t0 = ApiLogStore.getCurrentTime();
        ApiLogStore.recordCall("IxneBexContext", "init", t0);
        // The monitor is initialized before the session is marked as started.
        monitor.initialize();
        monitor.onSessionStarted();
        IxneBexSdk.logStartupInfo();
    }

    /**
     * Queries the state of the IxneBex SDK as well as Usage stats and network usage access permissions
     * and returns a <code>{@link PermissionChecker.PermissionStatus}</code> accordingly.
     * <br><br>
     * Will return one of: <br>
     * <code>{@link PermissionChecker.PermissionStatus#GRANTED}</code> <br>
     * <code>{@link PermissionChecker.PermissionStatus#PERMISSION_NOT_GRANTED}</code> <br>
     * <code>{@link PermissionChecker.PermissionStatus#MISSING_MANIFEST_DECLARATION}</code>
     */
    public static abstract class PermissionChecker{

        public enum PermissionStatus {
            GRANTED,
            MISSING_MANIFEST_DECLARATION,
            PERMISSION_NOT_GRANTED
        }

        /**
         * GRANTED is returned without any manifest check when isPermissionMissing() is false. When
         * it is true, both usage-stats and network-history declarations are required, and then the
         * app-op is queried again.
         */
        public static PermissionStatus getPermissionStatus() {
            if (isPermissionMissing()) {
                if (Monitor.getNetworkState().hasUsageStatsPermission() && Monitor.getNetworkState().hasNetworkUsageHistory()) {
                    return Monitor.getNetworkState().queryUsageStatsAppOp() ?
                            PermissionStatus.GRANTED :
                            PermissionStatus.PERMISSION_NOT_GRANTED;
                } else
                    return PermissionStatus.MISSING_MANIFEST_DECLARATION;
            } else
                return PermissionStatus.GRANTED;
        }

        /**
         * Checks if permission is missing for SDK to read relevant data
         *
         * @return true if permission is missing
         */
        public static boolean isPermissionMissing() {
            // Below API 23 (M), permission is never reported missing.
            int sdkVersion = ServiceRegistry.getSdkVersion();
            if (sdkVersion < Build.VERSION_CODES.M)
                return false;
            boolean granted = Monitor.getNetworkState().queryUsageStatsAppOp();

            // On API 24+ the permission is missing whenever the app-op is not granted. On API 23
            // it is missing only if checkCellularMatch(true) also holds. For example, API 23, not
            // granted, no cellular match gives false.
            return (sdkVersion >= Build.VERSION_CODES.N && !granted)
                    || !granted && Monitor.getNetworkState().checkCellularMatch(true);
        }
    }

    /**
     * Returns the SDK's context, or null on failure.
     */
    public static Context getContext() {
        // Any exception is logged and turned into null, so callers must handle a null context.
        try {
            return Monitor.getAppContext();
        } catch (Exception e) {
            Monitor.logError(e);
            return null;
        }
    }

    /**
     * Verify whether IxneBex is in the ACTIVE state.
     *
     * @return true if is running.
     */
    public static boolean isActive() {
        // Any exception is logged and counts as not ACTIVE.
        try {
            return Monitor.getStateMachine().getState() == StateMachine.State.ACTIVE;
        } catch (Exception e) {
            Monitor.logError(e);
            return false;
        }
    }

    /**
     * Verify whether IxneBex sdk is in {@link app.state.StateMachine.State#HEARTBEAT}.
     *
     * @return whether current state is HEARTBEAT
     */
    public static boolean isHeartbeat() {
        // Any exception is logged and counts as not HEARTBEAT, so the personalized calls go on
        // rather than reporting DEACTIVATED_REMOTELY.
        try {
            return Monitor.getStateMachine().getState() == StateMachine.State.HEARTBEAT;
        } catch (Exception e) {
            Monitor.logError(e);
            return false;
        }
    }

    /**
     * Queries whether tracking is allowed.
     *
     * @return true if tracking is allowed
     */
    public static boolean isTrackingAllowed() {
        // Any exception is logged and counts as not opted in, which sends startPersonalized down
        // the start() path.
        try {
            return OptInOutManager.isOptedIn();
        } catch (Exception e) {
            Monitor.logError(e);
            return false;
        }
    }

    /**
     * Queries whether personalized consent is given.
     *
     * @return true if personalized consent is given
     */
    public static boolean isPersonalized() {
        // The HEARTBEAT check returns before timing starts, so no call range is recorded for this
        // path.
        if (isHeartbeat()) {
            return false;
        }
        // The finally block records the range on normal return and on a caught exception alike.
        long t0 = ApiLogStore.getCurrentTime();
        try {
            return Monitor.isUserOnlyEnabled();
        } catch (Exception e) {
            Monitor.logError(e);
            return false;
        } finally {
            long t1 = ApiLogStore.getCurrentTime();
            ApiLogStore.recordCallRange("IxneBexContext", "isPersonalized", t0, t1);
        }
    }

    /**
     * Reports an exception to the SDK.
     */
    public static void logException(Exception exception) {
        // A null exception is ignored.
        if (exception != null) {
            Monitor.logError(exception);
        }
    }

    /**
     * Asynchronously starts running the SDK in collection mode and sampling data.
     * {@link StateListener#onReady} method of the provided {@link StateListener} will be called upon a successful start procedure.
     *
     * @param stateListener custom callback interface to receive (error, ready & stop ctrl) messages.
     */
    public static void start(final StateListener stateListener) {
        // The call is recorded before the listener check, so calls with a null listener are logged
        // too.
        long t1 = ApiLogStore.getCurrentTime();
        ApiLogStore.recordCall("IxneBexContext", "start", t1);

        Preconditions.requireNonNull(stateListener, "stateListener");
        // If the SDK is already started, onReady is called at once on the caller's thread instead
        // of through handleStart.
        if (Monitor.getStateMachine().isStarted()) {
            stateListener.onReady();
        } else {
            Monitor.getInstance().handleStart(stateListener);
        }
    }

    /**
     * An async startPersonalized procedure giving personalized consent for a provided <code>userId</code>.
     * {@link StateListener#onActive} will be called upon a successful start procedure.
     *
     * @param stateListener custom callback interface to receive (error, ready) messages.
     * @param userId        associated userId that the consent is given for.
     */
    public static void startPersonalized(final StateListener stateListener, final String userId) {
        long t1 = ApiLogStore.getCurrentTime();
        ApiLogStore.recordCall("IxneBexContext", "startPersonalized", t1);
        Preconditions.requireNonNull(stateListener, "stateListener");
        // HEARTBEAT takes priority over the tracking and personalization checks.
        if (isHeartbeat()) {
            stateListener.onError(StateListener.StateError.DEACTIVATED_REMOTELY);
            return;
        }
        // Without opt-in, the SDK is started first and consent is applied only from onReady. Start
        // errors go straight to the caller's listener.
        if (!isTrackingAllowed()) {
            start(new StartCallback() {
                @Override
                public void onError(StateListener.StateError error) {
                    stateListener.onError(error);

                }

                @Override
                public void onReady() {
                    applyPersonalizedConsent(stateListener, userId);
                }

            });
        } else {
            // When already opted in, start() is skipped and consent is applied through runOnState.
            StateMachineUtils.runOnState(Monitor.getStateMachine(), () -> runPersonalizedConsent(stateListener, userId));
        }
    }

    /**
     * An async stopPersonalized procedure that keeps the current ID.
     * {@link StateListener#onStopReady} will be called upon a successful stopPersonalized procedure.
     *
     * @param stateListener custom callback interface to receive (error, stop ready) messages.
     */
    public static void stopPersonalized(final StateListener stateListener) {
        // Passing false keeps the current ID.
        stopPersonalized(stateListener, false);
    }

    /**
     * An async stopPersonalized procedure.
     * {@link StateListener#onStopReady} will be called upon a successful stopPersonalized procedure.
     *
     * @param stateListener  custom callback interface to receive (error, stop ready) messages.
     * @param deviceUserHash true to request a new ID, false to keep the current one.
     */
    public static void stopPersonalized(final StateListener stateListener, boolean deviceUserHash) {
        // The tag records whether a new ID was requested.
        ApiLogStore.recordCallWithTag("IxneBexContext", "stopPersonalized",
                deviceUserHash ? "new ID" : "keep ID", ApiLogStore.getCurrentTime());
        Preconditions.requireNonNull(stateListener, "stateListener");
        if (isHeartbeat()) {
            stateListener.onError(StateListener.StateError.DEACTIVATED_REMOTELY);
            return;
        }
        // If not personalized (including when isPersonalized failed), onStopReady is called at
        // once and consent is left unchanged.
        if (!isPersonalized()) {
            stateListener.onStopReady();
            return;
        }
        Monitor monitor = Monitor.getInstance();
        // With no Monitor instance, the listener is never called.
        if (monitor != null) {
            monitor.getEventGate().applyManualConsent(ConsentRecord.ConsentType.USER_ONLY, deviceUserHash, stateListener);
        }
    }

    /**
     * Asynchronously stops running the SDK in collection mode, halting all data collection.
     * {@link StateListener#onStopped} of the provided {@link StateListener} will be called if the SDK is not started.
     *
     * @param stateListener custom callback interface to receive (error, ready & stop ctrl) messages.
     */
    public static void stop(final StateListener stateListener) {
        long t1 = ApiLogStore.getCurrentTime();
        ApiLogStore.recordCall("IxneBexContext", "stop", t1);
        Preconditions.requireNonNull(stateListener, "stateListener");
        // If the SDK is not started, onStopped is called at once on the caller's thread.
        if (!Monitor.getStateMachine().isStarted()) {
            stateListener.onStopped();
        } else {
            Monitor.getInstance().handleStop(stateListener);
        }
    }

    /**
     * Enables or disables SDK logging.
     */
    public void setLoggingEnabled(boolean enabled) {
        IxneBexSdk.initialize(Monitor.getAppContext(), enabled);
    }

    /**
     * Target environment.
     */
    public enum Environment {
        PRE_PRODUCTION,
        PRODUCTION
    }

    /**
     * A helper constructor to aid with SDK initialization.
     *
     * @param context     any application/activity context
     * @param environment environment type
     */
    public IxneBexContext(Context context, Environment environment) {
        // The finally block records the constructor's time range even when it throws.
        long t0 = ApiLogStore.getCurrentTime();
        try {
            Preconditions.requireNonNull(context, "context");
            Preconditions.requireNonNull(environment, "environment");
            AppSettings config = null;
            // Only these two environments load a config. A null config falls through to the
            // environment-specific exception below.
            if (environment == Environment.PRE_PRODUCTION || environment == Environment.PRODUCTION) {
                config = ConfigLoader.loadConfig(context, environment);
            }
            if (config != null) {
                // Returning here still runs the finally block.
                Monitor.init(context, config);
                return;
            }
            switch (environment) {
                case PRE_PRODUCTION:
                    throw new IxneBexInitException("Invalid IxneBex initialization for PRE_PRODUCTION environment, please verify that your app's package name and debug build settings are in line with the pre-prod initialization policies.");
                case PRODUCTION:
                    throw new IxneBexInitException("Invalid IxneBex initialization for PRODUCTION environment, please set your app's PlayStore package name in your build environment.");
                default:
                    throw new IxneBexInitException("Invalid IxneBex initialization, please choose a proper environment.");
            }
        } finally {
            long t1 = ApiLogStore.getCurrentTime();
            ApiLogStore.recordCallRange("IxneBexContext", "IxneBexContext", t0, t1);
        }

    }

    private static void runPersonalizedConsent(StateListener stateListener, String userId) {
        applyPersonalizedConsent(stateListener, userId);
    }

    private static void applyPersonalizedConsent(StateListener stateListener, String userId) {
        Monitor monitor = Monitor.getInstance();
        // With no Monitor instance, the listener is never called.
        if (monitor != null) {
            ConsentManager eventGate = monitor.getEventGate();
            // If consent is already personalized, onActive is reported without applying consent
            // again.
            if (isPersonalized()) {
                stateListener.onActive();
                return;
            }
            ConsentRecord consentRecord = new UserOnlyConsent();
            // A null userId is stored as an empty tag.
            consentRecord.tag = (userId == null) ? "" : userId;
            // All three y flags are enabled and the status is set ON before the record is applied.
            consentRecord.y1Enabled = true;
            consentRecord.y2Enabled = true;
            consentRecord.y3Enabled = true;
            consentRecord.status = ConsentRecord.ConsentStatus.ON;
            eventGate.addRecord(consentRecord, stateListener);
        }
    }
}
