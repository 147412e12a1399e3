/*
 * Manages the user's opt-in choice, stored in AppPreferences as a Boolean where null means no
 * choice yet; applyDefaultOptIn opts in only from that unset state when the config allows it.
 * recordOptIn sends one OPT_IN event while the stored opt-in timestamp is negative and then
 * records the current time. The opt-out methods send an OPT_OUT event and reset that timestamp to
 * -1, so the next recordOptIn sends again. The shared static helper reads the preference and
 * builds the events.
 */
package com.ixnebex.util;

import app.json.JsonBuilder;
import app.monitor.DualIntListener;
import app.monitor.Monitor;
import app.report.UploadListener;
import app.device4.StorageUtils;
import device.telemetry.AppPreferences;
import app.time.DateUtils;

public final class OptInOutManager implements DualIntListener {
    public static final OptInOutHelper helper = new OptInOutHelper();

    /**
     * These numeric values are placed first in each event built by createOptEvent.
     */
    private enum OptInOutState {
        OPT_IN(1),
        OPT_OUT(0),
        UNKNOWN(-1);

        private final int value;

        OptInOutState(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }

    public static boolean isOptedIn() {
        return helper.isOptedIn();
    }

    public void applyDefaultOptIn() {
        // Opts in by default only when no choice has ever been stored and the config asks for
        // automatic opt-in, so an explicit opt-out is never overridden.
        if (helper.readOptState() == OptInOutState.UNKNOWN && Monitor.getConfig().isOptinAuto()) {
            this.optIn();
        }

    }

    /**
     * Only sends the event and resets the timestamp; the stored choice itself is changed by
     * optOut. The event carries 0 as the external time and now as the internal time, the reverse
     * of the opt-in event.
     */
    public void optOutWithCallback(UploadListener optOutCallback) {
        Monitor.getInstance().sendEventWithListener(helper.createOptEvent(OptInOutState.OPT_OUT, 0L, StorageUtils.getCurrentTime()), optOutCallback);
        AppPreferences.setOptInTs(-1L);
    }

    public void recordOptIn() {
        if (AppPreferences.getOptInTimestamp() < 0L) {
            long now = StorageUtils.getCurrentTime();
            Monitor monitor = Monitor.getInstance();
            JsonBuilder event = helper.createOptEvent(OptInOutState.OPT_IN, now, 0L);
            monitor.sendEvent(event);
            AppPreferences.setOptInTs(now);
        }

    }

    @Override
    public void onChanged(int prefKey, int value) {
        // Any key below 724 restamps the opt-in timestamp with the current time, whatever the new
        // value.
        if (prefKey < 724) {
            AppPreferences.setOptInTs(StorageUtils.getCurrentTime());
        }
    }

    public void optOutWithoutCallback() {
        optOutWithCallback(null);
    }

    public void optIn() {
        // isOptedIn is false for both UNKNOWN and OPT_OUT, so the write happens in either case.
        if (!helper.isOptedIn()) {
            AppPreferences.setOptInOut(OptInOutState.OPT_IN.getValue());
        }
    }

    public void optOut() {
        // Writes only from an opted-in state, so from UNKNOWN nothing is stored and the state
        // stays UNKNOWN.
        if (helper.isOptedIn()) {
            AppPreferences.setOptInOut(OptInOutState.OPT_OUT.getValue());
        }
    }

    public static final class OptInOutHelper {
        private OptInOutHelper() {
        }

        private final OptInOutState readOptState() {
            OptInOutState state;
            Boolean optInOut = AppPreferences.getOptInOut();
            if (optInOut == null) {
                state = OptInOutState.UNKNOWN;
            } else if (optInOut) {
                state = OptInOutState.OPT_IN;
            } else {
                state = OptInOutState.OPT_OUT;
            }

            return state;
        }

        private final JsonBuilder createOptEvent(OptInOutState state, long externalTimestamp, long internalTimestamp) {
            return (new JsonBuilder()).putJoined("OptInOut", "|", kotlin.collections.CollectionsKt.listOf(state.getValue(), DateUtils.toDebugString(externalTimestamp), DateUtils.toDebugString(internalTimestamp)));
        }

        public final boolean isOptedIn() {
            Boolean optInOut = AppPreferences.getOptInOut();
            return optInOut != null && optInOut;
        }

    }
}
