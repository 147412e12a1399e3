/*
 * Snapshots the current network. For Wi-Fi it stores type 1 and the network name when permission
 * allows. Otherwise it stores type 0, the technology id and the operator name. Fields start at -1
 * or empty until create or the setters fill them.
 */
package jalbelia;

import app.device.DeviceInfo;
import app.device4.NetworkUtils;
import app.monitor.Monitor;
import app.wifi.WifiInfoSnapshot;

public class NetworkInfo2 {

    public static NetworkInfo2 create(boolean wifi) {
        NetworkInfo2 info = new NetworkInfo2();

        info.connectionType = wifi ? 1 : 0;

        if (wifi) {
            // Without the permission the name stays empty and is not queried; a null snapshot or
            // null name also yields "".
            if (Monitor.getPermissions().isWifiSsid()) {
                WifiInfoSnapshot wifiInfo = app.device.ServiceRegistry.getTelephonyState().getWifiConfig();
                String ssid = wifiInfo != null ? wifiInfo.getSsid() : null;

                info.ssid = ssid == null ? "" : ssid;
            } else {
                info.ssid = "";
            }
        } else {
            info.networkId = NetworkUtils.getNetworkTechnology().getId();

            String networkType = NetworkUtils.buildNetworkInfo(app.device.ServiceRegistry.getTelephonyInfo()).getOperatorName();

            // The operator name goes into the ssid field, so getSsid returns it for mobile
            // connections; on Wi-Fi, networkId stays -1.
            info.ssid = networkType;
        }

        return info;
    }

    private String ssid = "";
    private int connectionType = -1;
    private int networkId = -1;

    public String getSsid() {
        return ssid;
    }

    public void setNetworkId(int networkId) {
        this.networkId = networkId;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public int getNetworkId() {
        return networkId;
    }

    public void setConnectionType(int connectionType) {
        this.connectionType = connectionType;
    }

    public int getConnectionType() {
        return connectionType;
    }
}
