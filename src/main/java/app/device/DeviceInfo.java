package app.device;

import android.os.Build;

import platform.bridge.DeviceIdentity;

/**
 * Exposes the device manufacturer and the platform SDK level.
 */
public final class DeviceInfo implements DeviceIdentity {

    private final String manufacturer = Build.MANUFACTURER;

    /**
     * Returns the manufacturer string.
     */
    @Override
    public String getDeviceId() {
        return this.manufacturer;
    }

    /**
     * Despite its name, this returns the platform SDK level, and ServiceRegistry.getSdkVersion
     * relies on that.
     */
    @Override
    public int getPhoneType() {
        return Build.VERSION.SDK_INT;
    }
}
