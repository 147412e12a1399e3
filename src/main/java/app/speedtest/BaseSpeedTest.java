/*
 * Base for speed tests that gates a start on SDK state and location permission and then drives the
 * run through an Android Handler. startInternal checks canStart, clears cancelled and posts
 * message 9999, whose handling calls the onRun hook; failures go to the abstract reportError.
 * Subclasses share the cancelled and started flags and the SpeedTestLog that log appends to.
 */
package app.speedtest;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import apilog.SpeedTestLog;
import apilog.TimestampedLog;

import app.device4.StorageUtils;
import app.monitor.Monitor;
import app.speedtest.AvailabilityResult.AvailabilityStatus;

import com.ixnebex.util.IxneBexSdk;

import ixnebex.IxneBexContext;
import ixnebex.IxneBexInitException;

import speedtest.SpeedTestConfig;
import speedtest.SpeedTestController;

public abstract class BaseSpeedTest implements Handler.Callback {

    protected Context context;
    protected SpeedTestConfig config;
    boolean cancelled = false;
    boolean started = false;

    /**
     * Handler(Callback) binds to the constructing thread's Looper, so construction needs a Looper
     * thread, and onRun runs there.
     */
    private final Handler handler = new Handler(this);
    private SpeedTestLog reporter = new SpeedTestLog();

    protected BaseSpeedTest(Context context, SpeedTestConfig config) {
        // Throws IxneBexInitException while no Monitor instance exists.
        if (Monitor.getInstance() == null) {
            throw new IxneBexInitException(
                    "IxneBex is not initialized!");
        } else {
            this.context = context;
            this.config = config;
        }
    }

    /**
     * Checks run in a fixed order and only the first failure is reported: tracking off, then
     * heartbeat flag, then no location permission.
     */
    private boolean canStart() {
        if (!IxneBexContext.isTrackingAllowed()) {
            this.reportError(AvailabilityStatus.DATA_COLLECTION_INACTIVE);
            return false;
        } else if (IxneBexContext.isHeartbeat()) {
            this.reportError(AvailabilityStatus.DEACTIVATED_REMOTELY);
            return false;
        } else if (!this.hasPermissions()) {
            this.reportError(AvailabilityStatus.MISSING_PERMISSIONS);
            return false;
        } else {
            return true;
        }
    }

    protected static SpeedTestConfig getNetworkConfig() {
        return SpeedTestController.copySettings();
    }

    protected void cancel() {
        this.cancelled = true;
        IxneBexContext.isHeartbeat();
    }

    protected abstract void reportError(AvailabilityStatus status);

    /**
     * Ignored without skippedReason; otherwise the int code becomes a status.
     */
    protected void onSkipped(Bundle bundle) {
        if (bundle.containsKey("skippedReason")) {
            this.reportError(AvailabilityStatus.fromCode(bundle.getInt("skippedReason")));
        }
    }

    /**
     * Only when the SDK is enabled; extras 1 and "x" format as "extras = [1, x]", go to the SDK
     * logger and, timestamped, to the reporter; failures go to Monitor.logError.
     */
    void log(String methodName, Object... extras) {
        if (IxneBexSdk.isEnabled()) {
            try {
                StringBuilder builder = new StringBuilder();

                builder.append("extras = [");
                for (int i = 0; i < extras.length; i++) {
                    builder.append(extras[i]);
                    if (i < extras.length - 1) {
                        builder.append(", ");
                    }
                }
                builder.append("]");
                IxneBexSdk.SdkLogger.log(IxneBexSdk.SdkLogger.LogCategory.SPEEDTEST, methodName + ": " + builder.toString());
                reporter.addEntry(new TimestampedLog(StorageUtils.getCurrentTime(), methodName, builder.toString()));
            } catch (Exception e) {
                Monitor.logError(e);
            }
        }
    }

    protected boolean hasPermissions() {
        return Monitor.getNetworkState().hasFineLocation() || Monitor.getNetworkState().hasCoarseLocation();
    }

    SpeedTestLog getReporter() {
        return this.reporter;
    }

    @Override
    public boolean handleMessage(Message message) {
        try {
            // While the heartbeat flag is set the message is dropped without running onRun.
            if (IxneBexContext.isHeartbeat()) {
                return false;
            }
            if (message.what == 9999) {
                this.onRun();
            }
        } catch (Exception e) {
            Monitor.logError(e);
        }
        return false;
    }

    protected void onRun() {}

    /**
     * On success onRun runs later on the handler, not inside this call.
     */
    protected boolean startInternal() {
        if (!this.canStart()) {
            return false;
        } else {
            this.cancelled = false;
            handler.obtainMessage(9999).sendToTarget();
            return true;
        }
    }
}
