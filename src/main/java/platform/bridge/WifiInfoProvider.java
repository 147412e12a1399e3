/*
 * Reports Wi-Fi capability and state flags, the Wi-Fi state code, DHCP info, scan results,
 * configured networks and a config snapshot. It also enables or disables a network by id.
 */
package platform.bridge;

import android.net.DhcpInfo;

import java.util.List;

import app.wifi.WifiInfoSnapshot;

public interface WifiInfoProvider {
    boolean isDeviceSupported();
    boolean is5GhzSupported();
    boolean isWpa3Supported();
    boolean isHotspotEnabled();
    boolean isWifiCallingReady();
    boolean isWifiOn();
    boolean isDeviceIdle2();
    boolean isPowerSavingOn();
    boolean isScanAlwaysAvailable();
    boolean isConnected();
    boolean isMulticastEnabled();
    boolean isNetworkTypeLocked();
    boolean isCurrentlyScanning();
    boolean isWifiEnabled();
    boolean setNetworkEnabled(int networkId, boolean enable);
    int getWifiState();
    DhcpInfo getDhcpInfo();
    List getScanResults();
    List getConfiguredNetworks();
    WifiInfoSnapshot getWifiConfig();
}
