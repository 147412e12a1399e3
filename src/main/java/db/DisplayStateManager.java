/*
 * Singleton that keeps the last known screen state. setState stores the state in memory and saves
 * its code in preferences. isOn uses the in-memory value once one is set and otherwise asks the
 * power state service. isOnFromSystem reads only the saved code.
 */
package db;

import android.view.Display;

import app.device.ServiceRegistry;
import app.monitor.Monitor;
import device.telemetry.AppPreferences;
import platform.bridge.PowerState;
import telephony.ScreenStateReceiver;

public final class DisplayStateManager {
    public static final DisplayStateManager INSTANCE = new DisplayStateManager();
    /**
     * Static, so it is shared by all callers and stays null until setState runs.
     */
    private static ScreenStateReceiver.ScreenState currentState;

    private DisplayStateManager() {
    }

    public static final String getResolution() {
        Display displayObj = ServiceRegistry.Companion.getDefaultDisplayProvider().getDefaultDisplay();
        // A 1080 by 2340 display gives "1080#2340"; with no display the result is the empty
        // string.
        String resultStr = displayObj != null ? displayObj.getWidth() + "#" + displayObj.getHeight() : null;
        return resultStr != null ? resultStr : "";
    }

    private final boolean checkOnState(PowerState state) {
        return state.isSustainedPerformance();
    }

    private final boolean queryOnState() {
        try {
            PowerState pwrState = ServiceRegistry.Companion.getPowerState();
            // From SDK 20 the sustained performance flag is used, below that the device light
            // flag; any exception is logged and gives false.
            if (ServiceRegistry.Companion.getSdkVersion() >= 20) {
                return checkOnState(pwrState);
            }
            return pwrState.isDeviceLight();
        } catch (Exception ex) {
            Monitor.logError(ex);
            return false;
        }
    }

    public final void setState(ScreenStateReceiver.ScreenState newState) {
        currentState = newState;
        AppPreferences.setDisplayState(newState.getCode());
    }

    public final boolean isOnFromSystem() {
        // Compares only the saved code with STATE_ON's code and ignores the in-memory field.
        return AppPreferences.getDisplayState() == ScreenStateReceiver.ScreenState.STATE_ON.getCode();
    }

    public final boolean isOn() {
        ScreenStateReceiver.ScreenState screenState = currentState;
        if (screenState != null) {
            return screenState == ScreenStateReceiver.ScreenState.STATE_ON;
        }
        return queryOnState();
    }
}
