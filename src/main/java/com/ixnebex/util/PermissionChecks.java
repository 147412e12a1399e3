/*
 * Answers power and screen questions through the PowerState from ServiceRegistry, most checks
 * gated on a minimum SDK version. A version below the gate gives false, and so does any exception
 * inside the try, which is logged through Monitor.
 */
package com.ixnebex.util;

import platform.bridge.PowerState;
import app.device.ServiceRegistry;
import app.monitor.Monitor;

public abstract class PermissionChecks {
    public static boolean checkPermissionApi23() {
        try {
            if (ServiceRegistry.getSdkVersion() < 23) {
                return false;
            }

            PowerState powerState = ServiceRegistry.getPowerState();
            return powerState.isScreenOn();
        } catch (Exception e) {
            Monitor.logError(e);
            return false;
        }
    }

    /**
     * The version check sits outside the try, so an exception from getSdkVersion here reaches the
     * caller. A null or empty device group gives false without asking PowerState.
     */
    public static boolean checkPermissionForPackage() {
        if (ServiceRegistry.getSdkVersion() < 23) {
            return false;
        }

        try {
            String deviceGroup = Monitor.getDeviceGroup();
            if (deviceGroup != null && deviceGroup.length() > 0) {
                PowerState powerState = ServiceRegistry.getPowerState();
                return powerState.isPackageWhitelisted(deviceGroup);
            }
        } catch (Exception e) {
            Monitor.logError(e);
        }

        return false;
    }

    /**
     * No minimum version applies: below SDK 20 the answer comes from isDeviceLight, and from 20 up
     * from isSustainedPerformance.
     */
    public static boolean checkPermissionLegacy() {
        try {
            PowerState powerState = ServiceRegistry.getPowerState();
            if (ServiceRegistry.getSdkVersion() < 20) {
                return powerState.isDeviceLight();
            } else {
                return powerState.isSustainedPerformance();
            }
        } catch (Exception e) {
            Monitor.logError(e);
            return false;
        }
    }

    public static boolean checkPermissionApi24() {
        try {
            if (ServiceRegistry.getSdkVersion() < 24) {
                return false;
            }

            PowerState powerState = ServiceRegistry.getPowerState();
            return powerState.isBatterySaver();
        } catch (Exception e) {
            Monitor.logError(e);
            return false;
        }
    }

    public static boolean checkPermissionApi21() {
        try {
            if (ServiceRegistry.getSdkVersion() < 21) {
                return false;
            }

            PowerState powerState = ServiceRegistry.getPowerState();
            return powerState.isInteractive();
        } catch (Exception e) {
            Monitor.logError(e);
            return false;
        }
    }
}
