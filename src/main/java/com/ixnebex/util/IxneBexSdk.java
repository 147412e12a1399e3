/*
 * Controls debug logging for the SDK. initialize sets a static enabled flag. When the flag is on
 * and Monitor is initialized, it also registers listeners that log lifecycle state changes and
 * report transmissions. SdkLogger.log writes to the Android debug log only while the flag is set,
 * so logStartupInfo and the listeners produce output only after initialize has turned it on.
 * logStartupInfo prints a banner with the configuration mode and opt-in states, then lists missing
 * permissions and the usage access status.
 */
package com.ixnebex.util;

import android.content.Context;
import android.util.Log;

import java.util.Iterator;
import java.util.List;

import app.device4.StorageUtils;
import lifecycle.Lifecycle;
import app.monitor.Monitor;
import ixnebex.IxneBexContext;
import app.report.ListenerAdapter;
import app.report.ReportItem;
import app.report.ServerHelper;

public abstract class IxneBexSdk {
    private static String sdkName = "IxneBex";
    /**
     * Written only by initialize; read by isEnabled and by every SdkLogger.log call.
     */
    private static boolean sdkEnabled = false;

    /**
     * Logging is enabled only when isDebugBuild is true and StorageUtils reports the context as
     * debuggable. Every other case leaves the flag false and adds no listener. Each call that
     * enables logging passes a new pair of listeners to addListener.
     */
    public static void initialize(Context context, boolean isDebugBuild) {
        boolean enabled;
        if (isDebugBuild) {
            if (StorageUtils.isDebuggable(context)) {
                enabled = true;
                sdkEnabled = enabled;
                // Listeners are added only when Monitor is already initialized. Otherwise logging
                // is enabled, but no lifecycle or transmission events reach the log.
                if (sdkEnabled && Monitor.isInitialized()) {
                    Monitor.getStateMachine().addListener(new IxneBexSdk.LifecycleListener());
                    ServerHelper.addListener(new IxneBexSdk.TransmissionListener());
                }

                return;
            }
        }

        enabled = false;
        sdkEnabled = enabled;
        if (sdkEnabled && Monitor.isInitialized()) {
            Monitor.getStateMachine().addListener(new IxneBexSdk.LifecycleListener());
            ServerHelper.addListener(new IxneBexSdk.TransmissionListener());
        }

    }

    public static boolean isEnabled() {
        return sdkEnabled;
    }

    public static void logStartupInfo() {
        String startInfoMsg = " \n#############################################\n## Initializing " + sdkName + " SDK " + "10.0.4" + " ##\n#############################################\n" + "## configuration file:   " + (Monitor.getConfig().isProduction() ? "production" : "pre-production") + "\n" + "## anonymized opt-in:    " + IxneBexContext.isTrackingAllowed() + "\n" + "## personalized opt-in:  " + IxneBexContext.isPersonalized() + "\n" + "#############################################";
        IxneBexSdk.SdkLogger.log(IxneBexSdk.SdkLogger.LogCategory.CONFIGURATION, startInfoMsg);
        IxneBexSdk.SdkLogger.log(IxneBexSdk.SdkLogger.LogCategory.PERMISSIONS, "Checking required permissions");
        // Refreshed before getMissingPermissions is read, so the list comes from the refreshed
        // state.
        Monitor.getNetworkState().refresh();
        StringBuilder msgBuilder = new StringBuilder();
        List missingPermissions = Monitor.getNetworkState().getMissingPermissions();
        // With no missing permissions the builder stays empty, and an empty message is logged.
        if (missingPermissions.isEmpty()) {
            msgBuilder.append("");
        } else {
            msgBuilder.append("Permissions required but not granted: \n");
        }

        Iterator iterator = missingPermissions.iterator();

        while(iterator.hasNext()) {
            String permission = (String)iterator.next();
            msgBuilder.append("   -> ");
            msgBuilder.append(permission);
            msgBuilder.append(" \n");
        }

        IxneBexSdk.SdkLogger.log(IxneBexSdk.SdkLogger.LogCategory.PERMISSIONS, msgBuilder.toString());
        IxneBexSdk.SdkLogger.log(IxneBexSdk.SdkLogger.LogCategory.PERMISSIONS, "Checking \"usage access\" permission");
        String usageAccessMsg = "";
        // A status that matches none of the cases below leaves the message empty, and an empty
        // line is logged.
        IxneBexContext.PermissionChecker.PermissionStatus status = IxneBexContext.PermissionChecker.getPermissionStatus();
        switch(status) {
            case GRANTED:
                usageAccessMsg = "\"Usage access\" is granted.";
                break;
            case MISSING_MANIFEST_DECLARATION:
                usageAccessMsg = "\"Usage access\" not granted due to missing manifest declaration.";
                break;
            case PERMISSION_NOT_GRANTED:
                usageAccessMsg = "\"Usage access\" not granted by the user.";
        }

        IxneBexSdk.SdkLogger.log(IxneBexSdk.SdkLogger.LogCategory.PERMISSIONS, usageAccessMsg);
    }

