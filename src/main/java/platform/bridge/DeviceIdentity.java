/*
 * Reports a device identifier string and the phone type as an int.
 */
package platform.bridge;

public interface DeviceIdentity {
    String getDeviceId();
    int getPhoneType();
}