    /**
     * Only onLifecycleStateChanged writes to the log; start and state-entered events are ignored.
     */
    private static class LifecycleListener implements Lifecycle.Listener {
        private LifecycleListener() {
        }

        @Override
        public void onLifecycleStarted() {
        }

        @Override
        public void onLifecycleStateEntered(Lifecycle.State state) {
        }

        @Override
        public void onLifecycleStateChanged(Lifecycle.State state) {
            String stateName = "";
            // HEARTBEAT is reported the same way as INACTIVE. A state not listed leaves the name
            // empty.
            switch(state) {
                case ACTIVE:
                    stateName = "active";
                    break;
                case INACTIVE:
                case HEARTBEAT:
                    stateName = "inactive";
                    break;
                case STARTING:
                    stateName = "starting";
                    break;
                case UNKNOWN:
                    stateName = "unknown";
            }

            IxneBexSdk.SdkLogger.log(IxneBexSdk.SdkLogger.LogCategory.LIFECYCLE, IxneBexSdk.sdkName + " is now " + stateName);
        }
    }

    /**
     * Logs the name of each report item when its transmission starts, fails or finishes.
     */
    private static class TransmissionListener extends ListenerAdapter {
        private TransmissionListener() {
        }

        @Override
        public void onItemFailed(ReportItem report) {
            IxneBexSdk.SdkLogger.log(IxneBexSdk.SdkLogger.LogCategory.TRANSMISSION, "Message transmission to: " + report.getName() + " failed!");
        }

        @Override
        public void onItemStarted(ReportItem report) {
            IxneBexSdk.SdkLogger.log(IxneBexSdk.SdkLogger.LogCategory.TRANSMISSION, "Message transmission to: " + report.getName() + " started!");
        }

        @Override
        public void onItemFinished(ReportItem report) {
            IxneBexSdk.SdkLogger.log(IxneBexSdk.SdkLogger.LogCategory.TRANSMISSION, "Message transmission to: " + report.getName() + "  successful!");
        }
    }

    public abstract static class SdkLogger {
        public static void log(IxneBexSdk.SdkLogger.LogCategory category, String msg) {
            // All SDK output depends on sdkEnabled, so nothing is logged unless initialize enabled
            // it. Example tag: "IxneBex.PERMISSIONS".
            if (IxneBexSdk.sdkEnabled) {
                Log.d(IxneBexSdk.sdkName + "." + category.name(), msg);
            }

        }

        /**
         * Each constant's name becomes the suffix of the log tag, so renaming one changes the tag
         * shown in logcat.
         */
        public enum LogCategory {
            LIFECYCLE,
            PERMISSIONS,
            CONFIGURATION,
            TRANSMISSION,
            SPEEDTEST,
            ERROR;

            private LogCategory() {
            }
        }
    }
}
